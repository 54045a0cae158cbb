/*
 * Binds the material tab item layout, a ConstraintLayout root holding a CardView named cvLine and
 * a title TextView. Inflation goes through the inflate overloads into bind, which returns the
 * binding only when both children are found. Otherwise bind throws a NullPointerException carrying
 * the resource name of the missing id.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;

public final class MaterialTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLine;

  @NonNull
  public final TextView tvTitle;

  private MaterialTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvLine = cvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload never attaches, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater returns the tab root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.material_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // cvLine is checked before tvTitle, so a layout missing both reports cvLine.
    missingId: {
      id = R.id.cvLine;
      CardView cvLine = ViewBindings.findChildViewById(rootView, id);
      if (cvLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once both children are found.
      return new MaterialTabItemLayoutBinding((ConstraintLayout) rootView, cvLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
