/*
 * Declares typed fields for eleven views of the activity_ticket_update layout, plus the static
 * entry points that inflate or bind it. inflateInternal receives R.layout.activity_ticket_update
 * from every inflate overload. bind looks up a binding for an existing view keyed by the same id.
 * A concrete subclass passes the found views to the protected constructor, which assigns each
 * final field exactly once, so the fields are set before any caller can read them.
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

/**
 * Binding for activity_ticket_update; fields and constructor arguments are in alphabetical order.
 */
public abstract class ActivityTicketUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etTitle;

  /**
   * Typed as FrameLayout, so the view under this id must be a FrameLayout or subclass for the
   * subclass's cast to succeed.
   */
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
   * Five ImageView parameters sit side by side, so ivPic and ivSeletPic in swapped positions would
   * compile but bind the wrong views.
   */
  protected ActivityTicketUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress, EditText etTitle, FrameLayout informationFlowContainer, ImageView ivBack,
      ImageView ivPic, ImageView ivPic2, ImageView ivSave, ImageView ivSeletPic,
      ImageView ivSeletPic2, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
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
  public static ActivityTicketUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketUpdateBinding>inflateInternal(inflater, R.layout.activity_ticket_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ActivityTicketUpdateBinding>inflateInternal(inflater, R.layout.activity_ticket_update, null, false, component);
  }

  public static ActivityTicketUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be of this type.
    return (ActivityTicketUpdateBinding)bind(component, view, R.layout.activity_ticket_update);
  }
}
