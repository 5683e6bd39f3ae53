/*
 * Binds the views of the group chat member info layout: dividers, EditText fields for email, phone
 * and alias, two ImageViews, and the views named for role, child and guest. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind resolves each required child
 * by id and builds the instance, or throws naming the first id it cannot resolve. The fields all
 * point into that single tree and are fixed once the instance is built.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Implements ViewBinding with a ConstraintLayout root. All public fields are final and guaranteed
 * non-null, because bind builds an instance only after every lookup has returned a view.
 */
public final class GroupchatMemberInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned; it is the same object as layoutAddMember.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerKnownAsBottom;

  @NonNull
  public final View dividerKnownAsTop;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerRole;

  /**
   * These three fields are typed as EditText, so callers can read and edit text without a cast. If
   * the view under this id is some other class, bind fails with a ClassCastException instead of
   * returning.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserNameAlias;

  @NonNull
  public final ImageView ivMemberCompose;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Not resolved by id: bind assigns the root itself here, so this field and getRoot refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutAddMember;

  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final LinearLayout layoutGuest;

  @NonNull
  public final ConstraintLayout layoutKnownAs;

  @NonNull
  public final ConstraintLayout layoutRole;

  @NonNull
  public final TextView tvBlockMemberInfo;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvChildHeader;

  @NonNull
  public final TextView tvDeleteMember;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvGuestHeader;

  @NonNull
  public final TextView tvKnownAs1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameChangeDes;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRequestHeader;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleHeader;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Private, so construction only happens through bind after every view is found. Argument order
   * must match the call in bind: several neighbours share a type, such as the five dividers and
   * most of the TextViews, so a swap compiles silently.
   */
  private GroupchatMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerEmail, @NonNull View dividerKnownAsBottom,
      @NonNull View dividerKnownAsTop, @NonNull View dividerPhone, @NonNull View dividerRole,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull EditText etUserNameAlias,
      @NonNull ImageView ivMemberCompose, @NonNull ImageView ivProfile,
      @NonNull ConstraintLayout layoutAddMember, @NonNull LinearLayout layoutChild,
      @NonNull LinearLayout layoutGuest, @NonNull ConstraintLayout layoutKnownAs,
      @NonNull ConstraintLayout layoutRole, @NonNull TextView tvBlockMemberInfo,
      @NonNull TextView tvChange, @NonNull TextView tvChild, @NonNull TextView tvChildHeader,
      @NonNull TextView tvDeleteMember, @NonNull TextView tvEmail, @NonNull TextView tvGuest,
      @NonNull TextView tvGuestHeader, @NonNull TextView tvKnownAs1, @NonNull TextView tvName,
      @NonNull TextView tvNameChangeDes, @NonNull TextView tvPhone, @NonNull TextView tvPosition,
      @NonNull TextView tvRequestHeader, @NonNull TextView tvRole, @NonNull TextView tvRoleHeader,
      @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.dividerEmail = dividerEmail;
    this.dividerKnownAsBottom = dividerKnownAsBottom;
    this.dividerKnownAsTop = dividerKnownAsTop;
    this.dividerPhone = dividerPhone;
    this.dividerRole = dividerRole;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etUserNameAlias = etUserNameAlias;
    this.ivMemberCompose = ivMemberCompose;
    this.ivProfile = ivProfile;
    this.layoutAddMember = layoutAddMember;
    this.layoutChild = layoutChild;
    this.layoutGuest = layoutGuest;
    this.layoutKnownAs = layoutKnownAs;
    this.layoutRole = layoutRole;
    this.tvBlockMemberInfo = tvBlockMemberInfo;
    this.tvChange = tvChange;
    this.tvChild = tvChild;
    this.tvChildHeader = tvChildHeader;
    this.tvDeleteMember = tvDeleteMember;
    this.tvEmail = tvEmail;
    this.tvGuest = tvGuest;
    this.tvGuestHeader = tvGuestHeader;
    this.tvKnownAs1 = tvKnownAs1;
    this.tvName = tvName;
    this.tvNameChangeDes = tvNameChangeDes;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvRequestHeader = tvRequestHeader;
    this.tvRole = tvRole;
    this.tvRoleHeader = tvRoleHeader;
    this.tvUserRole = tvUserRole;
  }

  /**
   * Overrides ViewBinding's View-returning getRoot with the concrete ConstraintLayout, sparing
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root's layout_* attributes then have
    // no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent. Giving it the parent still lets the root's layout params be created for that
    // container.
    View root = inflater.inflate(R.layout.groupchat_member_info, parent, false);
    // Attachment is done here by hand, which requires a non-null parent; calling with parent null
    // and attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is attached, so a missing view throws with the root already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any view, not just one from inflate, as long as it is a ConstraintLayout containing
   * every required id with the expected class.
   */
  @NonNull
  public static GroupchatMemberInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path. Because id is
    // set before each lookup, the break leaves it holding the id that failed.
    missingId: {
      // Order matters only for error reporting: the first null in this sequence wins. Example: if
      // et_phone and tv_role are both absent, the lookup stops at et_phone and the message names
      // it.
      id = R.id.divider_email;
      // The lookup searches below the root and casts the result to the declared type, so a view
      // with the right id but the wrong class throws ClassCastException instead of being reported
      // as missing.
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.divider_known_as_bottom;
      View dividerKnownAsBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerKnownAsBottom == null) {
        break missingId;
      }

      id = R.id.divider_known_as_top;
      View dividerKnownAsTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerKnownAsTop == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_role;
      View dividerRole = ViewBindings.findChildViewById(rootView, id);
      if (dividerRole == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_user_name_alias;
      EditText etUserNameAlias = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameAlias == null) {
        break missingId;
      }

      id = R.id.iv_member_compose;
      ImageView ivMemberCompose = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCompose == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, so it never takes the missing-id path; a
      // non-ConstraintLayout root throws ClassCastException at this point.
      ConstraintLayout layoutAddMember = (ConstraintLayout) rootView;

      id = R.id.layout_child;
      LinearLayout layoutChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutChild == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      LinearLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.layout_known_as;
      ConstraintLayout layoutKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnownAs == null) {
        break missingId;
      }

      id = R.id.layout_role;
      ConstraintLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }

      id = R.id.tv_block_member_info;
      TextView tvBlockMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_child_header;
      TextView tvChildHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChildHeader == null) {
        break missingId;
      }

      id = R.id.tv_delete_member;
      TextView tvDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_guest_header;
      TextView tvGuestHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestHeader == null) {
        break missingId;
      }

      id = R.id.tv_known_as1;
      TextView tvKnownAs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKnownAs1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_change_des;
      TextView tvNameChangeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChangeDes == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_request_header;
      TextView tvRequestHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestHeader == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_header;
      TextView tvRoleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // Only reached once every lookup has produced a view. The root is cast again for rootView,
      // so rootView and layoutAddMember hold the same object.
      return new GroupchatMemberInfoBinding((ConstraintLayout) rootView, dividerEmail,
          dividerKnownAsBottom, dividerKnownAsTop, dividerPhone, dividerRole, etEmail, etPhone,
          etUserNameAlias, ivMemberCompose, ivProfile, layoutAddMember, layoutChild, layoutGuest,
          layoutKnownAs, layoutRole, tvBlockMemberInfo, tvChange, tvChild, tvChildHeader,
          tvDeleteMember, tvEmail, tvGuest, tvGuestHeader, tvKnownAs1, tvName, tvNameChangeDes,
          tvPhone, tvPosition, tvRequestHeader, tvRole, tvRoleHeader, tvUserRole);
    }
    // Reached only through a break; the saved id is converted to its resource name so the error
    // names the missing entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. No instance exists
    // afterwards, because the constructor was skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
