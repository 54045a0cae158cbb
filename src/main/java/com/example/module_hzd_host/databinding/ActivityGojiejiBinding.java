/*
 * Gives typed access to six views of the activity_gojieji layout, among them a FrameLayout, a
 * ViewPager and an ImgTabLayout from the module_ui_compose widget package. The protected
 * constructor stores the views a subclass located, the static inflate overloads create the tree
 * through ViewDataBinding.inflateInternal with R.layout.activity_gojieji, and the bind overloads
 * wrap one that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.module_hzd_host.R;
import com.example.module_ui_compose.widget.ImgTabLayout;

public abstract class ActivityGojiejiBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout informationFlowContainer;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final ImgTabLayout tablayout;

    /**
     * The ViewPager and the tab layout are held as separate fields; nothing here links them to
     * each other.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * Parameter order must match the subclass call that supplies the views, since ivAdd and ivBack
     * share a type and a swap would still compile.
     */
    protected ActivityGojiejiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout informationFlowContainer, ImageView ivAdd, ImageView ivBack,
            TextView ivTitle, ImgTabLayout tablayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.informationFlowContainer = informationFlowContainer;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityGojiejiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGojiejiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGojiejiBinding>inflateInternal(inflater, R.layout.activity_gojieji, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGojiejiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGojiejiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, so the layout parameters on the XML root are not
        // applied.
        return ViewDataBinding.<ActivityGojiejiBinding>inflateInternal(inflater, R.layout.activity_gojieji, null, false, component);
    }

    public static ActivityGojiejiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGojiejiBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for an existing activity_gojieji tree and casts it to this type.
        return (ActivityGojiejiBinding)bind(component, view, R.layout.activity_gojieji);
    }
}
