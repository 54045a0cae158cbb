/*
 * Binds the fragment_pic_table_reco_result_mdscan layout, whose ConstraintLayout root holds a
 * rounded picture and a text view named ivShareExcel. The inflate methods create the layout
 * unattached, add it to a parent on request, and call bind. bind finds both children by id or
 * throws an exception that names the first one missing.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_file_scan.R;
import com.jtkj.common.mvvm.widget.RoundImageView;

public final class FragmentPicTableRecoResultMdscanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivPicture;

  @NonNull
  public final TextView ivShareExcel;

  /**
   * Private, so only bind builds instances, after both lookups succeed.
   */
  private FragmentPicTableRecoResultMdscanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivPicture, @NonNull TextView ivShareExcel) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivShareExcel = ivShareExcel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicTableRecoResultMdscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicTableRecoResultMdscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pic_table_reco_result_mdscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicTableRecoResultMdscanBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks straight to the throw below. Example: without ivShareExcel, id is
    // R.id.ivShareExcel there.
    missingId: {
      id = R.id.ivPicture;
      RoundImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivShareExcel;
      TextView ivShareExcel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareExcel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPicTableRecoResultMdscanBinding((ConstraintLayout) rootView, ivPicture,
          ivShareExcel);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
