/*
 * Gives typed access to eleven views of the activity_fanfan_record_add layout: a DateTimePicker,
 * two EditText fields, four ImageViews, a ConstraintLayout and three TextViews. The protected
 * constructor receives them from a subclass, ActivityFanfanRecordAddBindingImpl in this module,
 * and stores them in final fields. Static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a tree that already exists. The shorter
 * forms fill in DataBindingUtil.getDefaultComponent().
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;
import com.loper7.date_time_picker.DateTimePicker;

public abstract class ActivityFanfanRecordAddBinding extends ViewDataBinding {
    @NonNull
    public final DateTimePicker dateTimePicker;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivSeletPic;

    /**
     * A container view from slot 8 of the mapped views, distinct from the layout's root
     * ConstraintLayout, which the Impl keeps privately as mboundView0.
     */
    @NonNull
    public final ConstraintLayout llSeletTime;

    @NonNull
    public final TextView tvCanel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTime;

    /**
     * The argument order must match the subclass call, which pulls each view from its mapped
     * index: dateTimePicker comes from index 9, tvTime from index 4, and so on; four ImageViews
     * share a type, so a swap would still compile.
     */
    protected ActivityFanfanRecordAddBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DateTimePicker dateTimePicker, EditText etContent,
            EditText etTitle, ImageView ivBack, ImageView ivPic, ImageView ivSave,
            ImageView ivSeletPic, ConstraintLayout llSeletTime, TextView tvCanel, TextView tvSure,
            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTimePicker = dateTimePicker;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.ivPic = ivPic;
        this.ivSave = ivSave;
        this.ivSeletPic = ivSeletPic;
        this.llSeletTime = llSeletTime;
        this.tvCanel = tvCanel;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityFanfanRecordAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFanfanRecordAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_fanfan_record_add and returns its binding
        // typed as this class; root may be null.
        return ViewDataBinding.<ActivityFanfanRecordAddBinding>inflateInternal(inflater, R.layout.activity_fanfan_record_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFanfanRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFanfanRecordAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller must add the returned root view
        // to a container.
        return ViewDataBinding.<ActivityFanfanRecordAddBinding>inflateInternal(inflater, R.layout.activity_fanfan_record_add, null, false, component);
    }

    public static ActivityFanfanRecordAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFanfanRecordAddBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing tree of activity_fanfan_record_add and casts the result to this type.
        return (ActivityFanfanRecordAddBinding)bind(component, view, R.layout.activity_fanfan_record_add);
    }
}
