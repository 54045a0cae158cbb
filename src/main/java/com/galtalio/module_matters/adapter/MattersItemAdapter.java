/*
 * Shows a list of MattersDbEntity rows, each with its name, a time span text from
 * TimeUtils.getMattersTime, and a check icon chosen by the completion flag. Taps on the check or
 * delete icon are passed, with the row's entity, to one OnItemClickListener that the owner
 * registers. The adapter never changes its own list in response, so the owner must call setData
 * again to show the result.
 */
package com.galtalio.module_matters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jtkj.common.MyDb.entity.db.MattersDbEntity;
import com.galtalio.module_matters.R;
import com.galtalio.module_matters.databinding.ItemMattersBinding;
import com.galtalio.module_matters.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MattersItemAdapter extends RecyclerView.Adapter<MattersItemAdapter.MyViewHolder> {

    /**
     * The adapter's own list, filled by copying in setData, so later changes to the caller's list
     * are not seen until setData is called again.
     */
    List<MattersDbEntity> mattersDbEntities = new ArrayList<>();
    OnItemClickListener listener;

    public void setData(List<MattersDbEntity> mattersDbEntities) {
        this.mattersDbEntities.clear();
        this.mattersDbEntities.addAll(mattersDbEntities);
        // Refreshes every row because the whole content may have changed; passing null to setData
        // throws from addAll before this point.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMattersBinding binding = ItemMattersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MattersDbEntity mattersDbEntity = mattersDbEntities.get(position);
        holder.binding.tvTitle.setText(mattersDbEntity.getMatters_name());
        holder.binding.tvTime.setText(TimeUtils.getMattersTime(mattersDbEntity.getStart_time(), mattersDbEntity.getEnd_time()));
        if (mattersDbEntity.getIs_complete()) {
            holder.binding.ivCheck.setImageResource(R.drawable.ic_shixiang_done);
        } else {
            holder.binding.ivCheck.setImageResource(R.drawable.ic_shixiang_nor);
        }

        // The listener captures the entity bound at this moment, and a recycled holder gets new
        // listeners on its next bind, so a tap reports the entity last bound to that row.
        holder.binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered the tap is ignored.
                if (listener != null) {
                    listener.onUpdate(mattersDbEntity);
                }
            }
        });
        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(mattersDbEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mattersDbEntities.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemMattersBinding binding;

        public MyViewHolder(ItemMattersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onUpdate(MattersDbEntity mattersDbEntity);

        void onDelete(MattersDbEntity mattersDbEntity);
    }
}
