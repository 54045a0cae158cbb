/*
 * Binds the network picture item layout, a FrameLayout root holding one required ImageView,
 * ivCategory. Both inflate overloads end in bind, and bind fails with a NullPointerException
 * naming the id if that image is absent.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;

public final class ItemNetPicInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  private ItemNetPicInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetPicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetPicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true the root is added
    // explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_net_pic_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetPicInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so if the block is left early id is always R.id.ivCategory.
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemNetPicInfoLayoutBinding((FrameLayout) rootView, ivCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
