/*
 * Wraps one inflated groupchat_members_row view tree and holds typed references to fourteen views
 * beneath its root: three ImageViews, four LinearLayouts, six TextViews and one plain View.
 * Control runs from inflate to bind to the private constructor, and callers holding an already
 * inflated row can call bind directly. bind is the only place the references are looked up, so
 * once an instance exists every field is set and never changes. A missing child makes bind throw
 * instead of returning a partly filled object.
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

public final class GroupchatMembersRowBinding implements ViewBinding {
  /**
   * Root of the row, kept private and handed out only through getRoot; bind casts it to
   * LinearLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final child references let callers reach views without findViewById; none can be null
   * because bind checks each one before construction.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNonSpUser;

  @NonNull
  public final LinearLayout layoutAcceptReject;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutMembersView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptRejectHeader;

  @NonNull
  public final TextView tvAliasRole;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberRole;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private GroupchatMembersRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivNew, @NonNull ImageView ivNonSpUser,
      @NonNull LinearLayout layoutAcceptReject, @NonNull LinearLayout layoutBtns,
      @NonNull LinearLayout layoutMembers, @NonNull LinearLayout layoutMembersView,
      @NonNull TextView tvAccept, @NonNull TextView tvAcceptRejectHeader,
      @NonNull TextView tvAliasRole, @NonNull TextView tvDecline, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberRole, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNew = ivNew;
    this.ivNonSpUser = ivNonSpUser;
    this.layoutAcceptReject = layoutAcceptReject;
    this.layoutBtns = layoutBtns;
    this.layoutMembers = layoutMembers;
    this.layoutMembersView = layoutMembersView;
    this.tvAccept = tvAccept;
    this.tvAcceptRejectHeader = tvAcceptRejectHeader;
    this.tvAliasRole = tvAliasRole;
    this.tvDecline = tvDecline;
    this.tvMemberName = tvMemberName;
    this.tvMemberRole = tvMemberRole;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatMembersRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMembersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view; attaching is done separately below so bind always receives the row
    // root rather than the parent.
    View root = inflater.inflate(R.layout.groupchat_members_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatMembersRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below and skips construction; only
    // a full pass reaches the return.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the views below rootView; the lookups run in a fixed order and
      // the first null ends the pass, so later ids are never checked.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_non_sp_user;
      ImageView ivNonSpUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNonSpUser == null) {
        break missingId;
      }

      id = R.id.layout_accept_reject;
      LinearLayout layoutAcceptReject = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcceptReject == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.layout_members_view;
      LinearLayout layoutMembersView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembersView == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_accept_reject_header;
      TextView tvAcceptRejectHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptRejectHeader == null) {
        break missingId;
      }

      id = R.id.tv_alias_role;
      TextView tvAliasRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasRole == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_role;
      TextView tvMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRole == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new GroupchatMembersRowBinding((LinearLayout) rootView, ivAvatar, ivNew, ivNonSpUser,
          layoutAcceptReject, layoutBtns, layoutMembers, layoutMembersView, tvAccept,
          tvAcceptRejectHeader, tvAliasRole, tvDecline, tvMemberName, tvMemberRole, viewDivider);
    }
    // Example: if tv_decline is absent, the ten lookups before it succeed, id still holds
    // R.id.tv_decline, and getResourceName turns it into a package:id/entry name ending in
    // tv_decline for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
