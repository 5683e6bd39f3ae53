/*
 * Holds typed references to the views of the member invite item layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and defer to bind. bind resolves ten
 * required children by id and fails fast with a NullPointerException naming the first one it
 * cannot find. The root is exposed twice, through getRoot and through the layoutMembersInvite
 * field; bind takes that field from the root by a cast, not by a lookup.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutMemberInviteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as a plain View, so only View members such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is the same object as rootView. bind fills it by casting the root, so it cannot be the
   * cause of a missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutMembersInvite;

  @NonNull
  public final LinearLayout lvProfile;

  @NonNull
  public final TextView tvAliasRole;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvMaybeDetail;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor is private, so bind is the only way in and its null checks always run before a
   * holder exists.
   */
  private LayoutMemberInviteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMark, @NonNull CheckBox checkbox, @NonNull View itemDivider,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout layoutMembersInvite,
      @NonNull LinearLayout lvProfile, @NonNull TextView tvAliasRole, @NonNull TextView tvComments,
      @NonNull TextView tvMaybeDetail, @NonNull TextView tvNumber, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.checkbox = checkbox;
    this.itemDivider = itemDivider;
    this.ivIcon = ivIcon;
    this.layoutMembersInvite = layoutMembersInvite;
    this.lvProfile = lvProfile;
    this.tvAliasRole = tvAliasRole;
    this.tvComments = tvComments;
    this.tvMaybeDetail = tvMaybeDetail;
    this.tvNumber = tvNumber;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the parent's layout params but defers attaching to
    // addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberInviteItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Ids are checked in the order written, and the first null one wins. If check_mark and
    // tv_value are both absent, only check_mark appears in the message.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is taken as is, with no lookup or null check, so this step can fail only through
      // the cast, when the root is not a RelativeLayout.
      RelativeLayout layoutMembersInvite = (RelativeLayout) rootView;

      id = R.id.lv_profile;
      LinearLayout lvProfile = ViewBindings.findChildViewById(rootView, id);
      if (lvProfile == null) {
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

      id = R.id.tv_maybe_detail;
      TextView tvMaybeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeDetail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same object, so getRoot() and
      // layoutMembersInvite refer to one view.
      return new LayoutMemberInviteItemBinding((RelativeLayout) rootView, checkMark, checkbox,
          itemDivider, ivIcon, layoutMembersInvite, lvProfile, tvAliasRole, tvComments,
          tvMaybeDetail, tvNumber, tvValue);
    }
    // id still holds the failing lookup's id, which getResourceName renders as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
