/*
 * Entry point for a photo picker. builder stores the Activity, and optionally a Fragment, in
 * static weak references, and mode hands this builder to a PhotoSelectMode for further setup.
 * Because the references are static, each new builder replaces the previous ones. destroy clears
 * the shared result listener and both references, and needs a builder to have been created first.
 */
package com.dev.module_picture_select;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dev.module_picture_select.config.PhotoConfig;
import com.dev.module_picture_select.config.PhotoSelectMode;

import java.lang.ref.WeakReference;

public class PhotoSelectorBuilder {
    private static WeakReference<Activity> mActivity;
    private static WeakReference<Fragment> mFragment;

    private PhotoSelectorBuilder() {
    }

    private PhotoSelectorBuilder(Activity activity) {
        this(activity, null);
    }

    private PhotoSelectorBuilder(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    private PhotoSelectorBuilder(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static PhotoSelectorBuilder builder(Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectMode mode(PhotoConfig.Mode mode) {
        return new PhotoSelectMode(mode, this);
    }

    public Activity getActivity() {
        // Returns null once the Activity has been collected or destroy has run.
        return mActivity.get();
    }

    public static void destroy() {
        PhotoConfig.getInstance().setOnSelectResultListener(null);
        mActivity.clear();
        mFragment.clear();
    }

    public static void removeListener() {
        PhotoConfig.getInstance().setOnSelectResultListener(null);
    }
}
