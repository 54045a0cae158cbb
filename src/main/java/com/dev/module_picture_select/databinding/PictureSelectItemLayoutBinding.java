/*
 * Binds the picture selection item layout, whose root is a CardView that is also exposed as
 * itemContainer. The remaining fields are a preview button, a preview image, a selection overlay
 * view, a selection number text and a video duration text. The inflate overloads create the root
 * and hand it to bind. bind casts the root first and then verifies the five children in a fixed
 * order, throwing on the first absent one.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;

public final class PictureSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final ImageView ivPreviewBtn;

  @NonNull
  public final ImageView ivPreviewImg;

  @NonNull
  public final View selectBgView;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvVideoDuration;

  private PictureSelectItemLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView itemContainer, @NonNull ImageView ivPreviewBtn,
      @NonNull ImageView ivPreviewImg, @NonNull View selectBgView,
      @NonNull TextView tvSelectNum, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivPreviewBtn = ivPreviewBtn;
    this.ivPreviewImg = ivPreviewImg;
    this.selectBgView = selectBgView;
    this.tvSelectNum = tvSelectNum;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below, so the value passed to bind is the card root
    // itself.
    View root = inflater.inflate(R.layout.picture_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, control leaves this block with id set to that view's id; the exception
    // below then reports it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before the missing-view check. itemContainer and rootView end up as the
      // same object.
      CardView itemContainer = (CardView) rootView;

      id = R.id.ivPreviewBtn;
      ImageView ivPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBtn == null) {
        break missingId;
      }

      id = R.id.ivPreviewImg;
      ImageView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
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

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The two CardView arguments are the same view; changing one field's view state affects the
      // other.
      return new PictureSelectItemLayoutBinding((CardView) rootView, itemContainer, ivPreviewBtn,
          ivPreviewImg, selectBgView, tvSelectNum, tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
