/*
 * Binds the fragment_stuff_reco_result_mdscan layout, whose LinearLayout root holds a card, a
 * picture, a result container inside a nested scroll view, a RecyclerView and a share text view.
 * The inflate methods inflate the layout without attaching, add it to a parent only when asked,
 * and hand the root to bind. bind looks up the six children by id in a fixed order. It builds the
 * instance only if all six are found, and otherwise throws with the name of the first missing id.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_file_scan.R;

public final class FragmentStuffRecoResultMdscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdview;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llRecoResult;

  @NonNull
  public final NestedScrollView nsRecoResult;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so construction goes through bind. rootView and llRecoResult are both LinearLayouts
   * but are different views: one is the root, the other a child found by id.
   */
  private FragmentStuffRecoResultMdscanBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cdview, @NonNull ImageView ivPicture, @NonNull LinearLayout llRecoResult,
      @NonNull NestedScrollView nsRecoResult, @NonNull RecyclerView rvSimilar,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.cdview = cdview;
    this.ivPicture = ivPicture;
    this.llRecoResult = llRecoResult;
    this.nsRecoResult = nsRecoResult;
    this.rvSimilar = rvSimilar;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuffRecoResultMdscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuffRecoResultMdscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that bind receives the layout root and not
    // the parent. The attach step follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stuff_reco_result_mdscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuffRecoResultMdscanBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. The id assigned last names the child that
    // was not found, and any children after it are never looked up.
    missingId: {
      id = R.id.cdview;
      CardView cdview = ViewBindings.findChildViewById(rootView, id);
      if (cdview == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llRecoResult;
      LinearLayout llRecoResult = ViewBindings.findChildViewById(rootView, id);
      if (llRecoResult == null) {
        break missingId;
      }

      id = R.id.nsRecoResult;
      NestedScrollView nsRecoResult = ViewBindings.findChildViewById(rootView, id);
      if (nsRecoResult == null) {
        break missingId;
      }

      id = R.id.rvSimilar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose top element is another type fails here even
      // after all six lookups succeed.
      return new FragmentStuffRecoResultMdscanBinding((LinearLayout) rootView, cdview, ivPicture,
          llRecoResult, nsRecoResult, rvSimilar, tvShare);
    }
    // Example: if rvSimilar is absent, id is R.id.rvSimilar at the break, and the exception text
    // ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
