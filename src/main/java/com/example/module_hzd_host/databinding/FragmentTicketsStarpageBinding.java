/*
 * Holds typed references to the views of the fragment_tickets_starpage layout and creates or
 * attaches that layout through the data-binding runtime. The views are an app bar, a Flow helper,
 * a title image, four tab text views, a FrameLayout and an XBanner. The inflate and bind overloads
 * without a component look up DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads give the layout id to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind. Every view field is final and is set once in the protected constructor, so
 * a subclass has to supply each view when it is built.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;

public abstract class FragmentTicketsStarpageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Flow flowTag;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  /**
   * Declared as a FrameLayout, so only FrameLayout methods are reachable through this field.
   */
  @NonNull
  public final FrameLayout viewpager;

  @NonNull
  public final XBanner xbanner;

  protected FragmentTicketsStarpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Flow flowTag, ImageView ivTitle, TextView tvTab1,
      TextView tvTab2, TextView tvTab3, TextView tvTab4, FrameLayout viewpager,
      XBanner xbanner) {
    // The superclass keeps the binding component and root, and sizes its table of observed fields
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.flowTag = flowTag;
    this.ivTitle = ivTitle;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.viewpager = viewpager;
    this.xbanner = xbanner;
  }

  public static FragmentTicketsStarpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever was registered with DataBindingUtil, and it may be null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tickets_starpage, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTicketsStarpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies the layout params for the root.
    return ViewDataBinding.<FragmentTicketsStarpageBinding>inflateInternal(inflater, R.layout.fragment_tickets_starpage, parent, attachToParent, component);
  }

  /**
   * No parent is used, so layout_ attributes on the root are not resolved and the caller must
   * attach the returned root itself.
   */
  public static FragmentTicketsStarpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tickets_starpage, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTicketsStarpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketsStarpageBinding>inflateInternal(inflater, R.layout.fragment_tickets_starpage, null, false, component);
  }

  public static FragmentTicketsStarpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTicketsStarpageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_tickets_starpage tree, because the base bind
    // resolves the binding by this layout id before the cast.
    return (FragmentTicketsStarpageBinding)bind(component, view, R.layout.fragment_tickets_starpage);
  }
}
