/*
 * Gives typed access to eleven views of the activity_jieji_add layout: a DateTimePicker, two
 * EditText fields, two ImageViews, a ConstraintLayout and five TextViews. A subclass locates them
 * in the inflated tree and passes them to the protected constructor, which fixes each in a final
 * field. The static inflate overloads build the tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_jieji_add, the bind overloads wrap an existing tree, and the forms without a
 * component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityJiejiAddBinding extends ViewDataBinding {
    @NonNull
    public final DateTimePicker dateTimePicker;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final ConstraintLayout llSeletTime;

    @NonNull
    public final TextView tvCanel;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTime;

    /**
     * Five arguments are TextViews and two are EditTexts, so a change in argument order would
     * still compile while binding the wrong views; the subclass call must use this exact order.
     */
    protected ActivityJiejiAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DateTimePicker dateTimePicker, EditText etAddress, EditText etTitle, ImageView ivAdd,
            ImageView ivBack, TextView ivTitle, ConstraintLayout llSeletTime, TextView tvCanel,
            TextView tvStart, TextView tvSure, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTimePicker = dateTimePicker;
        this.etAddress = etAddress;
        this.etTitle = etTitle;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.llSeletTime = llSeletTime;
        this.tvCanel = tvCanel;
        this.tvStart = tvStart;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityJiejiAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, null unless one was registered, to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityJiejiAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, if given, supplies layout parameters, and attachToRoot true also adds the tree to
        // it.
        return ViewDataBinding.<ActivityJiejiAddBinding>inflateInternal(inflater, R.layout.activity_jieji_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityJiejiAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityJiejiAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityJiejiAddBinding>inflateInternal(inflater, R.layout.activity_jieji_add, null, false, component);
    }

    public static ActivityJiejiAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJiejiAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing tree of activity_jieji_add and casts the result to this type.
        return (ActivityJiejiAddBinding)bind(component, view, R.layout.activity_jieji_add);
    }
}
