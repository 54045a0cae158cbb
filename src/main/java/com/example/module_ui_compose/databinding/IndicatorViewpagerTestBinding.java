/*
 * Gives the indicator_viewpager_test layout its binding type and the static factories that inflate
 * or bind it. Every inflate overload ends in inflateInternal with
 * R.layout.indicator_viewpager_test, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that already holds this layout.
 */
package com.example.module_ui_compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_ui_compose.R;

/**
 * Binding for indicator_viewpager_test; the layout has no views with ids.
 */
public abstract class IndicatorViewpagerTestBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected IndicatorViewpagerTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IndicatorViewpagerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root at once; false leaves attaching
    // to the caller, as RecyclerView rows need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndicatorViewpagerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndicatorViewpagerTestBinding>inflateInternal(inflater, R.layout.indicator_viewpager_test, root, attachToRoot, component);
  }

  @NonNull
  public static IndicatorViewpagerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndicatorViewpagerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the inflated root view are not applied.
    return ViewDataBinding.<IndicatorViewpagerTestBinding>inflateInternal(inflater, R.layout.indicator_viewpager_test, null, false, component);
  }

  public static IndicatorViewpagerTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorViewpagerTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndicatorViewpagerTestBinding)bind(component, view, R.layout.indicator_viewpager_test);
  }
}
