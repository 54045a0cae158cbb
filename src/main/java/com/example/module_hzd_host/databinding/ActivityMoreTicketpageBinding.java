/*
 * Holds no view fields and only provides ways to obtain a binding for activity_more_ticketpage. A
 * binding comes either from inflating that layout through inflateInternal or from binding an
 * existing view by the same layout id. The overloads without a component delegate to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

/**
 * Binding for activity_more_ticketpage; the layout has no views with ids.
 */
public abstract class ActivityMoreTicketpageBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass in this package passes 0 for the local field
   * count.
   */
  protected ActivityMoreTicketpageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMoreTicketpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreTicketpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreTicketpageBinding>inflateInternal(inflater, R.layout.activity_more_ticketpage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreTicketpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreTicketpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreTicketpageBinding>inflateInternal(inflater, R.layout.activity_more_ticketpage, null, false, component);
  }

  public static ActivityMoreTicketpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreTicketpageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be of this type, so the view should
    // be the root of this layout.
    return (ActivityMoreTicketpageBinding)bind(component, view, R.layout.activity_more_ticketpage);
  }
}
