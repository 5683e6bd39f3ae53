/*
 * Binds the layout_removed_comments_item layout, giving typed access to an avatar, an attachment
 * container, and comment text, status, time and name views. bind resolves six children by ID in a
 * fixed order and treats the root as layoutUserInfo; the first child not found aborts the block
 * and is reported by resource name. Both inflate overloads delegate to bind after inflating, so a
 * layout missing any of these IDs fails at creation rather than when a field is used.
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

public final class LayoutRemovedCommentsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The view with ID layout_comment_attachment must be a LinearLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCommentAttachment;

  /**
   * Same RelativeLayout as the root, unlike LayoutSwnMessageRowBinding, where layoutUserInfo is a
   * child found by ID.
   */
  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentStatus;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only way to build an instance, and it passes only non-null views.
   */
  private LayoutRemovedCommentsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutCommentAttachment,
      @NonNull RelativeLayout layoutUserInfo, @NonNull TextView tvComment,
      @NonNull TextView tvCommentStatus, @NonNull TextView tvCommentTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutCommentAttachment = layoutCommentAttachment;
    this.layoutUserInfo = layoutUserInfo;
    this.tvComment = tvComment;
    this.tvCommentStatus = tvCommentStatus;
    this.tvCommentTime = tvCommentTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemovedCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemovedCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_removed_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemovedCommentsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_avatar, layout_comment_attachment, tv_comment, tv_comment_status,
    // tv_comment_time, tv_name; with two views missing, only the earlier one is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_comment_attachment;
      LinearLayout layoutCommentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentAttachment == null) {
        break missingId;
      }

      RelativeLayout layoutUserInfo = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_status;
      TextView tvCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutRemovedCommentsItemBinding((RelativeLayout) rootView, ivAvatar,
          layoutCommentAttachment, layoutUserInfo, tvComment, tvCommentStatus, tvCommentTime,
          tvName);
    }
    // Turns the stored int ID back into its name for the message, such as
    // package:id/tv_comment_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
