/*
 * Binds the material preview item layout, a ConstraintLayout root with pause and play icons, a
 * PhotoView and a video cover image. PhotoView comes from the PhotoView library and is looked up
 * with the same generic helper as the plain ImageViews. Inflation runs through the inflate
 * overloads into bind. bind returns a binding only after all four children resolve and otherwise
 * throws for the first missing id.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PreviewMaterialItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView videoCoverView;

  private PreviewMaterialItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPause, @NonNull ImageView ivPlay, @NonNull PhotoView photoView,
      @NonNull ImageView videoCoverView) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.photoView = photoView;
    this.videoCoverView = videoCoverView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMaterialItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewMaterialItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true, a non-null parent is
    // required for the addView call.
    View root = inflater.inflate(R.layout.preview_material_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMaterialItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as ivPause, ivPlay, photoView and then videoCoverView. If ivPlay and
    // photoView are both missing, the exception names ivPlay.
    missingId: {
      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.photoView;
      // The lookup result is assigned to a PhotoView variable, so a view with this id that is not
      // a PhotoView fails with ClassCastException rather than the missing-view error.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.videoCoverView;
      ImageView videoCoverView = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverView == null) {
        break missingId;
      }

      // The root cast is reached only after all four children are found; a root of the wrong type
      // then throws ClassCastException.
      return new PreviewMaterialItemLayoutBinding((ConstraintLayout) rootView, ivPause, ivPlay,
          photoView, videoCoverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
