package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

/**
 * Binding for R.layout.fragment_wallpaper_subpage, holding its one list view; the field is final
 * and set once when the binding is built.
 */
public abstract class FragmentWallpaperSubpageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  protected FragmentWallpaperSubpageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  public static FragmentWallpaperSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default DataBindingComponent so that custom adapters set through DataBindingUtil
    // are used.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wallpaper_subpage, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWallpaperSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, parent must not be null.
    return ViewDataBinding.<FragmentWallpaperSubpageBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_subpage, parent, attachToParent, component);
  }

  public static FragmentWallpaperSubpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wallpaper_subpage, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWallpaperSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return ViewDataBinding.<FragmentWallpaperSubpageBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_subpage, null, false, component);
  }

  /**
   * The view must be the root of a fragment_wallpaper_subpage layout.
   */
  public static FragmentWallpaperSubpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWallpaperSubpageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id here matches this binding class.
    return (FragmentWallpaperSubpageBinding)bind(component, view, R.layout.fragment_wallpaper_subpage);
  }
}
