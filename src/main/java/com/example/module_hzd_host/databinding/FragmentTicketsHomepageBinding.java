/*
 * Holds typed references to the views of the fragment_tickets_homepage layout: four ImageViews, a
 * RecyclerView and two TextViews. The static inflate and bind methods without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * hand the layout id to ViewDataBinding, whose concrete subclass fills the final fields once
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

public abstract class FragmentTicketsHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivNothing;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order. The first four parameters are all ImageView, so
   * passing them in the wrong order still compiles but binds the wrong views.
   */
  protected FragmentTicketsHomepageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, ImageView ivBanner, ImageView ivNothing,
      ImageView ivTitle, RecyclerView rvList, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivBanner = ivBanner;
    this.ivNothing = ivNothing;
    this.ivTitle = ivTitle;
    this.rvList = rvList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentTicketsHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketsHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketsHomepageBinding>inflateInternal(inflater, R.layout.fragment_tickets_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketsHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketsHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentTicketsHomepageBinding>inflateInternal(inflater, R.layout.fragment_tickets_homepage, null, false, component);
  }

  public static FragmentTicketsHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketsHomepageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_tickets_homepage layout.
    return (FragmentTicketsHomepageBinding)bind(component, view, R.layout.fragment_tickets_homepage);
  }
}
