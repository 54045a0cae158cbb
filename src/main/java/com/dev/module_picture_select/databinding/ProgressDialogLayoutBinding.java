/*
 * Binds the progress dialog layout, a RelativeLayout root holding a ProgressBar and a text for the
 * current progress. A caller inflates it through an inflate overload or calls bind on an existing
 * root. bind requires both children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;

public final class ProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar normalBar;

  @NonNull
  public final TextView tvCurrentProgress;

  private ProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar normalBar, @NonNull TextView tvCurrentProgress) {
    this.rootView = rootView;
    this.normalBar = normalBar;
    this.tvCurrentProgress = tvCurrentProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form never attaches, so the caller must place getRoot into a dialog or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the dialog root; adding it to
    // the parent, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // normalBar is looked up before tvCurrentProgress, so if both are absent the message names
    // normalBar.
    missingId: {
      id = R.id.normalBar;
      ProgressBar normalBar = ViewBindings.findChildViewById(rootView, id);
      if (normalBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast is reached only after both children have been
      // found.
      return new ProgressDialogLayoutBinding((RelativeLayout) rootView, normalBar,
          tvCurrentProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
