/*
 * Binds the view_time_line layout, a LinearLayout root holding the trimmer's playback, timeline
 * and control views, into one object with a typed final field per child. inflate() creates the
 * view tree and hands it to bind(). bind() looks up each required child by resource id in a fixed
 * order and builds the binding only when all sixteen are found. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.quadetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetra.R;
import com.quadetra.view.ProgressBarView;
import com.quadetra.view.RangeSeekBarView;
import com.quadetra.view.TimeLineView;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * views of the tree it was built from.
 */
public final class ViewTimeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final SeekBar handlerTop;

  @NonNull
  public final AppCompatImageView iconVideoPlay;

  /**
   * Holds the RelativeLayout that bind() looks up under R.id.layout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeSelection;

  @NonNull
  public final RangeSeekBarView timeLineBar;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final RelativeLayout timeText;

  @NonNull
  public final ProgressBarView timeVideoView;

  @NonNull
  public final VideoView videoLoader;

  private ViewTimeLineBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btUpload, @NonNull SeekBar handlerTop,
      @NonNull AppCompatImageView iconVideoPlay, @NonNull RelativeLayout layout_2,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull View lineTop,
      @NonNull ProgressBar progressCircular, @NonNull TextView textSize, @NonNull TextView textTime,
      @NonNull TextView textTimeSelection, @NonNull RangeSeekBarView timeLineBar,
      @NonNull TimeLineView timeLineView, @NonNull RelativeLayout timeText,
      @NonNull ProgressBarView timeVideoView, @NonNull VideoView videoLoader) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btUpload = btUpload;
    this.handlerTop = handlerTop;
    this.iconVideoPlay = iconVideoPlay;
    this.layout_2 = layout_2;
    this.layoutSurfaceView = layoutSurfaceView;
    this.lineTop = lineTop;
    this.progressCircular = progressCircular;
    this.textSize = textSize;
    this.textTime = textTime;
    this.textTimeSelection = textTimeSelection;
    this.timeLineBar = timeLineBar;
    this.timeLineView = timeLineView;
    this.timeText = timeText;
    this.timeVideoView = timeVideoView;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout attributes until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still builds layout params from parent but returns the
    // inflated root, which bind() needs; addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeLineBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and breaks out of the
    // labelled block, it still holds the id that was missing.
    int id;
    // Each null check breaks out of this block to the error path below; only a full pass reaches
    // the return. For example, if textTime is absent, the first nine lookups succeed, id stays at
    // R.id.textTime, and the exception names that resource.
    missingId: {
      id = R.id.btCancel;
      // The lookup returns null when no view with this id is found below rootView; the result is
      // cast to the local variable's type, so a view of another class fails with
      // ClassCastException.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btUpload;
      Button btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.handlerTop;
      SeekBar handlerTop = ViewBindings.findChildViewById(rootView, id);
      if (handlerTop == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      AppCompatImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.lineTop;
      // lineTop is typed as a plain View, so any view class under that id is accepted.
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTimeSelection;
      TextView textTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSelection == null) {
        break missingId;
      }

      id = R.id.timeLineBar;
      RangeSeekBarView timeLineBar = ViewBindings.findChildViewById(rootView, id);
      if (timeLineBar == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeText;
      RelativeLayout timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeVideoView;
      ProgressBarView timeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (timeVideoView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      VideoView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      // getRoot() returns this cast root, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewTimeLineBinding((LinearLayout) rootView, btCancel, btUpload, handlerTop,
          iconVideoPlay, layout2, layoutSurfaceView, lineTop, progressCircular, textSize, textTime,
          textTimeSelection, timeLineBar, timeLineView, timeText, timeVideoView, videoLoader);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
