/*
 * Declares typed references to the ten views of the item_jieji_style1 layout, six ImageViews and
 * four TextViews, with static entry points that create a binding for it through the data-binding
 * runtime. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads. Those overloads pass R.layout.item_jieji_style1 to
 * inflateInternal or bind. ItemJiejiStyle1BindingImpl collects the views from the inflated tree
 * and hands them to the protected constructor.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class ItemJiejiStyle1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivXian;

  @NonNull
  public final ImageView ivZhiDing;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout. A
   * subclass must pass each view in the matching position, for example ivDelete second and tvTitle
   * last.
   */
  protected ItemJiejiStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivDelete, ImageView ivEdit, ImageView ivState, ImageView ivXian,
      ImageView ivZhiDing, TextView tvAddress, TextView tvAddressIcon, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivState = ivState;
    this.ivXian = ivXian;
    this.ivZhiDing = ivZhiDing;
    this.tvAddress = tvAddress;
    this.tvAddressIcon = tvAddressIcon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public static ItemJiejiStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_jieji_style1, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ItemJiejiStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params for the root.
    return ViewDataBinding.<ItemJiejiStyle1Binding>inflateInternal(inflater, R.layout.item_jieji_style1, parent, attachToParent, component);
  }

  public static ItemJiejiStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_jieji_style1, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemJiejiStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root are ignored and the caller must attach
    // the root itself.
    return ViewDataBinding.<ItemJiejiStyle1Binding>inflateInternal(inflater, R.layout.item_jieji_style1, null, false, component);
  }

  public static ItemJiejiStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemJiejiStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_jieji_style1 tree; the result of the base bind is cast
    // to this type.
    return (ItemJiejiStyle1Binding)bind(component, view, R.layout.item_jieji_style1);
  }
}
