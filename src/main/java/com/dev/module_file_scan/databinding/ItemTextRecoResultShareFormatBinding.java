/*
 * Holds typed references to the icon, selection image and title views of the
 * item_text_reco_result_share_format layout. Both inflate overloads build the layout and delegate
 * to bind. bind searches the root for each id and either wraps all three views or throws with the
 * name of the first one it could not find.
 */
package com.dev.module_file_scan.databinding;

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

import com.dev.module_file_scan.R;

public final class ItemTextRecoResultShareFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFormatIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemTextRecoResultShareFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFormatIcon, @NonNull ImageView ivSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFormatIcon = ivFormatIcon;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextRecoResultShareFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextRecoResultShareFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns this item's root, which bind
    // needs. Attaching, when requested, happens in the next step instead.
    View root = inflater.inflate(R.layout.item_text_reco_result_share_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextRecoResultShareFormatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and ends in the exception below.
    int id;
    // ivFormatIcon is checked first, then ivSelect, then tvTitle. id holds whichever was tried
    // last when the block is left early.
    missingId: {
      id = R.id.ivFormatIcon;
      ImageView ivFormatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTextRecoResultShareFormatBinding((ConstraintLayout) rootView, ivFormatIcon,
          ivSelect, tvTitle);
    }
    // getResourceName gives the full package:type/name form of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
