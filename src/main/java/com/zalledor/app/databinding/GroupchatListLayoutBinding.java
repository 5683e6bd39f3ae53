/*
 * Binds the views of the group chat list layout to typed final fields so callers can reach them
 * without their own lookups. The layout's root is a RelativeLayout. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. bind finds each required
 * descendant by ID and wraps the included header in its own binding. If a required ID is absent,
 * bind throws a NullPointerException naming the first one it could not find. Once built, the
 * object holds fixed references and does no further lookups.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatListLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot returns it with its concrete RelativeLayout type rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCreateGroup;

  @NonNull
  public final TextView btnSearchGroup;

  @NonNull
  public final RecyclerView groupLeaderListRecycler;

  /**
   * This is the same object as the root view, not a separate child, because bind fills it by
   * casting rootView itself.
   */
  @NonNull
  public final RelativeLayout groupListLayout;

  @NonNull
  public final RecyclerView groupMemberListRecycler;

  /**
   * This is a nested binding over an included header rather than a plain View, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final GroupchatHeaderBinding groupchatHeader;

  @NonNull
  public final LinearLayout layoutCreateJoin;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final LinearLayout layoutSwnGroup;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBottombarSearch;

  @NonNull
  public final TextView tvGroupCreateMessage;

  /**
   * The constructor is private, so every instance comes through bind, after all the views passed
   * in have been found.
   */
  private GroupchatListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCreateGroup, @NonNull TextView btnSearchGroup,
      @NonNull RecyclerView groupLeaderListRecycler, @NonNull RelativeLayout groupListLayout,
      @NonNull RecyclerView groupMemberListRecycler,
      @NonNull GroupchatHeaderBinding groupchatHeader, @NonNull LinearLayout layoutCreateJoin,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull LinearLayout layoutSwnGroup,
      @NonNull ProgressBar listProgress, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBottombarSearch, @NonNull TextView tvGroupCreateMessage) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.btnSearchGroup = btnSearchGroup;
    this.groupLeaderListRecycler = groupLeaderListRecycler;
    this.groupListLayout = groupListLayout;
    this.groupMemberListRecycler = groupMemberListRecycler;
    this.groupchatHeader = groupchatHeader;
    this.layoutCreateJoin = layoutCreateJoin;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.layoutSwnGroup = layoutSwnGroup;
    this.listProgress = listProgress;
    this.scrollView = scrollView;
    this.tvBottombarSearch = tvBottombarSearch;
    this.tvGroupCreateMessage = tvGroupCreateMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater, so the parent only supplies layout parameters, and
    // root keeps pointing at this layout's own root rather than the parent. Attaching is done
    // separately below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.groupchat_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a null check breaks out of this labeled block,
    // id still holds the ID that was not found. Lookups run in a fixed order and stop at the first
    // miss, so only that one is reported.
    missingId: {
      id = R.id.btn_create_group;
      TextView btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.btn_search_group;
      TextView btnSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchGroup == null) {
        break missingId;
      }

      id = R.id.group_leader_list_recycler;
      RecyclerView groupLeaderListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupLeaderListRecycler == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child exists.
      RelativeLayout groupListLayout = (RelativeLayout) rootView;

      id = R.id.group_member_list_recycler;
      RecyclerView groupMemberListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberListRecycler == null) {
        break missingId;
      }

      id = R.id.groupchat_header;
      // The header is fetched as a plain View because it is handed to GroupchatHeaderBinding.bind;
      // any exception from that call passes out of this method unchanged.
      View groupchatHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupchatHeader == null) {
        break missingId;
      }
      GroupchatHeaderBinding binding_groupchatHeader = GroupchatHeaderBinding.bind(groupchatHeader);

      id = R.id.layout_create_join;
      LinearLayout layoutCreateJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateJoin == null) {
        break missingId;
      }

      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.layout_swn_group;
      LinearLayout layoutSwnGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwnGroup == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bottombar_search;
      TextView tvBottombarSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBottombarSearch == null) {
        break missingId;
      }

      id = R.id.tv_group_create_message;
      TextView tvGroupCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCreateMessage == null) {
        break missingId;
      }

      // This is reached only when every lookup above found its view.
      return new GroupchatListLayoutBinding((RelativeLayout) rootView, btnCreateGroup,
          btnSearchGroup, groupLeaderListRecycler, groupListLayout, groupMemberListRecycler,
          binding_groupchatHeader, layoutCreateJoin, layoutSwipeRefresh, layoutSwnGroup,
          listProgress, scrollView, tvBottombarSearch, tvGroupCreateMessage);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, a missing
    // scroll view gives the message "Missing required view with ID:
    // com.zalledor.app:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
