/*
 * View binding for the dialog_jieji_state layout, whose root is a LinearLayout holding four
 * TextViews. inflate always inflates without attaching, adds the root to the parent itself only
 * when asked, and then calls bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws an exception naming the first id it cannot find.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class DialogJiejiStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view to fill both fields.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView tvJieJiCancel;

  @NonNull
  public final TextView tvJieJiFinish;

  @NonNull
  public final TextView tvJieJiYanWu;

  @NonNull
  public final TextView tvTitle;

  private DialogJiejiStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView tvJieJiCancel, @NonNull TextView tvJieJiFinish,
      @NonNull TextView tvJieJiYanWu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.tvJieJiCancel = tvJieJiCancel;
    this.tvJieJiFinish = tvJieJiFinish;
    this.tvJieJiYanWu = tvJieJiYanWu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiejiStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiejiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, because attaching
    // inside inflate would return the parent and bind would then search the wrong root. parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_jieji_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiejiStateBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block before the constructor runs, leaving id
    // set to the missing view's id. For example, if tvJieJiFinish is absent, the block exits with
    // id equal to R.id.tvJieJiFinish.
    missingId: {
      // The root itself serves as lLayoutBg, and this cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tvJieJiCancel;
      TextView tvJieJiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvJieJiCancel == null) {
        break missingId;
      }

      id = R.id.tvJieJiFinish;
      TextView tvJieJiFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvJieJiFinish == null) {
        break missingId;
      }

      id = R.id.tvJieJiYanWu;
      TextView tvJieJiYanWu = ViewBindings.findChildViewById(rootView, id);
      if (tvJieJiYanWu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogJiejiStateBinding((LinearLayout) rootView, lLayoutBg, tvJieJiCancel,
          tvJieJiFinish, tvJieJiYanWu, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception message tells which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
