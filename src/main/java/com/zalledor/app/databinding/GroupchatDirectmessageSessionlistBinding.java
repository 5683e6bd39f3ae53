/*
 * Holds direct references to the views of the groupchat_directmessage_sessionlist layout so
 * callers can reach them without repeated lookups. Callers get an instance in one of two ways:
 * through inflate, which inflates the layout and passes its root to bind, or by calling bind
 * directly on a root that was inflated elsewhere. bind looks up each required child by id and
 * builds the object through the private constructor. All fields are final and set once, so an
 * instance keeps pointing at the view tree it was bound to. A missing child stops binding with a
 * NullPointerException that names that id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatDirectmessageSessionlistBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout directMessageList;

  @NonNull
  public final EditText etDmReply;

  @NonNull
  public final ImageView ivComposeCamera;

  @NonNull
  public final ImageView ivComposePen;

  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RelativeLayout rlMemberCount;

  @NonNull
  public final TextView tvDmReply;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances only come from bind, which has already confirmed every argument is
   * non-null before it calls this.
   */
  private GroupchatDirectmessageSessionlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout directMessageList,
      @NonNull EditText etDmReply, @NonNull ImageView ivComposeCamera,
      @NonNull ImageView ivComposePen, @NonNull ConstraintLayout layoutReply,
      @NonNull NestedScrollView layoutScroll, @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull RelativeLayout rlMemberCount, @NonNull TextView tvDmReply,
      @NonNull TextView tvMemberCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.directMessageList = directMessageList;
    this.etDmReply = etDmReply;
    this.ivComposeCamera = ivComposeCamera;
    this.ivComposePen = ivComposePen;
    this.layoutReply = layoutReply;
    this.layoutScroll = layoutScroll;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.rlMemberCount = rlMemberCount;
    this.tvDmReply = tvDmReply;
    this.tvMemberCount = tvMemberCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatDirectmessageSessionlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatDirectmessageSessionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. The parent, when given, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.groupchat_directmessage_sessionlist, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatDirectmessageSessionlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first view that was not found. Lookups run in the order below and stop at the first
    // miss.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.direct_message_list;
      LinearLayout directMessageList = ViewBindings.findChildViewById(rootView, id);
      if (directMessageList == null) {
        break missingId;
      }

      id = R.id.et_dm_reply;
      EditText etDmReply = ViewBindings.findChildViewById(rootView, id);
      if (etDmReply == null) {
        break missingId;
      }

      id = R.id.iv_compose_camera;
      ImageView ivComposeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivComposeCamera == null) {
        break missingId;
      }

      id = R.id.iv_compose_pen;
      ImageView ivComposePen = ViewBindings.findChildViewById(rootView, id);
      if (ivComposePen == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      ConstraintLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rl_member_count;
      RelativeLayout rlMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_dm_reply;
      TextView tvDmReply = ViewBindings.findChildViewById(rootView, id);
      if (tvDmReply == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException for any other root view.
      return new GroupchatDirectmessageSessionlistBinding((RelativeLayout) rootView, arrow,
          directMessageList, etDmReply, ivComposeCamera, ivComposePen, layoutReply, layoutScroll,
          layoutSwipeRefresh, rlMemberCount, tvDmReply, tvMemberCount, viewLine);
    }
    // Turns the failing id into its resource name for the message. For example, if no et_dm_reply
    // view exists, the five earlier lookups pass, id still holds R.id.et_dm_reply, and the message
    // ends with the name ending in id/et_dm_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
