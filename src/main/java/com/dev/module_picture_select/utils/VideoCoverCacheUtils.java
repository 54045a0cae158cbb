/*
 * Keeps video cover bitmaps in a process-wide LRU cache reached through getInstance and keyed by
 * caller-chosen strings.
 */
package com.dev.module_picture_select.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class VideoCoverCacheUtils {
    private static VideoCoverCacheUtils instance;
    private final LruCache<String, Bitmap> mLruCache;

    /**
     * The budget is one eighth of the heap limit in bytes, so a 256 MB limit gives 32 MB. sizeOf
     * also counts bytes, so the least recently used covers are evicted once their combined pixel
     * bytes exceed the budget.
     */
    private VideoCoverCacheUtils() {
        // 最大内存
        long maxMemory = Runtime.getRuntime().maxMemory();

        // 缓存大小为最大内存的1/8
        int cacheSize = (int) (maxMemory / 8);

        // 初始化缓存，按图片字节数计算占用
        mLruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public static VideoCoverCacheUtils getInstance() {
        if (instance == null) {
            synchronized (VideoCoverCacheUtils.class) {
                if (instance == null) {
                    instance = new VideoCoverCacheUtils();
                }
            }
        }
        return instance;
    }

    /**
     * put replaces any entry under the same key, and getBitmap returns null for a key that is
     * missing or was evicted.
     */
    public void setBitmap(String key, Bitmap bitmap) {
        mLruCache.put(key, bitmap);
    }

    public Bitmap getBitmap(String key) {
        return mLruCache.get(key);
    }
}
