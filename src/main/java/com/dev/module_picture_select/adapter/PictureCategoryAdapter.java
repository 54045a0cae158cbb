/*
 * Shows a row of category covers with one highlighted and reports taps by the category's subject
 * id. selectedPosition starts at 0, so the first cover is highlighted before any tap. A tap calls
 * the listener, moves selectedPosition to the tapped index and redraws every row, so the old and
 * new highlight backgrounds swap.
 */
package com.dev.module_picture_select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.module_picture_select.R;
import com.dev.module_picture_select.entity.CategoryUseCase;
import com.dev.module_picture_select.utils.GlideLoadUtils;

import java.util.List;

public class PictureCategoryAdapter extends RecyclerView.Adapter<PictureCategoryAdapter.ViewHolder> {

    private final Context mContext;
    private List<CategoryUseCase> categoryList;

    private ItemClick onItemClickListener;
    /**
     * An index into categoryList, not an id. It is package-private, so code in this package can
     * read or change the highlight.
     */
    int selectedPosition = 0;
    public void setOnItemClickListener(ItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ItemClick {
        void onClick(String id);
    }

    public PictureCategoryAdapter(Context mContext, List<CategoryUseCase> categoryList) {
        this.mContext = mContext;
        this.categoryList = categoryList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_net_pic_info_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryUseCase entity = categoryList.get(position);
       GlideLoadUtils.load(mContext, entity.getCover(), holder.ivCategory);
        // The background is set in both branches, so a recycled holder does not keep another row's
        // highlight.
        if (position == selectedPosition) {
            holder.ivCategory.setBackgroundResource(R.drawable.shape_category_bg_sel);
        } else {
            holder.ivCategory.setBackgroundResource(R.drawable.shape_category_bg);
        }

        holder.ivCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before selectedPosition changes, so during the callback the
                // previous index is still stored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(entity.getSubject_id());
                }
                selectedPosition = position;
              notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Private, yet still usable in onBindViewHolder, because an enclosing class can reach its
         * nested class's private members.
         */
        private ImageView ivCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCategory = itemView.findViewById(R.id.ivCategory);
        }
    }

    public void refreshData(List<CategoryUseCase> categoryList){
        // selectedPosition is kept, so the same index stays highlighted in the new list.
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

}
