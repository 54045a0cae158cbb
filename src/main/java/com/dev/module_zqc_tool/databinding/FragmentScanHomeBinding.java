/*
 * Declares the typed binding for the fragment_scan_home layout, exposing its single ComposeView so
 * callers can place Compose content in it. Every inflate and bind overload ends in a
 * ViewDataBinding library helper called with R.layout.fragment_scan_home. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The concrete subclass in this
 * package is FragmentScanHomeBindingImpl.
 */
package com.dev.module_zqc_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_tool.R;

public abstract class FragmentScanHomeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the resolved view tree and marked non-null, so the
   * layout must contain a view with id composeview.
   */
  @NonNull
  public final ComposeView composeview;

  protected FragmentScanHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeview = composeview;
  }

  @NonNull
  public static FragmentScanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the root view take layout params from root without
    // being added to it.
    return ViewDataBinding.<FragmentScanHomeBinding>inflateInternal(inflater, R.layout.fragment_scan_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentScanHomeBinding>inflateInternal(inflater, R.layout.fragment_scan_home, null, false, component);
  }

  public static FragmentScanHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes that view was inflated from
    // fragment_scan_home.
    return (FragmentScanHomeBinding)bind(component, view, R.layout.fragment_scan_home);
  }
}
