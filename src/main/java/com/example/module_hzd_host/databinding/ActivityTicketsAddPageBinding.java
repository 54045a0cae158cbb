/*
 * Holds typed references to the views of the activity_tickets_add_page layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind variant without a component argument fetches DataBindingUtil's default
 * component and forwards to the variant that takes one. That variant passes the layout id to
 * ViewDataBinding, and the concrete subclass created there fills every final field once through
 * the protected constructor, so the set of views cannot change after construction.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class ActivityTicketsAddPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final TextView etContent2;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout informationFlowContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSeletPic;

  @NonNull
  public final ImageView ivSeletPic2;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The subclass looks up each view and passes it here in alphabetical field order, not layout
   * order, so a caller of this constructor must keep that argument order. _localFieldCount goes
   * straight to ViewDataBinding unchanged.
   */
  protected ActivityTicketsAddPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAddress, TextView etContent, TextView etContent2,
      EditText etTitle, FrameLayout informationFlowContainer, ImageView ivBack, ImageView ivPic,
      ImageView ivPic2, ImageView ivSave, ImageView ivSeletPic, ImageView ivSeletPic2,
      TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etContent2 = etContent2;
    this.etTitle = etTitle;
    this.informationFlowContainer = informationFlowContainer;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPic2 = ivPic2;
    this.ivSave = ivSave;
    this.ivSeletPic = ivSeletPic;
    this.ivSeletPic2 = ivSeletPic2;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ActivityTicketsAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view as a child, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketsAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketsAddPageBinding>inflateInternal(inflater, R.layout.activity_tickets_add_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketsAddPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketsAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned root has no parent and no parent-derived
    // layout parameters, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityTicketsAddPageBinding>inflateInternal(inflater, R.layout.activity_tickets_add_page, null, false, component);
  }

  public static ActivityTicketsAddPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketsAddPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of an
    // activity_tickets_add_page layout.
    return (ActivityTicketsAddPageBinding)bind(component, view, R.layout.activity_tickets_add_page);
  }
}
