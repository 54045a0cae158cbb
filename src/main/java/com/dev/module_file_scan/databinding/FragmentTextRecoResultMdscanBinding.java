/*
 * Binds the views of the fragment_text_reco_result_mdscan layout to typed fields so callers can
 * reach them without their own lookups. Callers either inflate the layout, which then calls bind
 * on the new root, or pass an existing root straight to bind. bind looks up six child views by id
 * in a fixed order and builds the instance only when every one is found. Otherwise it throws, so a
 * holder never has a null field.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_file_scan.R;

public final class FragmentTextRecoResultMdscanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etTextRecoResult;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final TextView tvSave;

  private FragmentTextRecoResultMdscanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EditText etTextRecoResult,
      @NonNull ImageView ivPicture, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView tvCopy, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.etTextRecoResult = etTextRecoResult;
    this.ivPicture = ivPicture;
    this.textView4 = textView4;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextRecoResultMdscanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextRecoResultMdscanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below, which means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_text_reco_result_mdscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextRecoResultMdscanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.etTextRecoResult;
      EditText etTextRecoResult = ViewBindings.findChildViewById(rootView, id);
      if (etTextRecoResult == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a ConstraintLayout; a different root
      // type would fail here with a ClassCastException.
      return new FragmentTextRecoResultMdscanBinding((ConstraintLayout) rootView, clBottom,
          etTextRecoResult, ivPicture, textView4, tvCopy, tvSave);
    }
    // Turns the last id tried into its resource name, in the form package:id/name, so the message
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
