/*
 * Gives typed access to the views of the album entry layout: a cover image, an album name text and
 * a count text. A caller either inflates the layout through one of the inflate overloads, which
 * both end in bind, or passes an existing root to bind directly. bind checks each required child
 * before building the object and throws if any is absent. The root is stored twice, as rootView
 * and as itemContainer, so both fields refer to the same ConstraintLayout.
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

public final class ItemAlbumInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCount;

  private ItemAlbumInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView ivCover,
      @NonNull TextView tvAlbumName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivCover = ivCover;
    this.tvAlbumName = tvAlbumName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, so its layout_
    // sizing attributes have nothing to apply to until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // never done here. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_album_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block while id still holds that child's id, so the
    // exception names the first view that failed; for example, a layout without tvCount reports
    // the tvCount resource name.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child is checked.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemAlbumInfoLayoutBinding((ConstraintLayout) rootView, itemContainer, ivCover,
          tvAlbumName, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
