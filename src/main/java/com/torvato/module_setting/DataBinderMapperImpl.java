/*
 * Maps layout id activity_pdf_page to an ActivityPdfPageBindingImpl once the root view's tag
 * matches. Any other layout id, any array of root views and any BR id give null, and any other tag
 * gives 0.
 */
package com.torvato.module_setting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_setting.databinding.ActivityPdfPageBindingImpl;

/**
 * This module's one binding layout, activity_pdf_page.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.activity_pdf_page) {
      return null;
    }
    // The root view's tag must equal layout/activity_pdf_page_0 exactly; any other tag, null
    // included, throws with the tag it received.
    if (!"layout/activity_pdf_page_0".equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for activity_pdf_page is invalid. Received: " + view.getTag());
    }
    return new ActivityPdfPageBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * The reverse of the tag check above: only that exact tag maps back to the layout id, and every
   * other tag, null included, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_pdf_page_0".equals(tag) ? R.layout.activity_pdf_page : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
