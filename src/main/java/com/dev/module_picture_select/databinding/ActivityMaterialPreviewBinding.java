/*
 * Gives typed access to the views of the activity_material_preview layout: a ConstraintLayout root
 * holding a checkbox, a close image, a ViewPager2, a select container and a position text.
 * inflate() builds the layout and hands the root to bind(), which looks up each child by id and
 * either returns a binding whose fields are all non-null or throws. The lookups happen once, so
 * later code uses these fields instead of calling findViewById.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.module_picture_select.R;

public final class ActivityMaterialPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClosePreview;

  @NonNull
  public final ViewPager2 materialPreviewContainer;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final TextView tvPosition;

  private ActivityMaterialPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivClosePreview,
      @NonNull ViewPager2 materialPreviewContainer, @NonNull ConstraintLayout selectContainer,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivClosePreview = ivClosePreview;
    this.materialPreviewContainer = materialPreviewContainer;
    this.selectContainer = selectContainer;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params from the parent are not applied and the caller
    // attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps root equal to the
    // layout's own root, which bind needs; passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_material_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still holding that view's id, so the
    // error names the first missing view in lookup order; for example, with only tvPosition
    // absent, the message ends in the resource name for tvPosition.
    missingId: {
      id = R.id.checkbox;
      // Searches only among rootView's children, not rootView itself.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivClosePreview;
      ImageView ivClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePreview == null) {
        break missingId;
      }

      id = R.id.materialPreviewContainer;
      ViewPager2 materialPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialPreviewContainer == null) {
        break missingId;
      }

      id = R.id.selectContainer;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMaterialPreviewBinding((ConstraintLayout) rootView, checkbox,
          ivClosePreview, materialPreviewContainer, selectContainer, tvPosition);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
