/*
 * Holds typed references to the back image, the picture image and the save text of the
 * activity_new_camerapage layout, built on the data-binding runtime rather than on direct view
 * lookup. Callers get an instance through inflate or bind. The non-deprecated forms pass
 * DataBindingUtil's default component to the deprecated forms, which hand a component straight to
 * ViewDataBinding. Every inflate path ends in ViewDataBinding.inflateInternal with the same layout
 * resource. Because the class is abstract, the object returned is a subclass instance supplied by
 * that runtime.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_file_scan.R;

public abstract class ActivityNewCamerapageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvSave;

  /**
   * Protected because the class is abstract. The views arrive already resolved and are only
   * stored, while _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityNewCamerapageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPic, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityNewCamerapageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form so the layout resource is named in one place for
    // parent-aware inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewCamerapageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_camerapage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCamerapageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewCamerapageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no layout params from a parent and is
    // not attached; the caller must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_camerapage, null, false, component);
  }

  public static ActivityNewCamerapageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityNewCamerapageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns the binding registered for activity_new_camerapage, so
    // the view should be the root of that layout.
    return (ActivityNewCamerapageBinding)bind(component, view, R.layout.activity_new_camerapage);
  }
}
