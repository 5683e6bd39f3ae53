/*
 * Wraps an inflated user-info layout and exposes its child views as final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id in a fixed order and passes them all to the
 * private constructor. An instance can only come from bind, so every field is non-null once one
 * exists, and a missing child aborts with an exception naming the absent id. getRoot returns the
 * same root view that bind received.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutUserInfoBinding implements ViewBinding {
  /**
   * Root view passed to bind and returned by getRoot; it is the same object as layoutUserInfo.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentUpEdit;

  @NonNull
  public final ImageView ivCommentsEdit;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layoutDirectMessage;

  @NonNull
  public final LinearLayout layoutMessageAttachment;

  /**
   * Not looked up by id: bind stores the cast root itself here, so this always equals rootView.
   */
  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDeletedMessage;

  @NonNull
  public final TextView tvDirectMessage;

  @NonNull
  public final TextView tvDirectMessageCount;

  @NonNull
  public final TextView tvLeaveGroup;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvSeeMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores
   * references and checks nothing itself.
   */
  private LayoutUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCommentUpEdit, @NonNull ImageView ivCommentsEdit,
      @NonNull ImageView ivEdit, @NonNull LinearLayout layoutDirectMessage,
      @NonNull LinearLayout layoutMessageAttachment, @NonNull RelativeLayout layoutUserInfo,
      @NonNull TextView tvCommentTime, @NonNull TextView tvDeletedMessage,
      @NonNull TextView tvDirectMessage, @NonNull TextView tvDirectMessageCount,
      @NonNull TextView tvLeaveGroup, @NonNull TextView tvMemberName,
      @NonNull TextView tvMessageText, @NonNull TextView tvSeeMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCommentUpEdit = ivCommentUpEdit;
    this.ivCommentsEdit = ivCommentsEdit;
    this.ivEdit = ivEdit;
    this.layoutDirectMessage = layoutDirectMessage;
    this.layoutMessageAttachment = layoutMessageAttachment;
    this.layoutUserInfo = layoutUserInfo;
    this.tvCommentTime = tvCommentTime;
    this.tvDeletedMessage = tvDeletedMessage;
    this.tvDirectMessage = tvDirectMessage;
    this.tvDirectMessageCount = tvDirectMessageCount;
    this.tvLeaveGroup = tvLeaveGroup;
    this.tvMemberName = tvMemberName;
    this.tvMessageText = tvMessageText;
    this.tvSeeMessage = tvSeeMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params; attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and the block is left, id still holds
    // the id that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path below, and reaching the
    // return means every lookup succeeded. Lookups run in field order and stop at the first null,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_up_edit;
      ImageView ivCommentUpEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUpEdit == null) {
        break missingId;
      }

      id = R.id.iv_comments_edit;
      ImageView ivCommentsEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_direct_message;
      LinearLayout layoutDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectMessage == null) {
        break missingId;
      }

      id = R.id.layout_message_attachment;
      LinearLayout layoutMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageAttachment == null) {
        break missingId;
      }

      // The root's own id is not searched for, since findChildViewById looks only at views beneath
      // rootView; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutUserInfo = (RelativeLayout) rootView;

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_deleted_message;
      TextView tvDeletedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletedMessage == null) {
        break missingId;
      }

      id = R.id.tv_direct_message;
      TextView tvDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectMessage == null) {
        break missingId;
      }

      id = R.id.tv_direct_message_count;
      TextView tvDirectMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_leave_group;
      TextView tvLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveGroup == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_see_message;
      TextView tvSeeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutUserInfoBinding((RelativeLayout) rootView, ivAvatar, ivCommentUpEdit,
          ivCommentsEdit, ivEdit, layoutDirectMessage, layoutMessageAttachment, layoutUserInfo,
          tvCommentTime, tvDeletedMessage, tvDirectMessage, tvDirectMessageCount, tvLeaveGroup,
          tvMemberName, tvMessageText, tvSeeMessage, tvTime);
    }
    // Turns the numeric id into its full resource name for the message. For example, if iv_avatar
    // is found but iv_comment_up_edit is not, id still holds R.id.iv_comment_up_edit, and the
    // message ends with a name ending in id/iv_comment_up_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
