/*
 * Wraps a groupchat_messages_details view tree rooted at a RelativeLayout, holding its
 * swipe-refresh container, its nested scroll view and a nested binding for the comment bottom bar.
 * inflate builds the tree and passes the root to bind, which looks up the three children in order
 * and either constructs the object or throws naming the first absent id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatMessagesDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  /**
   * Not a view but a second binding object, built from the bottom-bar view during bind, so the
   * bar's own children are reached through it.
   */
  @NonNull
  public final LayoutCommentBottomBarBinding messageBottomBar;

  @NonNull
  public final NestedScrollView messageDetailScrollView;

  private GroupchatMessagesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull LayoutCommentBottomBarBinding messageBottomBar,
      @NonNull NestedScrollView messageDetailScrollView) {
    this.rootView = rootView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.messageBottomBar = messageBottomBar;
    this.messageDetailScrollView = messageDetailScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the RelativeLayout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.groupchat_messages_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatMessagesDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.message_bottom_bar;
      View messageBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBottomBar == null) {
        break missingId;
      }
      // The included bar is wrapped here, before the scroll view is looked up; any exception
      // thrown by LayoutCommentBottomBarBinding.bind propagates out of this method directly
      // instead of reaching the missing-id message below.
      LayoutCommentBottomBarBinding binding_messageBottomBar = LayoutCommentBottomBarBinding.bind(messageBottomBar);

      id = R.id.message_detail_scroll_view;
      NestedScrollView messageDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailScrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new GroupchatMessagesDetailsBinding((RelativeLayout) rootView, layoutSwipeRefresh,
          binding_messageBottomBar, messageDetailScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
