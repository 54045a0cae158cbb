/*
 * Gives typed access to the three child views of the item_stuff_similar layout. inflate creates
 * the layout and hands its root to bind. bind fetches the views by id and returns a holder only if
 * all three exist, and throws otherwise.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_file_scan.R;

public final class ItemStuffSimilarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvSimilar;

  @NonNull
  public final TextView tvStuffName;

  private ItemStuffSimilarBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView tvSimilar, @NonNull TextView tvStuffName) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvSimilar = tvSimilar;
    this.tvStuffName = tvStuffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStuffSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStuffSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root even when a parent is supplied. The
    // parent still supplies layout params, and the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_stuff_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStuffSimilarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and ends in the exception below.
    int id;
    // Lookups run in the order pb, tvSimilar, tvStuffName, so when several are absent the
    // exception names the first one missing.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvSimilar;
      TextView tvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilar == null) {
        break missingId;
      }

      id = R.id.tvStuffName;
      TextView tvStuffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStuffName == null) {
        break missingId;
      }

      // The cast assumes the item layout's root is a ConstraintLayout.
      return new ItemStuffSimilarBinding((ConstraintLayout) rootView, pb, tvSimilar, tvStuffName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
