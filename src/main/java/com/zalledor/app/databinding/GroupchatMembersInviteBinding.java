/*
 * Binds the groupchat_members_invite layout, whose root must be a RelativeLayout, to typed fields
 * for eleven looked-up child views plus the root. inflate hands the inflated root to bind, which
 * resolves the IDs in a fixed order and only then calls the private constructor, so a partly
 * filled binding never exists. The root is stored twice, as rootView and as layoutMembersInvite. A
 * missing view makes bind throw with that view's resource name.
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

public final class GroupchatMembersInviteBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as RelativeLayout; it is the same object as
   * layoutMembersInvite.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIvShare;

  @NonNull
  public final ImageView ivTrLogo;

  /**
   * Declared as ImageView, as are layoutText and layoutTwitter, so the elements with IDs
   * layout_email, layout_text and layout_twitter must be ImageViews or subclasses, or bind fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final ImageView layoutEmail;

  /**
   * Not found by lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout layoutMembersInvite;

  @NonNull
  public final ImageView layoutText;

  @NonNull
  public final ImageView layoutTwitter;

  @NonNull
  public final RelativeLayout shareGroupCode;

  @NonNull
  public final RelativeLayout shareQuickAdd;

  @NonNull
  public final TextView tvInviteGroupId;

  @NonNull
  public final TextView tvNonSpUsers;

  @NonNull
  public final TextView tvQuickAdd;

  @NonNull
  public final TextView tvShareGroupCode;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and it stores the references
   * without checks.
   */
  private GroupchatMembersInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIvShare, @NonNull ImageView ivTrLogo, @NonNull ImageView layoutEmail,
      @NonNull RelativeLayout layoutMembersInvite, @NonNull ImageView layoutText,
      @NonNull ImageView layoutTwitter, @NonNull RelativeLayout shareGroupCode,
      @NonNull RelativeLayout shareQuickAdd, @NonNull TextView tvInviteGroupId,
      @NonNull TextView tvNonSpUsers, @NonNull TextView tvQuickAdd,
      @NonNull TextView tvShareGroupCode) {
    this.rootView = rootView;
    this.ivIvShare = ivIvShare;
    this.ivTrLogo = ivTrLogo;
    this.layoutEmail = layoutEmail;
    this.layoutMembersInvite = layoutMembersInvite;
    this.layoutText = layoutText;
    this.layoutTwitter = layoutTwitter;
    this.shareGroupCode = shareGroupCode;
    this.shareQuickAdd = shareQuickAdd;
    this.tvInviteGroupId = tvInviteGroupId;
    this.tvNonSpUsers = tvNonSpUsers;
    this.tvQuickAdd = tvQuickAdd;
    this.tvShareGroupCode = tvShareGroupCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatMembersInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMembersInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, so inflate returns this layout's root for bind
    // instead of the parent; with attachToParent true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.groupchat_members_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatMembersInviteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding that lookup's ID. For example, if share_quick_add
    // is absent, the views looked up after it are never checked and the message names
    // share_quick_add.
    missingId: {
      id = R.id.iv_iv_share;
      ImageView ivIvShare = ViewBindings.findChildViewById(rootView, id);
      if (ivIvShare == null) {
        break missingId;
      }

      id = R.id.iv_tr_logo;
      ImageView ivTrLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTrLogo == null) {
        break missingId;
      }

      id = R.id.layout_email;
      ImageView layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception, but only once the three
      // lookups above have succeeded.
      RelativeLayout layoutMembersInvite = (RelativeLayout) rootView;

      id = R.id.layout_text;
      ImageView layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layout_twitter;
      ImageView layoutTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwitter == null) {
        break missingId;
      }

      id = R.id.share_group_code;
      RelativeLayout shareGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (shareGroupCode == null) {
        break missingId;
      }

      id = R.id.share_quick_add;
      RelativeLayout shareQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (shareQuickAdd == null) {
        break missingId;
      }

      id = R.id.tv_invite_group_id;
      TextView tvInviteGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteGroupId == null) {
        break missingId;
      }

      id = R.id.tv_non_sp_users;
      TextView tvNonSpUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNonSpUsers == null) {
        break missingId;
      }

      id = R.id.tv_quick_add;
      TextView tvQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAdd == null) {
        break missingId;
      }

      id = R.id.tv_share_group_code;
      TextView tvShareGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroupCode == null) {
        break missingId;
      }

      // Casts the same root a second time, so the rootView field and layoutMembersInvite refer to
      // one object.
      return new GroupchatMembersInviteBinding((RelativeLayout) rootView, ivIvShare, ivTrLogo,
          layoutEmail, layoutMembersInvite, layoutText, layoutTwitter, shareGroupCode, shareQuickAdd,
          tvInviteGroupId, tvNonSpUsers, tvQuickAdd, tvShareGroupCode);
    }
    // Maps the integer ID left by the failed lookup to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
