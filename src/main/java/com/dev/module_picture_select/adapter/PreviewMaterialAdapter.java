/*
 * Binds full-size preview pages for media, putting photos in a zoomable PhotoView and showing
 * videos as a cover with a play button that opens PlayVideoActivity. On Android Q and above, a
 * video cover comes from VideoCoverCacheUtils. On a miss a VideoCoverTask loads a 200×200
 * thumbnail through the ContentResolver off the main thread, stores it in that cache and rebinds
 * its row so the next bind finds it. If that path throws, Glide loads the content URI instead, and
 * below Q Glide loads from the file path.
 */
package com.dev.module_picture_select.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dev.module_picture_select.R;
import com.dev.module_picture_select.activity.PlayVideoActivity;
import com.dev.module_picture_select.constants.MediaType;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.utils.GlideLoadUtils;
import com.dev.module_picture_select.utils.QuickClickUtils;
import com.dev.module_picture_select.utils.VideoCoverCacheUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PreviewMaterialAdapter extends RecyclerView.Adapter<PreviewMaterialAdapter.ViewHolder> {
    private final Context mContext;
    private List<SelectMediaEntity> selectMediaEntityList;
    private final List<VideoView> playVideoList;
    /**
     * Kept for VideoCoverTask, whose background thumbnail load needs a resolver.
     */
    private final ContentResolver contentResolver;

    public PreviewMaterialAdapter(Context context
            , List<SelectMediaEntity> selectMediaEntityList) {
        this.mContext = context;
        this.selectMediaEntityList = selectMediaEntityList;
        playVideoList = new ArrayList<>();
        contentResolver = context.getContentResolver();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.preview_material_item_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        SelectMediaEntity selectMediaEntity = selectMediaEntityList.get(position);
        // The try covers URI parsing and the cache lookup. On any exception, the catch hands the
        // same URI to Glide, using the view that matches the item's type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                    Bitmap bitmap = VideoCoverCacheUtils.getInstance().getBitmap(selectMediaEntity.getUri());
                    if (bitmap != null) {
                        viewHolder.videoCoverView.setImageBitmap(bitmap);
                    } else {
                        // Each cache miss starts its own task and leaves the cover unset for now.
                        // The image appears only after onPostExecute rebinds this row and the
                        // cache lookup above succeeds.
                        VideoCoverTask videoCoverTask = new VideoCoverTask(selectMediaEntity, position);
                        videoCoverTask.execute(Uri.parse(selectMediaEntity.getUri()));
                    }
                } else {
                    GlideLoadUtils.load(mContext, Uri.parse(selectMediaEntity.getUri()), viewHolder.photoView);
                }
            } catch (Exception e) {
                if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                    GlideLoadUtils.load(mContext, Uri.parse(selectMediaEntity.getUri()), viewHolder.videoCoverView);
                } else {
                    GlideLoadUtils.load(mContext, Uri.parse(selectMediaEntity.getUri()), viewHolder.photoView);
                }
            }
        } else {
            // A video's cover goes to the cover view, the one left visible below.
            GlideLoadUtils.load(mContext, selectMediaEntity.getPath(), selectMediaEntity.getType() == MediaType.Type.VIDEO ? viewHolder.videoCoverView : viewHolder.photoView);
        }
        // Visibility is reset on every bind because holders are recycled between photo and video
        // rows.
        if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
            viewHolder.ivPause.setVisibility(View.GONE);
            viewHolder.ivPlay.setVisibility(View.VISIBLE);
            viewHolder.videoCoverView.setVisibility(View.VISIBLE);
            viewHolder.photoView.setVisibility(View.GONE);

            //启动播放
            viewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Returns without opening the player when QuickClickUtils reports a fast
                        // click.
                        if (QuickClickUtils.isFastClick()) {
                            return;
                        }
                        PlayVideoActivity.start(mContext, selectMediaEntity.getUri());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            viewHolder.ivPause.setVisibility(View.GONE);
            viewHolder.ivPlay.setVisibility(View.GONE);
            viewHolder.videoCoverView.setVisibility(View.GONE);
            viewHolder.photoView.setVisibility(View.VISIBLE);

            // Clearing the listeners stops a recycled photo row from keeping a previous video's
            // play handler.
            viewHolder.ivPlay.setOnClickListener(null);
            viewHolder.ivPause.setOnClickListener(null);
        }

    }

    /**
     * Replaces the list reference and rebinds every page.
     */
    public void refreshData(List<SelectMediaEntity> selectMediaEntityList) {
        this.selectMediaEntityList = selectMediaEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return selectMediaEntityList.size();
    }

    /**
     * Stops each VideoView still playing, then empties the list, so a second call finds nothing to
     * stop.
     */
    public void stopAllPlay() {
        for (VideoView videoView : playVideoList) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        }

        playVideoList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;
        public ImageView ivPlay;
        public ImageView ivPause;
        public ImageView videoCoverView;

        public ViewHolder(View view) {
            super(view);

            photoView = view.findViewById(R.id.photoView);
            ivPlay = view.findViewById(R.id.ivPlay);
            ivPause = view.findViewById(R.id.ivPause);
            videoCoverView = view.findViewById(R.id.videoCoverView);
        }
    }

    /**
     * doInBackground runs off the main thread and onPostExecute back on it. The task remembers the
     * adapter position it was created for, not the holder.
     */
    public class VideoCoverTask extends AsyncTask<Uri, Void, Bitmap> {
        private int position;
        private SelectMediaEntity selectMediaEntity;

        public VideoCoverTask(SelectMediaEntity selectMediaEntity, int position) {
            this.selectMediaEntity = selectMediaEntity;
            this.position = position;
        }

        @Override
        protected Bitmap doInBackground(Uri... uris) {
            Bitmap bitmap = null;
            try {
                // loadThumbnail needs API 29, matching the Q check in onBindViewHolder. On
                // IOException the bitmap stays null and is not cached.
                bitmap = contentResolver.loadThumbnail(uris[0], new Size(200, 200), null);
                // Uri.parse keeps the original text, so toString here gives back getUri() and the
                // key matches the lookup in onBindViewHolder.
                VideoCoverCacheUtils.getInstance().setBitmap(uris[0].toString(), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(e.toString());
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Rebinds the row captured at bind time so onBindViewHolder can pick up the newly
            // cached cover.
            notifyItemChanged(position);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

    }

    /**
     * Uses mm:ss under an hour and hh:mm:ss from an hour up, dropping fractions of a second, and
     * gives "00:00" for zero or negative input. For example, 3725000 ms gives hour 1, min 2,
     * second 5, so "01:02:05".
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
     * Pads 0 to 9 to two digits, so 4 gives "04". Other values are printed unchanged.
     */
    public static String unitFormat(long i) {
        String retStr;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Pads to three digits: 5 gives "005", 42 gives "042", and 250 or any negative value is
     * printed unchanged.
     */
    public static String unitFormat2(long i) {
        String retStr;
        if (i >= 0 && i < 10)
            retStr = "00" + Long.toString(i);
        else if (i >= 10 && i < 100)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
