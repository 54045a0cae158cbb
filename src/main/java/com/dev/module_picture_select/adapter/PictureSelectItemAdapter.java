/*
 * Binds a grid of selectable media cells, each showing an image or video cover, a duration for
 * videos and a selection number. The number comes from the shared list in MediaSelectDataUtils. On
 * Android Q and above, a video cover is read from VideoCoverCacheUtils. On a cache miss the entity
 * is queued with LoadThumbnailUtils, and this adapter, registered as its callback in the
 * constructor, rebinds the matching row when loadRefresh arrives. Tapping the image toggles
 * selection up to the configured max count and rebinds every row, while the preview button passes
 * the position and entity to the preview listener.
 */
package com.dev.module_picture_select.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.module_picture_select.R;
import com.dev.module_picture_select.config.PhotoConfig;
import com.dev.module_picture_select.constants.MediaType;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnListItemListener;
import com.dev.module_picture_select.utils.GlideLoadUtils;
import com.dev.module_picture_select.utils.LoadThumbnailUtils;
import com.dev.module_picture_select.utils.MediaSelectDataUtils;
import com.dev.module_picture_select.utils.VideoCoverCacheUtils;

import java.util.List;

public class PictureSelectItemAdapter extends RecyclerView.Adapter<PictureSelectItemAdapter.ViewHolder> implements LoadThumbnailUtils.LoadCallBack {

    private final Context mContext;
    private List<SelectMediaEntity> selectMediaEntityList = null;
    private View.OnClickListener onItemClickListener;
    private OnListItemListener<SelectMediaEntity> previewListener;

