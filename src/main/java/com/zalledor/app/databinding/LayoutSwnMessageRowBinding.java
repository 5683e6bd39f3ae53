/*
 * Binds the layout_swn_message_row layout, a LinearLayout row holding an avatar, an attachment
 * container, a user-info block, a divider and four text views for member name, message text, title
 * and time. bind resolves seven children by ID in a fixed order and reuses the root as
 * layoutMessageRow; the first child that cannot be found stops the binding and is named in the
 * thrown exception. inflate hands its view to bind, so both entry points apply the same checks.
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

public final class LayoutSwnMessageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutMessageAttachment;

  @NonNull
  public final LinearLayout layoutMessageRow;

  /**
   * Unlike the bindings for the removed-comments layouts, this layoutUserInfo is a nested child
   * found by ID, not the root.
   */
  @NonNull
  public final RelativeLayout layoutUserInfo;

  /**
   * Typed as a plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View messageRowDivider;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind constructs this, passing views that have all been checked non-null.
   */
  private LayoutSwnMessageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutMessageAttachment, @NonNull LinearLayout layoutMessageRow,
      @NonNull RelativeLayout layoutUserInfo, @NonNull View messageRowDivider,
      @NonNull TextView tvMemberName, @NonNull TextView tvMessageText,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutMessageAttachment = layoutMessageAttachment;
    this.layoutMessageRow = layoutMessageRow;
    this.layoutUserInfo = layoutUserInfo;
    this.messageRowDivider = messageRowDivider;
    this.tvMemberName = tvMemberName;
    this.tvMessageText = tvMessageText;
    this.tvMessageTitle = tvMessageTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwnMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwnMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does it below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_swn_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwnMessageRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_avatar, layout_message_attachment, layout_user_info,
    // message_row_divider, tv_member_name, tv_message_text, tv_message_title, tv_time; id always
    // holds the current one, so a break names the first view that is absent.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_message_attachment;
      LinearLayout layoutMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageAttachment == null) {
        break missingId;
      }

      // The row container is the root itself and is cast, not searched for; a root of another type
      // throws ClassCastException.
      LinearLayout layoutMessageRow = (LinearLayout) rootView;

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.message_row_divider;
      View messageRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageRowDivider == null) {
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

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutSwnMessageRowBinding((LinearLayout) rootView, ivAvatar,
          layoutMessageAttachment, layoutMessageRow, layoutUserInfo, messageRowDivider,
          tvMemberName, tvMessageText, tvMessageTitle, tvTime);
    }
    // For a row lacking the title view, this builds "Missing required view with ID:
    // package:id/tv_message_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
