/*
 * Binding for the fragment_pic_setting layout, exposing its ComposeView and offering static
 * inflate and bind entry points. Each non-deprecated overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes a
 * component. That overload calls ViewDataBinding with R.layout.fragment_pic_setting. The class is
 * abstract, and callers get whatever object the binding lookup returns for that layout, cast to
 * this type.
 */
package com.torvato.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_home.R;

public abstract class FragmentPicSettingBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeview;

    protected FragmentPicSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ComposeView composeview) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes in the view it found in the inflated layout; the field is final and
        // never reassigned.
        this.composeview = composeview;
    }

    @NonNull
    public static FragmentPicSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPicSettingBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false leaves the inflated view without a parent.
        return ViewDataBinding.<FragmentPicSettingBinding>inflateInternal(inflater, R.layout.fragment_pic_setting, null, false, component);
    }

    @NonNull
    public static FragmentPicSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPicSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentPicSettingBinding>inflateInternal(inflater, R.layout.fragment_pic_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPicSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPicSettingBinding bind(@NonNull View view, Object component) {
        // The lookup is keyed by the fragment_pic_setting layout id, and its result is cast to
        // this class.
        return (FragmentPicSettingBinding)bind(component, view, R.layout.fragment_pic_setting);
    }
}
