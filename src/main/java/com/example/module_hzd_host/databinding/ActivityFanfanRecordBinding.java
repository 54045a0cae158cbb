/*
 * Gives typed access to four views of the activity_fanfan_record layout: three ImageViews and a
 * RecyclerView. A subclass hands the located views to the protected constructor, which fixes them
 * in final fields. Inflate overloads create the tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_fanfan_record, bind overloads wrap an existing tree, and the forms without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

public abstract class ActivityFanfanRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNoting;

    /**
     * The RecyclerView is exposed as it is; nothing here sets an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvList;

    protected ActivityFanfanRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAdd, ImageView ivBack, ImageView ivNoting, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivNoting = ivNoting;
        this.rvList = rvList;
    }

    @NonNull
    public static ActivityFanfanRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was registered, to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFanfanRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; attachToRoot true also adds the inflated tree to it.
        return ViewDataBinding.<ActivityFanfanRecordBinding>inflateInternal(inflater, R.layout.activity_fanfan_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFanfanRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFanfanRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment: the caller must add the returned root view to a container.
        return ViewDataBinding.<ActivityFanfanRecordBinding>inflateInternal(inflater, R.layout.activity_fanfan_record, null, false, component);
    }

    public static ActivityFanfanRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFanfanRecordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the binding created for view under activity_fanfan_record to this type.
        return (ActivityFanfanRecordBinding)bind(component, view, R.layout.activity_fanfan_record);
    }
}
