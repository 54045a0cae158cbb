/*
 * Lets Glide share one cache entry for a remote image whose URL carries a changing auth_key query.
 * getCacheKey drops the whole query in that case and otherwise defers to GlideUrl.
 */
package com.dev.module_picture_select.utils;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 重写GlideUrl解决图片防盗时出现的缓存key重复问题
 */
public class MyGlideUrl extends GlideUrl {
    private static final String TAG = "MyGlideUrl";
    private final String mUrl;

    public MyGlideUrl(String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        if (TextUtils.isEmpty(mUrl)) {//url 为空
            return super.getCacheKey();
        }
        int queryStart = mUrl.indexOf("?");

        if (queryStart < 0) {//没有 "?" url将原样返回
            return super.getCacheKey();
        }
        try {
            String query = mUrl.substring(queryStart + 1);

            // For example, 'a.jpg?x=1&auth_key=abc' is keyed as 'a.jpg', so any other query
            // parameters are dropped as well.
            if (query.contains("auth_key=")) {
                return mUrl.substring(0, queryStart);
            }
        } catch (Exception e) {//解析异常 url将原样返回
            e.printStackTrace();
        }

        return super.getCacheKey();
    }
}
