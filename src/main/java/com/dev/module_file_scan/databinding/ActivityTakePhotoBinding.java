/*
 * Wraps the activity_take_photo layout in a ViewBinding that exposes the camera preview, two
 * constraint containers and the back, flash, pick-photo and shutter controls as final fields. Both
 * inflate methods inflate the layout without attaching it, add the root to the parent only if
 * asked, and then pass the root to bind. bind looks up each child by id in a fixed order. It
 * either returns a fully filled instance or throws at the first id it cannot find, so no field is
 * left null.
 */
package com.dev.module_file_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_file_scan.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final AppCompatTextView ivPickPhoto;

  @NonNull
  public final ImageView ivShutter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlash, @NonNull AppCompatTextView ivPickPhoto,
      @NonNull ImageView ivShutter) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.clBottom = clBottom;
    this.constraintLayout2 = constraintLayout2;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivPickPhoto = ivPickPhoto;
    this.ivShutter = ivShutter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch is never reached from
    // this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
    // itself rather than the parent; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // id always holds the id tried most recently, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below it, and only the return
    // at its end avoids the throw.
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivPickPhoto;
      AppCompatTextView ivPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPickPhoto == null) {
        break missingId;
      }

      id = R.id.ivShutter;
      ImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
      if (ivShutter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException even after all seven lookups succeed.
      return new ActivityTakePhotoBinding((ConstraintLayout) rootView, cameraPreview, clBottom,
          constraintLayout2, ivBack, ivFlash, ivPickPhoto, ivShutter);
    }
    // Example: if ivFlash is absent, id still equals R.id.ivFlash at the break, and the message
    // carries its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
