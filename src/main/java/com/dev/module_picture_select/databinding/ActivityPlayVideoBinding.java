/*
 * Gives typed access to the views of the activity_play_video layout: a ConstraintLayout root
 * holding a close image, a RelativeLayout tab bar and a VideoView. inflate() builds the layout and
 * passes its root to bind(), which looks up each of the three children by id and either returns a
 * binding with all fields set or throws naming the first missing one.
 */
package com.dev.module_picture_select.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_picture_select.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout tabBarContainer;

  @NonNull
  public final VideoView videoView;

  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout tabBarContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabBarContainer = tabBarContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand so root stays the layout's own root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of the labeled block with id holding that view's id;
    // checking order is ivClose, tabBarContainer, then videoView, so a layout missing both of the
    // last two reports tabBarContainer.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tabBarContainer;
      RelativeLayout tabBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabBarContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, ivClose, tabBarContainer,
          videoView);
    }
    // Reached only after a break; the resource name lets the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