    public PictureSelectItemAdapter(Context context
            , List<SelectMediaEntity> selectMediaEntityList) {
        this.mContext = context;
        this.selectMediaEntityList = selectMediaEntityList;
        // Registers for decode-finished callbacks so loadRefresh can rebind a row once a queued
        // video cover is ready.
        LoadThumbnailUtils.getInstance().addListener(this);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPreviewListener(OnListItemListener<SelectMediaEntity> previewListener) {
        this.previewListener = previewListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.picture_select_item_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The list is held by reference, so position must index it as it stands now, including
        // changes made by other code since the last notify.
        SelectMediaEntity selectMediaEntity = selectMediaEntityList.get(position);
        // On Q and above items load through their content URI string; below Q Glide loads them
        // from the file path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                // The cache is keyed by the entity's URI string, the same key later used to fill
                // it.
                Bitmap bitmap = VideoCoverCacheUtils.getInstance().getBitmap(selectMediaEntity.getUri());
                if (bitmap != null) {
                    holder.ivPreviewImg.setImageBitmap(bitmap);
                } else {
                    // A cache miss clears the recycled holder's old image until loadRefresh
                    // triggers a rebind for this entity.
                    holder.ivPreviewImg.setImageDrawable(null);
                    LoadThumbnailUtils.getInstance().addToDecodeTask(selectMediaEntity);
                }
            } else {
                GlideLoadUtils.load(mContext, Uri.parse(selectMediaEntity.getUri()), holder.ivPreviewImg);
            }
        } else {
            GlideLoadUtils.load(mContext, selectMediaEntity.getPath(), holder.ivPreviewImg);
        }
        if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
            holder.tvVideoDuration.setVisibility(View.VISIBLE);
            holder.tvVideoDuration.setText(msecToTime(selectMediaEntity.getDuration()));
        } else {
            holder.tvVideoDuration.setVisibility(View.GONE);
            holder.tvVideoDuration.setText("");
        }
        if (selectMediaEntity.isChecked()) {
            holder.selectBgView.setVisibility(View.VISIBLE);
            holder.tvSelectNum.setVisibility(View.VISIBLE);
            // The badge is the entity's 1-based place in the shared selection order, found by
            // equality. For example, the third item picked shows "3".
            holder.tvSelectNum.setText(MediaSelectDataUtils.alreadySelectMediaEntityList.indexOf(selectMediaEntity) + 1 + "");
        } else {
            holder.selectBgView.setVisibility(View.GONE);
            holder.tvSelectNum.setVisibility(View.GONE);
            holder.tvSelectNum.setText("");
        }
        // A new listener is set on every bind, so a recycled holder always toggles the entity it
        // was last bound to.
        holder.ivPreviewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取反选择状态
                if (selectMediaEntity.isChecked()) {
                    selectMediaEntity.setChecked(false);
                    MediaSelectDataUtils.alreadySelectMediaEntityList.remove(selectMediaEntity);
                } else {
                    // Once the shared list holds max count entries, taps on unchecked items return
                    // unchanged, though checked items can still be cleared. For example, with a
                    // max of 9 and 9 chosen, a tenth tap does nothing.
                    if (MediaSelectDataUtils.alreadySelectMediaEntityList.size() == PhotoConfig.getInstance().getMaxCount()) {
                        //超过选择数量
                        return;
                    }
                    selectMediaEntity.setChecked(true);
                    MediaSelectDataUtils.alreadySelectMediaEntityList.add(selectMediaEntity);
                }
                // A full refresh is needed because removing one item renumbers all later ones. For
                // example, deselecting the first of three turns "2" and "3" into "1" and "2".
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view);
                }
            }
        });
        holder.ivPreviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (previewListener != null) {
                    // position is the value captured when this row was last bound.
                    previewListener.onItemClick(position, selectMediaEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectMediaEntityList.size();
    }

    /**
     * Gives mm:ss under an hour and hh:mm:ss from an hour up, dropping fractions of a second, and
     * gives "00:00" for zero or negative input. For example, 75500 ms gives sec 75, min 1, so
     * "01:15". 3725000 ms gives sec 3725, min 62, hour 1, min 2, second 5, so "01:02:05".
     */
    public String msecToTime(long duration) {
        if (duration <= 0) {
            return "00:00";
        }
        long hour, min, sec;
        sec = duration / 1000;
        min = sec / 60;
        String time;
        if (sec < 60) {
            //秒
            time = "00:" + unitFormat(sec);
        } else if (min < 60) {
            //分秒
            long minute = sec % 60;
            time = unitFormat(min) + ":" + unitFormat(minute);
        } else {
            //时分秒
            hour = min / 60;
            min = min % 60;
            long second = sec - hour * 3600 - min * 60;
            time = unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(second);
        }
        return time;
    }

    /**
     * Pads 0 to 9 to two digits and prints every other value as it is. For example, 7 gives "07"
     * and 120 gives "120".
     */
    public static String unitFormat(long i) {
        String retStr;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView itemContainer;

        public ImageView ivPreviewImg;
        public TextView tvVideoDuration;
        public View selectBgView;
        public TextView tvSelectNum;
        private ImageView ivPreviewBtn;

        public ViewHolder(View view) {
            super(view);
            itemContainer = view.findViewById(R.id.itemContainer);
            ivPreviewImg = view.findViewById(R.id.ivPreviewImg);
            tvVideoDuration = view.findViewById(R.id.tvVideoDuration);
            selectBgView = view.findViewById(R.id.selectBgView);
            tvSelectNum = view.findViewById(R.id.tvSelectNum);
            ivPreviewBtn = view.findViewById(R.id.ivPreviewBtn);
        }
    }

    /**
     * Finds the entity by equality and rebinds only its row. A null entity, a missing list, or an
     * entity not in the current list is ignored, so callbacks meant for other adapters have no
     * effect.
     */
    @Override
    public void loadRefresh(SelectMediaEntity data) {
        if (data==null){
            return;
        }
        if (selectMediaEntityList==null){
            return;
        }
        int position = selectMediaEntityList.indexOf(data);
        if (position!=-1){
            notifyItemChanged(position);
        }
    }

    /**
     * Swaps the list and rebinds everything. Checked state lives on the entities and in the shared
     * selection list, so it carries over when the same entities are passed back.
     */
    public void refreshData(List<SelectMediaEntity> selectMediaEntityList) {
        this.selectMediaEntityList = selectMediaEntityList;
        notifyDataSetChanged();
    }
}
