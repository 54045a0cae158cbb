/*
 * Wraps the item_ticket_style1 layout in a ViewBinding over its ConstraintLayout root. The root
 * holds four ImageViews (ivBg, ivPoster, ivTicket, ivTopBg) and three TextViews (tvCity, tvTime,
 * tvTitle). Callers either inflate the layout, which ends in bind, or pass an existing root to
 * bind directly. Either way a binding is returned only when all seven views are found; otherwise a
 * NullPointerException names the missing one.
 */
package com.example.module_hzd_host.databinding;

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

import com.example.module_hzd_host.R;

/**
 * The class is final and its constructor private, so instances come only from bind, which sets
 * every field to a view it found.
 */
public final class ItemTicketStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemTicketStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPoster, @NonNull ImageView ivTicket, @NonNull ImageView ivTopBg,
      @NonNull TextView tvCity, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPoster = ivPoster;
    this.ivTicket = ivTicket;
    this.ivTopBg = ivTopBg;
    this.tvCity = tvCity;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root. With attachToParent true the
    // root is added afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_ticket_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketStyle1Binding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first, counting
      // from ivBg, is reported.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivTicket;
      ImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout, which
      // fails for any other root type.
      return new ItemTicketStyle1Binding((ConstraintLayout) rootView, ivBg, ivPoster, ivTicket,
          ivTopBg, tvCity, tvTime, tvTitle);
    }
    // Reports the id's resource name, in the form package:id/tvCity, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
