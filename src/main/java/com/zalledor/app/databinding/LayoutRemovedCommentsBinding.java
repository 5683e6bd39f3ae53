/*
 * Binds the layout_removed_comments layout: an avatar image, four text views for member name,
 * comment time, deleted message and status, and the root reused as layoutUserInfo. bind looks the
 * children up in a fixed order, avatar first and status last, and on the first null it stops and
 * throws with that view's resource name. inflate always routes its new view through bind, so the
 * same checks apply whether the caller inflates or binds an existing view.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutRemovedCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Refers to the root RelativeLayout itself, not a nested layout.
   */
  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDeletedMessage;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private LayoutRemovedCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RelativeLayout layoutUserInfo,
      @NonNull TextView tvCommentTime, @NonNull TextView tvDeletedMessage,
      @NonNull TextView tvMemberName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutUserInfo = layoutUserInfo;
    this.tvCommentTime = tvCommentTime;
    this.tvDeletedMessage = tvDeletedMessage;
    this.tvMemberName = tvMemberName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemovedCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemovedCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_removed_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemovedCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no ID check guards it; a root that is not a
      // RelativeLayout throws ClassCastException.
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

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutRemovedCommentsBinding((RelativeLayout) rootView, ivAvatar, layoutUserInfo,
          tvCommentTime, tvDeletedMessage, tvMemberName, tvStatus);
    }
    // Reached only by a break, so id is the first lookup that failed; if tvMemberName is missing,
    // for instance, the message ends with package:id/tv_member_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
