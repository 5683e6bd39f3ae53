/*
 * Turns the groupchat_events layout into one object whose final fields point at its views,
 * including the list, progress bar and swipe-refresh container. The inflate methods create the
 * view tree and pass its root to bind. bind checks each required child in order and throws on the
 * first one that is missing. The swipe-refresh field is not looked up at all because it is the
 * root itself.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Built only through bind, so a returned instance holds non-null references to all its views.
 */
public final class GroupchatEventsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivPhotoDefault;

  @NonNull
  public final RelativeLayout layoutDeleteEvents;

  @NonNull
  public final RelativeLayout layoutEvents;

  @NonNull
  public final LinearLayout layoutNewEvent;

  /**
   * Refers to the same object as rootView, since bind uses the root for this field; calling
   * getRoot() or reading this field gives the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvAddIcal;

  @NonNull
  public final TextView tvDeleteCancel;

  @NonNull
  public final TextView tvDeleteEvents;

  @NonNull
  public final TextView tvNewEvent;

  @NonNull
  public final TextView tvNewEventLeader;

  @NonNull
  public final TextView tvNewEventMessage;

  private GroupchatEventsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivPhotoDefault, @NonNull RelativeLayout layoutDeleteEvents,
      @NonNull RelativeLayout layoutEvents, @NonNull LinearLayout layoutNewEvent,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvEvents, @NonNull TextView tvAddIcal, @NonNull TextView tvDeleteCancel,
      @NonNull TextView tvDeleteEvents, @NonNull TextView tvNewEvent,
      @NonNull TextView tvNewEventLeader, @NonNull TextView tvNewEventMessage) {
    this.rootView = rootView;
    this.ivPhotoDefault = ivPhotoDefault;
    this.layoutDeleteEvents = layoutDeleteEvents;
    this.layoutEvents = layoutEvents;
    this.layoutNewEvent = layoutNewEvent;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.progressBar = progressBar;
    this.rvEvents = rvEvents;
    this.tvAddIcal = tvAddIcal;
    this.tvDeleteCancel = tvDeleteCancel;
    this.tvDeleteEvents = tvDeleteEvents;
    this.tvNewEvent = tvNewEvent;
    this.tvNewEventLeader = tvNewEventLeader;
    this.tvNewEventMessage = tvNewEventMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static GroupchatEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while parent still shapes the layout
    // params; any attaching is done just below.
    View root = inflater.inflate(R.layout.groupchat_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child under rootView and throws NullPointerException naming the first id it
   * cannot find, so callers never receive a binding with a missing view.
   */
  @NonNull
  public static GroupchatEventsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A break out of this block jumps to the throw after it, and id at that point names the lookup
    // that failed.
    missingId: {
      id = R.id.iv_photo_default;
      ImageView ivPhotoDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDefault == null) {
        break missingId;
      }

      id = R.id.layout_delete_events;
      RelativeLayout layoutDeleteEvents = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteEvents == null) {
        break missingId;
      }

      id = R.id.layout_events;
      RelativeLayout layoutEvents = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvents == null) {
        break missingId;
      }

      id = R.id.layout_new_event;
      LinearLayout layoutNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewEvent == null) {
        break missingId;
      }

      // Uses the root as it is instead of searching for it, since the child lookups start below
      // the root and would not match it. This cast throws ClassCastException if the layout's root
      // is not a SwipeRefreshLayout.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tv_add_ical;
      TextView tvAddIcal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIcal == null) {
        break missingId;
      }

      id = R.id.tv_delete_cancel;
      TextView tvDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_events;
      TextView tvDeleteEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEvents == null) {
        break missingId;
      }

      id = R.id.tv_new_event;
      TextView tvNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEvent == null) {
        break missingId;
      }

      id = R.id.tv_new_event_leader;
      TextView tvNewEventLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEventLeader == null) {
        break missingId;
      }

      id = R.id.tv_new_event_message;
      TextView tvNewEventMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEventMessage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through layoutSwipeRefresh, so both
      // fields end up holding the same view.
      return new GroupchatEventsBinding((SwipeRefreshLayout) rootView, ivPhotoDefault,
          layoutDeleteEvents, layoutEvents, layoutNewEvent, layoutSwipeRefresh, progressBar,
          rvEvents, tvAddIcal, tvDeleteCancel, tvDeleteEvents, tvNewEvent, tvNewEventLeader,
          tvNewEventMessage);
    }
    // The message carries the full resource name, for example the package, type and entry for
    // rv_events if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
