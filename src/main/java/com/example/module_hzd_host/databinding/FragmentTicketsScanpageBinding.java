/*
 * Holds typed references to the fragment_tickets_scanpage layout's two ImageViews and one
 * TextView. The component-free inflate and bind methods use DataBindingUtil's default component
 * and forward to the overloads that take one. Those overloads pass the layout id to
 * ViewDataBinding, whose concrete subclass sets each final field once through the protected
 * constructor.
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

public abstract class FragmentTicketsScanpageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvStart;

  /**
   * ivScan and ivTitle share a type, so their argument order is the only thing keeping them apart.
   */
  protected FragmentTicketsScanpageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivScan, ImageView ivTitle, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.ivTitle = ivTitle;
    this.tvStart = tvStart;
  }

  @NonNull
  public static FragmentTicketsScanpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, if attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketsScanpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketsScanpageBinding>inflateInternal(inflater, R.layout.fragment_tickets_scanpage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketsScanpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketsScanpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned detached, and the caller must add it to a parent.
    return ViewDataBinding.<FragmentTicketsScanpageBinding>inflateInternal(inflater, R.layout.fragment_tickets_scanpage, null, false, component);
  }

  public static FragmentTicketsScanpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketsScanpageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a fragment_tickets_scanpage layout for the cast to
    // succeed.
    return (FragmentTicketsScanpageBinding)bind(component, view, R.layout.fragment_tickets_scanpage);
  }
}
