/*
 * Binds one row per album with its name, its item count and its first item as the cover, and
 * reports row taps through OnListItemListener. On Android Q and above, a video cover comes from
 * VideoCoverCacheUtils. On a cache miss the entity is queued on LoadThumbnailUtils, which this
 * adapter listens to from construction, and the later loadRefresh rebinds the rows so the
 * now-cached bitmap appears. Images load through Glide, by content URI on Q and above and by file
 * path on older versions.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.module_picture_select.R;
import com.dev.module_picture_select.constants.MediaType;
import com.dev.module_picture_select.entity.AlbumEntity;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnListItemListener;
import com.dev.module_picture_select.utils.GlideLoadUtils;
import com.dev.module_picture_select.utils.LoadThumbnailUtils;
import com.dev.module_picture_select.utils.VideoCoverCacheUtils;

import java.util.List;

/**
 * 相册列表的适配器
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> implements LoadThumbnailUtils.LoadCallBack {

    private final Context mContext;
    private List<AlbumEntity> albumList;
    private OnListItemListener<AlbumEntity> onItemClickListener;

    public void setOnItemClickListener(OnListItemListener<AlbumEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AlbumAdapter(Context context, List<AlbumEntity> albumList) {
        this.mContext = context;
        this.albumList = albumList;
        //添加缩略图获取后的监听，动态刷新
        LoadThumbnailUtils.getInstance().addListener(this);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_album_info_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must be within albumList. The count text comes from the album's stored
        // count, not from the size of its entity list.
        AlbumEntity albumEntity = albumList.get(position);
        holder.tvAlbumName.setText(albumEntity.getAlbumName());
        holder.tvCount.setText(String.valueOf(albumEntity.getCount()));
        if (albumEntity.getSelectMediaEntities() != null && albumEntity.getSelectMediaEntities().size() > 0) {
            //加载相册第一个文件
            SelectMediaEntity selectMediaEntity = albumEntity.getSelectMediaEntities().get(0);
            // Q and above address media by the content URI string from getUri; older versions use
            // the file path from getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //如果是视频，先判断是否已经获取到封面
                if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                    Bitmap b = VideoCoverCacheUtils.getInstance().getBitmap(selectMediaEntity.getUri());
                    if (b != null) {
                        holder.ivCover.setImageBitmap(b);
                    } else {
                        // Cleared so a recycled row does not show another album's cover meanwhile.
                        holder.ivCover.setImageDrawable(null);
                        LoadThumbnailUtils.getInstance().addToDecodeTask(selectMediaEntity);
                    }
                } else {
                    GlideLoadUtils.load(mContext, Uri.parse(selectMediaEntity.getUri()), holder.ivCover);
                }
            } else {
                GlideLoadUtils.load(mContext, selectMediaEntity.getPath(), holder.ivCover);
            }
        } else {
            // An album with no entities gets a cleared image, so a recycled row keeps no earlier
            // cover.
            holder.ivCover.setImageDrawable(null);
        }
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound, together with the
                    // album.
                    onItemClickListener.onItemClick(position, albumEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    /**
     * Replaces the list reference (the adapter keeps the caller's list) and redraws every row.
     */
    public void refreshData(List<AlbumEntity> albumList) {
        this.albumList = albumList;
        notifyDataSetChanged();
    }

    /**
     * 异步获取的封面后，需要动态更新
     */
    @Override
    public void loadRefresh(SelectMediaEntity selectMediaEntity) {
        // Redraws every row instead of finding the album whose first entity was decoded. The
        // rebind then reads the cover from VideoCoverCacheUtils.
        notifyDataSetChanged();
    }

    /**
     * Looks up the four row views once per holder, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout itemContainer;
        public ImageView ivCover;
        public TextView tvAlbumName;
        public TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.itemContainer);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
