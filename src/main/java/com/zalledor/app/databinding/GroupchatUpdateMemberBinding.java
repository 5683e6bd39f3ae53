/*
 * Wraps an inflated groupchat_update_member layout in one object whose final fields hold its
 * views, so callers reach each view by field rather than by repeated ID lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind can also wrap a tree that was inflated
 * elsewhere. It finds each required child by ID, casts the root, and only then calls the private
 * constructor with the full set. A layout that lacks any listed ID stops bind with a
 * NullPointerException that names that ID, so no object is built from a partial set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatUpdateMemberBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed only through getRoot; it is the same
   * object that bind also stores in layoutUpdateMember.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddChild;

  @NonNull
  public final EditText etChild;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etGuest;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final LinearLayout layoutAddChild;

  @NonNull
  public final LinearLayout layoutAllParams;

  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final LinearLayout layoutGuest;

  /**
   * Not looked up by ID: bind fills it with the root itself after the cast, so this field and
   * getRoot return one and the same view.
   */
  @NonNull
  public final LinearLayout layoutUpdateMember;

  @NonNull
  public final TextView tvAddChild;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvUserRoleValue;

  @NonNull
  public final View viewDiv;

  @NonNull
  public final View viewDividerAddChild;

  /**
   * Private so that bind is the only source of instances, which means every argument has already
   * passed its null check before it reaches here.
   */
  private GroupchatUpdateMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddChild,
      @NonNull EditText etChild, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etGuest, @NonNull EditText etLastName, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivUserProfile, @NonNull LinearLayout layoutAddChild,
      @NonNull LinearLayout layoutAllParams, @NonNull LinearLayout layoutChild,
      @NonNull LinearLayout layoutGuest, @NonNull LinearLayout layoutUpdateMember,
      @NonNull TextView tvAddChild, @NonNull TextView tvChild, @NonNull TextView tvEmail,
      @NonNull TextView tvGuest, @NonNull TextView tvPhoneNumber, @NonNull TextView tvUserRole,
      @NonNull TextView tvUserRoleValue, @NonNull View viewDiv,
      @NonNull View viewDividerAddChild) {
    this.rootView = rootView;
    this.etAddChild = etAddChild;
    this.etChild = etChild;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGuest = etGuest;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivUserProfile = ivUserProfile;
    this.layoutAddChild = layoutAddChild;
    this.layoutAllParams = layoutAllParams;
    this.layoutChild = layoutChild;
    this.layoutGuest = layoutGuest;
    this.layoutUpdateMember = layoutUpdateMember;
    this.tvAddChild = tvAddChild;
    this.tvChild = tvChild;
    this.tvEmail = tvEmail;
    this.tvGuest = tvGuest;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserRole = tvUserRole;
    this.tvUserRoleValue = tvUserRoleValue;
    this.viewDiv = viewDiv;
    this.viewDividerAddChild = viewDividerAddChild;
  }

  /**
   * Returns the view that was passed to bind, so this is the view a caller adds to the screen
   * rather than any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static GroupchatUpdateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatUpdateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets LayoutInflater build the root's layout params from
    // that parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.groupchat_update_member, parent, false);
    // A true flag needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatUpdateMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block has one normal exit, the return; each failed lookup breaks past it to the
    // throw code with id still set to the ID just searched. For example, if et_add_child and
    // et_child are found but et_email is not, id is R.id.et_email at the break.
    missingId: {
      // Each id is assigned before its lookup so the throw code can report exactly which one
      // failed; checks run in this fixed order and stop at the first miss, so one call reports at
      // most one missing view.
      id = R.id.et_add_child;
      EditText etAddChild = ViewBindings.findChildViewById(rootView, id);
      if (etAddChild == null) {
        break missingId;
      }

      id = R.id.et_child;
      EditText etChild = ViewBindings.findChildViewById(rootView, id);
      if (etChild == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_guest;
      EditText etGuest = ViewBindings.findChildViewById(rootView, id);
      if (etGuest == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.layout_add_child;
      LinearLayout layoutAddChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddChild == null) {
        break missingId;
      }

      id = R.id.layout_all_params;
      LinearLayout layoutAllParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllParams == null) {
        break missingId;
      }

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

      // The root itself, so there is no lookup or null check; a root of any other type fails here
      // with a ClassCastException rather than the missing-view message.
      LinearLayout layoutUpdateMember = (LinearLayout) rootView;

      id = R.id.tv_add_child;
      TextView tvAddChild = ViewBindings.findChildViewById(rootView, id);
      if (tvAddChild == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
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

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tv_user_role_value;
      TextView tvUserRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRoleValue == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      id = R.id.view_divider_add_child;
      View viewDividerAddChild = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAddChild == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned a view; the root goes in twice, once as
      // rootView and once as layoutUpdateMember.
      return new GroupchatUpdateMemberBinding((LinearLayout) rootView, etAddChild, etChild, etEmail,
          etFirstName, etGuest, etLastName, etPhoneNumber, ivUserProfile, layoutAddChild,
          layoutAllParams, layoutChild, layoutGuest, layoutUpdateMember, tvAddChild, tvChild,
          tvEmail, tvGuest, tvPhoneNumber, tvUserRole, tvUserRoleValue, viewDiv,
          viewDividerAddChild);
    }
    // Turns the numeric ID into a readable resource name such as "com.zalledor.app:id/tv_email",
    // so the error names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object; the
    // exception is unchecked, so callers declare nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
