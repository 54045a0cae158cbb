/*
 * Binds the activity_text_recognize_mdscan layout: two constraint containers, a content frame, the
 * back and picture images, and the start and title text views. The inflate methods create the
 * layout detached, attach it to a parent only on request, and give the root to bind. bind resolves
 * the seven children by id one after another. It builds the instance only when all seven are
 * found; otherwise it throws an exception that names the missing id.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_file_scan.R;

public final class ActivityTextRecognizeMdscanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvStartReco;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all seven lookups returned non-null views, which is why every
   * parameter is marked NonNull.
   */
  private ActivityTextRecognizeMdscanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull ImageView ivPicture,
      @NonNull TextView tvStartReco, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivPicture = ivPicture;
    this.tvStartReco = tvStartReco;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextRecognizeMdscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. Layout params declared on the root are not applied against
    // a parent, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextRecognizeMdscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case so that the returned view is the layout root, which
    // bind requires; attaching is handled separately.
    View root = inflater.inflate(R.layout.activity_text_recognize_mdscan, parent, false);
    // parent is dereferenced without a null check, so attachToParent true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextRecognizeMdscanBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report which child failed.
    int id;
    // Lookups run in field order. The first null breaks out of this block, so later ids are not
    // tried once one is missing.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvStartReco;
      TextView tvStartReco = ViewBindings.findChildViewById(rootView, id);
      if (tvStartReco == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the layout's top element to be that type;
      // bind on any other view fails here.
      return new ActivityTextRecognizeMdscanBinding((ConstraintLayout) rootView, constraintLayout2,
          constraintLayout3, flContent, ivBack, ivPicture, tvStartReco, tvTitle);
    }
    // Converts the failing numeric id into its resource name, such as package:id/tvStartReco when
    // that view is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
