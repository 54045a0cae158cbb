package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

/**
 * Binding for R.layout.fragment_zuiji_schedule: an image view and a list view, both stored as
 * final fields when the binding is built.
 */
public abstract class FragmentZuijiScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoting;

  @NonNull
  public final RecyclerView rvList;

  protected FragmentZuijiScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoting, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoting = ivNoting;
    this.rvList = rvList;
  }

  public static FragmentZuijiScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, so adapters set through DataBindingUtil apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zuiji_schedule, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZuijiScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, parent must not be null.
    return ViewDataBinding.<FragmentZuijiScheduleBinding>inflateInternal(inflater, R.layout.fragment_zuiji_schedule, parent, attachToParent, component);
  }

  public static FragmentZuijiScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zuiji_schedule, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZuijiScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return ViewDataBinding.<FragmentZuijiScheduleBinding>inflateInternal(inflater, R.layout.fragment_zuiji_schedule, null, false, component);
  }

  /**
   * The view must be the root of a fragment_zuiji_schedule layout.
   */
  public static FragmentZuijiScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentZuijiScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id belonging to this binding class.
    return (FragmentZuijiScheduleBinding)bind(component, view, R.layout.fragment_zuiji_schedule);
  }
}
