/*
 * Binds the dialog_share_reco_result layout. It exposes a loading frame with its progress bar and
 * waiting text, a Flow helper, a rounded picture, a format RecyclerView, three numbered text
 * views, and the save and share text views. The inflate methods inflate the layout detached,
 * optionally add it to a parent, then call bind. bind looks up all thirteen children by id in
 * declaration order and stops at the first missing one. It then throws with that id's name, so a
 * returned binding always has every field set.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_file_scan.R;
import com.jtkj.common.mvvm.widget.RoundImageView;

public final class DialogShareRecoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final Flow flow;

  @NonNull
  public final RoundImageView ivPicture;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvFormat;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvSave2Local;

  @NonNull
  public final TextView tvShareMore;

  @NonNull
  public final TextView tvShareQQ;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvWaitingText;

  /**
   * Private, so instances come only from bind once all thirteen children were found. The root is
   * stored separately and returned by getRoot.
   */
  private DialogShareRecoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull Flow flow, @NonNull RoundImageView ivPicture,
      @NonNull ProgressBar pb, @NonNull RecyclerView rvFormat, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvSave2Local,
      @NonNull TextView tvShareMore, @NonNull TextView tvShareQQ, @NonNull TextView tvShareWechat,
      @NonNull TextView tvWaitingText) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.flow = flow;
    this.ivPicture = ivPicture;
    this.pb = pb;
    this.rvFormat = rvFormat;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvSave2Local = tvSave2Local;
    this.tvShareMore = tvShareMore;
    this.tvShareQQ = tvShareQQ;
    this.tvShareWechat = tvShareWechat;
    this.tvWaitingText = tvWaitingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareRecoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. This is the form for a dialog that sets the root as its content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareRecoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root. With true, inflate would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_share_reco_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since there is no null check
      // before addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareRecoResultBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup. The error path reads it, so it must be assigned before
    // each search, as done below.
    int id;
    // Each lookup either succeeds and continues, or breaks out of this labeled block to the throw.
    // The order here decides which missing id is reported when several are absent.
    missingId: {
      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is a ConstraintLayout helper view, so it is found by id like any other child. A view
      // of a different class under this id would throw ClassCastException at the assignment.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      // The generic lookup result is cast to RoundImageView at this assignment. A plain ImageView
      // under this id would fail here rather than return null.
      RoundImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvFormat;
      RecyclerView rvFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvFormat == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvSave2Local;
      TextView tvSave2Local = ViewBindings.findChildViewById(rootView, id);
      if (tvSave2Local == null) {
        break missingId;
      }

      id = R.id.tvShareMore;
      TextView tvShareMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMore == null) {
        break missingId;
      }

      id = R.id.tvShareQQ;
      TextView tvShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQQ == null) {
        break missingId;
      }

      id = R.id.tvShareWechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tvWaitingText;
      TextView tvWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root itself must be a
      // ConstraintLayout for this cast.
      return new DialogShareRecoResultBinding((ConstraintLayout) rootView, flLoading, flow,
          ivPicture, pb, rvFormat, tv1, tv2, tv3, tvSave2Local, tvShareMore, tvShareQQ,
          tvShareWechat, tvWaitingText);
    }
    // Example: with tv2 absent but tv1 present, the loop breaks with id equal to R.id.tv2, so the
    // message names tv2 even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
