/*
 * Binds the activity_video_trimmer layout, whose root view is itself a VideoTrimmerView, so the
 * binding exposes that one view both through getRoot() and as videoFrameTimeLine. Callers either
 * inflate a new tree with inflate() or wrap an already inflated root with bind().
 */
package com.quadetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetra.R;
import com.quadetra.VideoTrimmerView;

public final class ActivityVideoTrimmerBinding implements ViewBinding {
  @NonNull
  private final VideoTrimmerView rootView;

  @NonNull
  public final VideoTrimmerView videoFrameTimeLine;

  private ActivityVideoTrimmerBinding(@NonNull VideoTrimmerView rootView,
      @NonNull VideoTrimmerView videoFrameTimeLine) {
    this.rootView = rootView;
    this.videoFrameTimeLine = videoFrameTimeLine;
  }

  @Override
  @NonNull
  public VideoTrimmerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later gives the root layout params from parent while still
    // returning the root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound, so this cast fails with ClassCastException if the root is
    // not a VideoTrimmerView.
    VideoTrimmerView videoFrameTimeLine = (VideoTrimmerView) rootView;

    return new ActivityVideoTrimmerBinding((VideoTrimmerView) rootView, videoFrameTimeLine);
  }
}
