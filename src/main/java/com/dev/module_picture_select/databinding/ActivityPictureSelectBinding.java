/*
 * Gives typed access to the views of the activity_picture_select layout: a RelativeLayout root
 * with thirteen required children, among them two RecyclerViews, a CheckedTextView, an ImageView,
 * a RelativeLayout, a LinearLayout, six TextViews and a ViewPager from the older
 * androidx.viewpager package. inflate() builds the layout and passes its root to bind(), which
 * looks up each child by id, in the same order as the fields, and either returns a binding with
 * every field set or throws naming the first id it could not find. Callers hold one binding per
 * inflation and read its fields instead of calling findViewById.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dev.module_picture_select.R;

public final class ActivityPictureSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final CheckedTextView btnAutoSideScrap;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAlbumView;

  @NonNull
  public final RelativeLayout tabBarContainer;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCanSelectCount;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvGoNext;

  @NonNull
  public final TextView tvSingleSelectName;

  @NonNull
  public final TextView tvStockVideo;

  /**
   * This is androidx.viewpager.widget.ViewPager, not the ViewPager2 used by the preview layout, so
   * it takes a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPictureSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView bottomRecyclerView,
      @NonNull CheckedTextView btnAutoSideScrap, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvAlbumView, @NonNull RelativeLayout tabBarContainer,
      @NonNull TextView tvAlbumName, @NonNull TextView tvCanSelectCount,
      @NonNull TextView tvCountTips, @NonNull TextView tvGoNext,
      @NonNull TextView tvSingleSelectName, @NonNull TextView tvStockVideo,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomRecyclerView = bottomRecyclerView;
    this.btnAutoSideScrap = btnAutoSideScrap;
    this.ivClose = ivClose;
    this.rvAlbumView = rvAlbumView;
    this.tabBarContainer = tabBarContainer;
    this.tvAlbumName = tvAlbumName;
    this.tvCanSelectCount = tvCanSelectCount;
    this.tvCountTips = tvCountTips;
    this.tvGoNext = tvGoNext;
    this.tvSingleSelectName = tvSingleSelectName;
    this.tvStockVideo = tvStockVideo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which produces a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind receives the layout
    // root rather than the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all thirteen lookups: the first null breaks out
    // with id still set to that view's id, while success returns from inside.
    missingId: {
      id = R.id.bottomContainer;
      // ViewBindings.findChildViewById looks only among rootView's children, so an id placed on
      // the root itself is not matched.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomRecyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnAutoSideScrap;
      CheckedTextView btnAutoSideScrap = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSideScrap == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAlbumView;
      RecyclerView rvAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumView == null) {
        break missingId;
      }

      id = R.id.tabBarContainer;
      RelativeLayout tabBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabBarContainer == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvCanSelectCount;
      TextView tvCanSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSelectCount == null) {
        break missingId;
      }

      id = R.id.tvCountTips;
      // Example: if every earlier view exists but tvCountTips does not, the break happens here and
      // the exception message ends with the resource name for tvCountTips; no later view is
      // checked.
      TextView tvCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTips == null) {
        break missingId;
      }

      id = R.id.tvGoNext;
      TextView tvGoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNext == null) {
        break missingId;
      }

      id = R.id.tvSingleSelectName;
      TextView tvSingleSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSelectName == null) {
        break missingId;
      }

      id = R.id.tvStockVideo;
      TextView tvStockVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockVideo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout root to be that type; a different root
      // throws ClassCastException here.
      return new ActivityPictureSelectBinding((RelativeLayout) rootView, bottomContainer,
          bottomRecyclerView, btnAutoSideScrap, ivClose, rvAlbumView, tabBarContainer, tvAlbumName,
          tvCanSelectCount, tvCountTips, tvGoNext, tvSingleSelectName, tvStockVideo, viewPager);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
