package com.dev.module_picture_select.utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.blankj.utilcode.util.LogUtils;
import com.dev.module_picture_select.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes video covers off the main thread into VideoCoverCacheUtils (keyed by the media uri)
 * and tells the registered lists to redraw that item once its cover is there.
 */
public class LoadThumbnailUtils {
    private static LoadThumbnailUtils instance;

    public interface LoadCallBack {
        void loadRefresh(SelectMediaEntity data);
    }

    /**
     * One worker thread, so covers decode one at a time in the order they were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LoadCallBack> listeners = new ArrayList<>();
    // Uris queued or decoding, so a rebind before the cover is ready does not queue it again.
    private final Set<String> pending = new HashSet<>();
    private Application application;

    /**
     * Synchronized so two threads asking at once cannot each build an instance.
     */
    public static synchronized LoadThumbnailUtils getInstance() {
        if (instance == null) {
            instance = new LoadThumbnailUtils();
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void addListener(LoadCallBack listener) {
        // A list registered twice is still told only once per cover.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Drops every registered list: the picker screen is gone. */
    public void removeListener() {
        listeners.clear();
    }

    public void addToDecodeTask(SelectMediaEntity entity) {
        // loadThumbnail exists from Android Q, so older devices decode nothing and get no refresh.
        // Nothing runs before setApplication either. A uri already pending is not queued again.
        if (application == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !pending.add(entity.getUri())) {
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                // The 200x200 size is the requested thumbnail size. The null CancellationSignal
                // means a decode cannot be cancelled once started.
                bitmap = application.getContentResolver().loadThumbnail(Uri.parse(entity.getUri()), new Size(200, 200), null);
                VideoCoverCacheUtils.getInstance().setBitmap(entity.getUri(), bitmap);
            } catch (Exception e) {
                LogUtils.e("视频封面解码失败：" + e);
            }
            // Effectively final copy, so the main-thread lambda can read the result.
            Bitmap done = bitmap;
            mainHandler.post(() -> {
                // pending is cleared on the main thread, so callers should also add to it from the
                // main thread to keep the set on one thread.
                pending.remove(entity.getUri());
                // Only a decoded cover redraws the item; a failed one would just be asked for again.
                if (done != null) {
                    // Iterates a copy so a listener can add or clear listeners during the loop
                    // without a ConcurrentModificationException.
                    for (LoadCallBack listener : new ArrayList<>(listeners)) {
                        listener.loadRefresh(entity);
                    }
                }
            });
        });
    }
}
