/*
 * Binds the layout_attendees layout, whose SwipeRefreshLayout root holds a RecyclerView, a
 * progress bar and an empty-state LinearLayout with an image and two texts. inflate creates the
 * tree, and bind resolves six children by ID and reports the first missing one by name. The
 * swipe-refresh field is the root itself rather than a child.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutAttendeesBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView attendeesRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutNoAttendees;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, since the root is not
   * searched among its own children.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCreateList;

  @NonNull
  public final TextView tvEmptyAttendees;

  private LayoutAttendeesBinding(
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @NonNull RecyclerView attendeesRecyclerView, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutNoAttendees, @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCreateList,
      @NonNull TextView tvEmptyAttendees) {
    this.rootView = rootView;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.imageView = imageView;
    this.layoutNoAttendees = layoutNoAttendees;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.progressBar = progressBar;
    this.tvCreateList = tvCreateList;
    this.tvEmptyAttendees = tvEmptyAttendees;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendeesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up, so breaking out leaves id naming the failed
    // view. Lookups stop at the first gap, so only one missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.attendeesRecyclerView;
      RecyclerView attendeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_no_attendees;
      LinearLayout layoutNoAttendees = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAttendees == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root of another type throws ClassCastException before
      // progress_bar, tv_create_list and tv_empty_attendees are checked.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_create_list;
      TextView tvCreateList = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateList == null) {
        break missingId;
      }

      id = R.id.tv_empty_attendees;
      TextView tvEmptyAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAttendees == null) {
        break missingId;
      }

      return new LayoutAttendeesBinding((SwipeRefreshLayout) rootView, attendeesRecyclerView,
          imageView, layoutNoAttendees, layoutSwipeRefresh, progressBar, tvCreateList,
          tvEmptyAttendees);
    }
    // getResourceName turns the ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
