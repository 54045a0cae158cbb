/*
 * Gives typed access to three views of the activity_dangmu layout: a RelativeLayout, a plain
 * TextView and a RainbowTextView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_dangmu, and every bind overload wraps a view tree that already exists.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public abstract class ActivityDangmuBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView textNormal;

    @NonNull
    public final RainbowTextView textRainbow;

    /**
     * Receives the views already located by a subclass; the final fields fix each reference for
     * the life of the binding, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityDangmuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, TextView textNormal, RainbowTextView textRainbow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textNormal = textNormal;
        this.textRainbow = textRainbow;
    }

    @NonNull
    public static ActivityDangmuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which is null unless the app registered one with
        // DataBindingUtil.setDefaultComponent, and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDangmuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies the layout parameters for the inflated tree; attachToRoot
        // true also adds the tree to root.
        return ViewDataBinding.<ActivityDangmuBinding>inflateInternal(inflater, R.layout.activity_dangmu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDangmuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDangmuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityDangmuBinding>inflateInternal(inflater, R.layout.activity_dangmu, null, false, component);
    }

    public static ActivityDangmuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDangmuBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_dangmu and casts the result to this
        // type.
        return (ActivityDangmuBinding)bind(component, view, R.layout.activity_dangmu);
    }
}
