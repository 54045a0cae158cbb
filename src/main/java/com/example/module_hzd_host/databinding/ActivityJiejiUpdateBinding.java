/*
 * Declares typed fields for nine views of the activity_jieji_update layout, plus the static entry
 * points that produce a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_jieji_update. bind looks up a binding for a view that is already inflated,
 * using the same layout id. The overloads without a component fill in DataBindingUtil's default
 * component. A concrete subclass supplies the views to the protected constructor, which stores
 * each one once in a final field.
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

/**
 * Binding for activity_jieji_update; fields and constructor arguments are in alphabetical order.
 */
public abstract class ActivityJiejiUpdateBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ConstraintLayout llSeletTime;

  @NonNull
  public final TextView tvCanel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount sizes the superclass's table of observed fields. Views must arrive in
   * parameter order: swapping two of the same type, such as tvSure and tvTime, would compile yet
   * bind the wrong widgets.
   */
  protected ActivityJiejiUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimePicker dateTimePicker, EditText etAddress, EditText etTitle, ImageView ivBack,
      ImageView ivModify, ConstraintLayout llSeletTime, TextView tvCanel, TextView tvSure,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimePicker = dateTimePicker;
    this.etAddress = etAddress;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivModify = ivModify;
    this.llSeletTime = llSeletTime;
    this.tvCanel = tvCanel;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityJiejiUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJiejiUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJiejiUpdateBinding>inflateInternal(inflater, R.layout.activity_jieji_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJiejiUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJiejiUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityJiejiUpdateBinding>inflateInternal(inflater, R.layout.activity_jieji_update, null, false, component);
  }

  public static ActivityJiejiUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJiejiUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be of this type, so the view should
    // be the root of an activity_jieji_update inflation.
    return (ActivityJiejiUpdateBinding)bind(component, view, R.layout.activity_jieji_update);
  }
}
