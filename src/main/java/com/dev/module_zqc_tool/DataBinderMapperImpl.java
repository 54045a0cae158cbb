/*
 * Maps the fragment_scan_home layout id to its binding class and its root tag back to the layout
 * id; every other layout or tag maps to nothing.
 */
package com.dev.module_zqc_tool;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_tool.databinding.FragmentScanHomeBindingImpl;

/**
 * This module's one binding layout, fragment_scan_home.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.fragment_scan_home) {
      return null;
    }
    // The root of an inflated fragment_scan_home carries this tag; a view with any other tag is
    // rejected rather than bound.
    if (!"layout/fragment_scan_home_0".equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for fragment_scan_home is invalid. Received: " + view.getTag());
    }
    return new FragmentScanHomeBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_scan_home_0".equals(tag) ? R.layout.fragment_scan_home : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
