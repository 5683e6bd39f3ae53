/*
 * Binds the member-list item layout. inflate builds the tree, bind resolves the seven required
 * children by id and takes the root itself, and the private constructor stores them as final
 * fields. Because the only way to construct one runs through bind, a held instance has every field
 * non-null, and the first missing child stops binding with an exception naming its id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class MemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivRemoveMember;

  /**
   * Same object as the root: bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutMembers;

  @NonNull
  public final TextView tvAliasRole;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberRole;

  @NonNull
  public final View viewDivider;

  private MemberListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivNew, @NonNull ImageView ivRemoveMember,
      @NonNull ConstraintLayout layoutMembers, @NonNull TextView tvAliasRole,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberRole, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNew = ivNew;
    this.ivRemoveMember = ivRemoveMember;
    this.layoutMembers = layoutMembers;
    this.tvAliasRole = tvAliasRole;
    this.tvMemberName = tvMemberName;
    this.tvMemberRole = tvMemberRole;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; attaching, when requested, happens
    // through addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first and breaks out on null, so the error path knows which id failed.
    // For example, if iv_new is absent, id still holds R.id.iv_new and no later lookups run.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_remove_member;
      ImageView ivRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMember == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because child lookup never matches rootView
      // itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutMembers = (ConstraintLayout) rootView;

      id = R.id.tv_alias_role;
      TextView tvAliasRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasRole == null) {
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
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new MemberListItemBinding((ConstraintLayout) rootView, ivAvatar, ivNew, ivRemoveMember,
          layoutMembers, tvAliasRole, tvMemberName, tvMemberRole, viewDivider);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
