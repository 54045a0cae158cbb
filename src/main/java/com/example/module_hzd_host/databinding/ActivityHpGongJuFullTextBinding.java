/*
 * Gives typed access to five views of the activity_hp_gong_ju_full_text layout: two ImageViews, a
 * RelativeLayout, a plain TextView and a RainbowTextView. ActivityHpGongJuFullTextBindingImpl maps
 * these views from the inflated tree and passes them to the protected constructor, using the
 * RelativeLayout as the tree's root. Inflate overloads build the tree with
 * ViewDataBinding.inflateInternal, bind overloads wrap an existing one, and the forms without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public abstract class ActivityHpGongJuFullTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fullBack;

    @NonNull
    public final ImageView ivSetting;

    /**
     * Comes from slot 0 of the mapped views, so it is the same view as the binding's root.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView textNormal;

    @NonNull
    public final RainbowTextView textRainbow;

    /**
     * The subclass fills the two ImageViews from slots 3 and 4; their order must match, as a swap
     * would still compile.
     */
    protected ActivityHpGongJuFullTextBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView fullBack, ImageView ivSetting,
            RelativeLayout layoutRoot, TextView textNormal, RainbowTextView textRainbow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullBack = fullBack;
        this.ivSetting = ivSetting;
        this.layoutRoot = layoutRoot;
        this.textNormal = textNormal;
        this.textRainbow = textRainbow;
    }

    @NonNull
    public static ActivityHpGongJuFullTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHpGongJuFullTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityHpGongJuFullTextBinding>inflateInternal(inflater, R.layout.activity_hp_gong_ju_full_text, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHpGongJuFullTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHpGongJuFullTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and detached; the caller adds the returned root view.
        return ViewDataBinding.<ActivityHpGongJuFullTextBinding>inflateInternal(inflater, R.layout.activity_hp_gong_ju_full_text, null, false, component);
    }

    public static ActivityHpGongJuFullTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHpGongJuFullTextBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the binding made for view under activity_hp_gong_ju_full_text to this type.
        return (ActivityHpGongJuFullTextBinding)bind(component, view, R.layout.activity_hp_gong_ju_full_text);
    }
}
