/*
 * Wraps the camera screen layout so that callers get typed references to its preview surface,
 * three buttons and two guidelines. Instances come only from inflate, which inflates the layout
 * resource and passes the root to bind, or from calling bind on a root that was already inflated.
 * bind finds every required child before the private constructor runs, so a returned instance
 * never holds a null view. If a child is absent, bind throws a NullPointerException that names the
 * first missing resource.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Every view field is public and final, is set once in the constructor and never changes, and
 * belongs to the view tree returned by getRoot.
 */
public final class GroupchatCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button imageCaptureButton;

  @NonNull
  public final Button toggleButton;

  @NonNull
  public final Guideline verticalCenterline;

  @NonNull
  public final Guideline verticalCenterline1;

  @NonNull
  public final Button videoCaptureButton;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * The constructor is private, so every instance passes through bind's lookups, and each argument
   * is known to be non-null.
   */
  private GroupchatCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button imageCaptureButton, @NonNull Button toggleButton,
      @NonNull Guideline verticalCenterline, @NonNull Guideline verticalCenterline1,
      @NonNull Button videoCaptureButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.imageCaptureButton = imageCaptureButton;
    this.toggleButton = toggleButton;
    this.verticalCenterline = verticalCenterline;
    this.verticalCenterline1 = verticalCenterline1;
    this.videoCaptureButton = videoCaptureButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards. This lets
    // parent supply layout params while bind still receives the layout's own root, not the parent
    // that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.groupchat_camera_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatCameraLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that was not found. For
      // example, if only toggle_button is absent, id equals R.id.toggle_button and the message
      // ends in ":id/toggle_button".
      id = R.id.image_capture_button;
      Button imageCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      Button toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.vertical_centerline;
      Guideline verticalCenterline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterline == null) {
        break missingId;
      }

      id = R.id.vertical_centerline_1;
      Guideline verticalCenterline1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterline1 == null) {
        break missingId;
      }

      id = R.id.video_capture_button;
      Button videoCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, when the layout's root
      // is not a ConstraintLayout.
      return new GroupchatCameraLayoutBinding((ConstraintLayout) rootView, imageCaptureButton,
          toggleButton, verticalCenterline, verticalCenterline1, videoCaptureButton, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
