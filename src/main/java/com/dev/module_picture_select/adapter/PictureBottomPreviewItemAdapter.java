/*
 * Shows each chosen media item as a thumbnail, with a duration label for videos and a delete icon
 * that deselects the item. On Android Q and above a video cover comes from VideoCoverCacheUtils or
 * is queued on LoadThumbnailUtils. That class's loadRefresh callback then rebinds only the
 * matching row, while images and older Android versions load through Glide. Deleting clears the
 * entity's checked flag and removes it from the shared
 * MediaSelectDataUtils.alreadySelectMediaEntityList before the listener is told.
 */
package com.dev.module_picture_select.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.module_picture_select.R;
import com.dev.module_picture_select.constants.MediaType;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnListItemListener;
import com.dev.module_picture_select.utils.GlideLoadUtils;
import com.dev.module_picture_select.utils.LoadThumbnailUtils;
import com.dev.module_picture_select.utils.MediaSelectDataUtils;
import com.dev.module_picture_select.utils.VideoCoverCacheUtils;

import java.util.List;

/**
 * 选取的各项数据
 * 主要展示每张缩略图以及视频时长
 */
public class PictureBottomPreviewItemAdapter extends RecyclerView.Adapter<PictureBottomPreviewItemAdapter.ViewHolder> implements LoadThumbnailUtils.LoadCallBack {

    private final Context mContext;
    private List<SelectMediaEntity> selectMediaEntityList;
    private final ContentResolver contentResolver;
    private OnListItemListener<SelectMediaEntity> onItemClickListener;

    public void setOnItemClickListener(OnListItemListener<SelectMediaEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PictureBottomPreviewItemAdapter(Context context, List<SelectMediaEntity> selectMediaEntityList) {
        this.mContext = context;
        this.selectMediaEntityList = selectMediaEntityList;
        this.contentResolver = context.getContentResolver();
        // Registering here means decoded video covers reach loadRefresh in this adapter.
        LoadThumbnailUtils.getInstance().addListener(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.picture_bottom_preview_item_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectMediaEntity selectMediaEntity = selectMediaEntityList.get(position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                //如果是视频，先判断是否已经获取到封面
                if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                    Bitmap b = VideoCoverCacheUtils.getInstance().getBitmap(selectMediaEntity.getUri());
                    if (b != null) {
                        holder.ivPreviewImg.setImageBitmap(b);
                    } else {
                        // Cleared so a recycled holder does not show another item's cover meanwhile.
                        holder.ivPreviewImg.setImageDrawable(null);
                        LoadThumbnailUtils.getInstance().addToDecodeTask(selectMediaEntity);
                    }
                } else {
                    GlideLoadUtils.load(mContext, Uri.parse(selectMediaEntity.getUri()), holder.ivPreviewImg);
                }
            } catch (Exception e) {
                GlideLoadUtils.load(mContext, Uri.parse(selectMediaEntity.getUri()), holder.ivPreviewImg);
            }
        } else {
            GlideLoadUtils.load(mContext, selectMediaEntity.getPath(), holder.ivPreviewImg);
        }
        // The duration label is shown only for videos and is cleared otherwise, so a recycled
        // holder does not keep a video's time.
        if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(msecToTime(selectMediaEntity.getDuration()));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
            holder.tvDuration.setText("");
        }
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the shared list are updated before the redraw, so both the rebind
                // and the listener see the item as deselected. The position passed on is the one
                // captured at bind time.
                selectMediaEntity.setChecked(false);
                MediaSelectDataUtils.alreadySelectMediaEntityList.remove(selectMediaEntity);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, selectMediaEntity);
                }
            }
        });
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void refreshData(List<SelectMediaEntity> selectMediaEntityList) {
        this.selectMediaEntityList = selectMediaEntityList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return selectMediaEntityList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPreviewImg;
        public TextView tvDuration;
        public ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPreviewImg = itemView.findViewById(R.id.ivPreviewImg);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }

    /**
     * 异步获取到缩略图后刷新此项
     * @param selectMediaEntity
     */
    @Override
    public void loadRefresh(SelectMediaEntity selectMediaEntity) {
        if (selectMediaEntity == null) return;
        if (selectMediaEntityList == null) return;
        // indexOf relies on the entity's equals. A result of -1 means the decoded item is not in
        // this list, so nothing is redrawn.
        int position = selectMediaEntityList.indexOf(selectMediaEntity);
        //通知观察者某条 实体类刷新
        if (position != -1) {
            notifyItemChanged(position);
        }
    }


    /**
     * 时间毫秒数转时/分/秒
     *
     * @param milliSecond
     * @return
     */
    public String msecToTime(long milliSecond) {
        // Input of zero or less gives 00:00. Sub-second remainders are dropped, so 999 ms also
        // gives 00:00.
        if (milliSecond <= 0)
            return "00:00";
        long second = milliSecond / 1000;
        // Under a minute uses "00:" plus seconds, so 59000 ms gives 00:59.
        if (second < 60) {
            return "00:" + unitFormat(second);
        }
        // Under an hour: 75000 ms is 75 s. The variable named minute holds 75 % 60 = 15 seconds
        // and second becomes 1 minute, giving 01:15.
        if (second / 60 < 60) {
            long minute = second % 60;
            second = second / 60;
            return unitFormat(second) + ":" + unitFormat(minute);
        }
        // Hour form: 3725000 ms is 3725 s, so hour is 1, minute is 62 % 60 = 2, and seconds are
        // 3725 - 3600 - 120 = 5, giving 01:02:05.
        long hour = (second / 60) / 60;
        long minute = (second / 60) % 60;
        second = second - hour * 3600 - minute * 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    /**
     * Pads 0 to 9 to two digits. Negative values and values of 10 or more are returned unpadded,
     * so 100 hours shows as 100.
     */
    public static String unitFormat(long time) {
        if (time >= 0 && time < 10) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }
}
