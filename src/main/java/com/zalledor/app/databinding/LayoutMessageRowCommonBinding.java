/*
 * Collects typed references to the views of the common message row layout, whose root is a
 * LinearLayout. inflate creates the layout and passes the root to bind. bind performs thirteen id
 * lookups in a fixed order and also exposes the root as layoutMessageRowCommon. Any null lookup
 * stops bind at once with a NullPointerException naming that id, so callers never get a holder
 * with a missing view. The holder keeps the found references and adds no state of its own.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * All public fields are final and non-null once built, so they can be read on every rebind of a
 * row without null checks.
 */
public final class LayoutMessageRowCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDirectMessage;

  @NonNull
  public final ImageView ivGroupChatScheduleTimer;

  @NonNull
  public final LinearLayout layoutCommentContent;

  @NonNull
  public final LinearLayout layoutDirectMessage;

  /**
   * This is the same LinearLayout as getRoot(), filled by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutMessageRowCommon;

  @NonNull
  public final LinearLayout messageItems;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDirectMessage;

  @NonNull
  public final TextView tvDirectMessageCount;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvScheduledMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, and bind passes the root both as rootView and as
   * layoutMessageRowCommon.
   */
  private LayoutMessageRowCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDirectMessage, @NonNull ImageView ivGroupChatScheduleTimer,
      @NonNull LinearLayout layoutCommentContent, @NonNull LinearLayout layoutDirectMessage,
      @NonNull LinearLayout layoutMessageRowCommon, @NonNull LinearLayout messageItems,
      @NonNull TextView tvChat, @NonNull TextView tvDateTime, @NonNull TextView tvDirectMessage,
      @NonNull TextView tvDirectMessageCount, @NonNull TextView tvMemberName,
      @NonNull TextView tvScheduledMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDirectMessage = ivDirectMessage;
    this.ivGroupChatScheduleTimer = ivGroupChatScheduleTimer;
    this.layoutCommentContent = layoutCommentContent;
    this.layoutDirectMessage = layoutDirectMessage;
    this.layoutMessageRowCommon = layoutMessageRowCommon;
    this.messageItems = messageItems;
    this.tvChat = tvChat;
    this.tvDateTime = tvDateTime;
    this.tvDirectMessage = tvDirectMessage;
    this.tvDirectMessageCount = tvDirectMessageCount;
    this.tvMemberName = tvMemberName;
    this.tvScheduledMessage = tvScheduledMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageRowCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageRowCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false. The parent only contributes layout params, and
    // addView attaches afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_row_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageRowCommonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The checks follow field order, so the earliest missing id is the one reported. If both
    // iv_avatar and tv_time are absent, the message names iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_direct_message;
      ImageView ivDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectMessage == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_schedule_timer;
      ImageView ivGroupChatScheduleTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupChatScheduleTimer == null) {
        break missingId;
      }

      id = R.id.layout_comment_content;
      LinearLayout layoutCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentContent == null) {
        break missingId;
      }

      id = R.id.layout_direct_message;
      LinearLayout layoutDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectMessage == null) {
        break missingId;
      }

      // There is no lookup or null check for the root. This step can fail only with
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutMessageRowCommon = (LinearLayout) rootView;

      id = R.id.message_items;
      LinearLayout messageItems = ViewBindings.findChildViewById(rootView, id);
      if (messageItems == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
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

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_message;
      TextView tvScheduledMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as layoutMessageRowCommon, so getRoot()
      // and that field are interchangeable.
      return new LayoutMessageRowCommonBinding((LinearLayout) rootView, ivAvatar, ivDirectMessage,
          ivGroupChatScheduleTimer, layoutCommentContent, layoutDirectMessage,
          layoutMessageRowCommon, messageItems, tvChat, tvDateTime, tvDirectMessage,
          tvDirectMessageCount, tvMemberName, tvScheduledMessage, tvTime);
    }
    // Reached only by a break. id still holds the failed lookup's id, which getResourceName
    // renders as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
