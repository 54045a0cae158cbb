/*
 * Wraps the material library item layout, a ConstraintLayout root with seven required children.
 * The children are two download-state icons, two thumbnail images, a selection overlay view, a
 * selection number text and a video duration text. The inflate overloads create the root and then
 * pass it to bind. bind looks the children up one by one and either returns a fully filled binding
 * or throws for the first absent id. Unlike the album item binding, no field here aliases the
 * root; it is reachable only through getRoot.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;

public final class ItemMaterialLibLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloading;

  @NonNull
  public final ImageView ivStartDownload;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final View selectBgView;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView videoDuration;

  private ItemMaterialLibLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownloading, @NonNull ImageView ivStartDownload,
      @NonNull ImageView ivThumbnail, @NonNull ImageView mediaThumbnail,
      @NonNull View selectBgView, @NonNull TextView tvSelectNum, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.ivDownloading = ivDownloading;
    this.ivStartDownload = ivStartDownload;
    this.ivThumbnail = ivThumbnail;
    this.mediaThumbnail = mediaThumbnail;
    this.selectBgView = selectBgView;
    this.tvSelectNum = tvSelectNum;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialLibLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialLibLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView has the same result as letting
    // the inflater attach. It also keeps the returned root as the item view itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_material_lib_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialLibLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written, so when several views are absent only the first in
    // this sequence is reported.
    missingId: {
      id = R.id.ivDownloading;
      ImageView ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.ivStartDownload;
      ImageView ivStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDownload == null) {
        break missingId;
      }

      // The ids mix camelCase and underscore names. Field names are camelCase forms of them, so
      // iv_thumbnail becomes ivThumbnail and video_duration becomes videoDuration.
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.selectBgView;
      View selectBgView = ViewBindings.findChildViewById(rootView, id);
      if (selectBgView == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view exception.
      return new ItemMaterialLibLayoutBinding((ConstraintLayout) rootView, ivDownloading,
          ivStartDownload, ivThumbnail, mediaThumbnail, selectBgView, tvSelectNum, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
