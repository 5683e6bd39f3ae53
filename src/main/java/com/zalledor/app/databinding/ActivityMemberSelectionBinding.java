/*
 * Binds the activity_member_selection layout to typed references, so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands the root to bind. bind finds each required child by id and passes them all to the private
 * constructor, or throws if one is absent. The object holds only final references, so it stays
 * tied to the one tree it was bound from. The root must be a SwipeRefreshLayout, and
 * layoutSwipeRefresh is that same root.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMemberSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to SwipeRefreshLayout, so a root of any other
   * type ends in ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar commonBaseframeProgress;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout layoutGroupName;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so the only instances come from bind, after every reference has been checked
   * non-null.
   */
  private ActivityMemberSelectionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar commonBaseframeProgress, @NonNull View headerDivider,
      @NonNull LinearLayout layoutGroupName, @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull RecyclerView rvMembers, @NonNull TextView tvMembers, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.commonBaseframeProgress = commonBaseframeProgress;
    this.headerDivider = headerDivider;
    this.layoutGroupName = layoutGroupName;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.rvMembers = rvMembers;
    this.tvMembers = tvMembers;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build the root's LayoutParams from, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams, and attaching
    // is done by hand below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_member_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the missing view's id.
    // Because checks run in this order, if tv_members and tv_to are both absent only tv_members is
    // reported.
    missingId: {
      id = R.id.common_baseframe_Progress;
      ProgressBar commonBaseframeProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeProgress == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.layout_group_name;
      LinearLayout layoutGroupName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupName == null) {
        break missingId;
      }

      // This cast runs before the rv_members, tv_members and tv_to lookups. A root that is not a
      // SwipeRefreshLayout therefore fails here with ClassCastException even when one of those
      // later views is also missing.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new ActivityMemberSelectionBinding((SwipeRefreshLayout) rootView,
          commonBaseframeProgress, headerDivider, layoutGroupName, layoutSwipeRefresh, rvMembers,
          tvMembers, tvTo);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_to produces a message
    // ending in ":id/tv_to".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
