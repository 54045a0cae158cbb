/*
 * Gives typed access to the single FrameLayout of the activity_dangmu_container layout. The
 * inflate overloads build the tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_dangmu_container, and the bind overloads attach a binding to a tree already
 * inflated from it. The short forms pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class ActivityDangmuContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    /**
     * Stores the FrameLayout handed over by a subclass; it is the only view of this layout exposed
     * as a field.
     */
    protected ActivityDangmuContainerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }

    @NonNull
    public static ActivityDangmuContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the caller adds the
        // returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDangmuContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDangmuContainerBinding>inflateInternal(inflater, R.layout.activity_dangmu_container, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDangmuContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDangmuContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the inflated tree has no parent and the layout parameters on
        // its XML root are not applied against one.
        return ViewDataBinding.<ActivityDangmuContainerBinding>inflateInternal(inflater, R.layout.activity_dangmu_container, null, false, component);
    }

    public static ActivityDangmuContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDangmuContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds view as a tree of activity_dangmu_container and casts the result to this type.
        return (ActivityDangmuContainerBinding)bind(component, view, R.layout.activity_dangmu_container);
    }
}
