/*
 * Binds the bottom preview item layout: a RelativeLayout root with a delete icon, a preview image
 * and a duration text. The inflate overloads produce the root and pass it to bind. bind requires
 * all three children and stops at the first one it cannot find. The error it throws is a
 * NullPointerException whose message ends with that child's resource name.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;

public final class PictureBottomPreviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreviewImg;

  @NonNull
  public final TextView tvDuration;

  private PictureBottomPreviewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPreviewImg, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPreviewImg = ivPreviewImg;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBottomPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the result is a detached root whose layout
    // params are set only when a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBottomPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to create layout params. attachToParent true with a null
    // parent fails at the addView call.
    View root = inflater.inflate(R.layout.picture_bottom_preview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBottomPreviewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this labeled block and skips the return. The current value of id
    // then flows to the throw below, for example R.id.ivPreviewImg when only that view is absent.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPreviewImg;
      ImageView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all three children are found.
      return new PictureBottomPreviewItemLayoutBinding((RelativeLayout) rootView, ivDelete,
          ivPreviewImg, tvDuration);
    }
    // getResourceName returns the package-qualified name of the id, so the message identifies the
    // view by name and not by its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
