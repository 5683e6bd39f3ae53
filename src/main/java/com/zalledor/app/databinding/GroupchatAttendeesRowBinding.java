/*
 * Holds direct references to the child views of one inflated row layout,
 * R.layout.groupchat_attendees_row, so a caller can fill a row through fields rather than id
 * lookups. Either inflate overload builds the tree and passes its root to bind. Bind resolves each
 * child by id in a fixed order and hands them to the private constructor. The result is fixed to
 * that one tree, and if any expected child is missing, bind throws rather than returning a partial
 * binding.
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
 * Implements ViewBinding. A separate instance is needed for each inflated or bound tree, because
 * its fields are final and point at one tree's views.
 */
public final class GroupchatAttendeesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMaybeSelect;

  @NonNull
  public final ImageView ivNoSelect;

  @NonNull
  public final ImageView ivUnknownSelect;

  @NonNull
  public final ImageView ivWaitlistSelect;

  @NonNull
  public final ImageView ivYesSelect;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutMembersView;

  @NonNull
  public final TextView tvAliasRole;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Typed LinearLayout, so the view under this id must be a LinearLayout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvSelection;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views without checking them; bind makes sure none is null before calling.
   */
  private GroupchatAttendeesRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMaybeSelect,
      @NonNull ImageView ivNoSelect, @NonNull ImageView ivUnknownSelect,
      @NonNull ImageView ivWaitlistSelect, @NonNull ImageView ivYesSelect,
      @NonNull LinearLayout layoutMembers, @NonNull LinearLayout layoutMembersView,
      @NonNull TextView tvAliasRole, @NonNull TextView tvComments, @NonNull TextView tvMemberName,
      @NonNull TextView tvNumber, @NonNull LinearLayout tvSelection, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMaybeSelect = ivMaybeSelect;
    this.ivNoSelect = ivNoSelect;
    this.ivUnknownSelect = ivUnknownSelect;
    this.ivWaitlistSelect = ivWaitlistSelect;
    this.ivYesSelect = ivYesSelect;
    this.layoutMembers = layoutMembers;
    this.layoutMembersView = layoutMembersView;
    this.tvAliasRole = tvAliasRole;
    this.tvComments = tvComments;
    this.tvMemberName = tvMemberName;
    this.tvNumber = tvNumber;
    this.tvSelection = tvSelection;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no LayoutParams from a
   * container. The caller places getRoot() itself.
   */
  @NonNull
  public static GroupchatAttendeesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so parent only supplies the root's LayoutParams and the inflated
   * root comes back rather than the parent. It attaches afterwards only when asked, which needs a
   * non-null parent.
   */
  @NonNull
  public static GroupchatAttendeesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupchat_attendees_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose descendants carry these ids can be bound. Lookups search below rootView, and
   * rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static GroupchatAttendeesRowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, with its id kept for the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so a null result leaves the failing id in place. The
      // first miss ends the lookups, so later absent views go unreported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_maybe_select;
      ImageView ivMaybeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMaybeSelect == null) {
        break missingId;
      }

      id = R.id.iv_no_select;
      ImageView ivNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSelect == null) {
        break missingId;
      }

      id = R.id.iv_unknown_select;
      ImageView ivUnknownSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownSelect == null) {
        break missingId;
      }

      id = R.id.iv_waitlist_select;
      ImageView ivWaitlistSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitlistSelect == null) {
        break missingId;
      }

      id = R.id.iv_yes_select;
      ImageView ivYesSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivYesSelect == null) {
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

      id = R.id.tv_alias_role;
      TextView tvAliasRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasRole == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_selection;
      LinearLayout tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      // view1 to view4 are requested as plain View, so any view class under these ids is accepted.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new GroupchatAttendeesRowBinding((LinearLayout) rootView, ivAvatar, ivMaybeSelect,
          ivNoSelect, ivUnknownSelect, ivWaitlistSelect, ivYesSelect, layoutMembers,
          layoutMembersView, tvAliasRole, tvComments, tvMemberName, tvNumber, tvSelection, view1,
          view2, view3, view4, viewDivider);
    }
    // Example: with iv_no_select absent, the first two lookups pass and id holds
    // R.id.iv_no_select. The message then ends with its full name, of the form
    // package:id/iv_no_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
