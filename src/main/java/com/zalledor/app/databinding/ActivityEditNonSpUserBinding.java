/*
 * Binds the views of the activity_edit_non_sp_user layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind. bind searches the inflated
 * tree for each required id in turn and passes the results to the private constructor. The
 * constructor is reached only from bind, so every field of a returned instance is non-null. A
 * layout without any one of these ids makes bind throw rather than return a partial binding. The
 * root LinearLayout is both getRoot's result and layoutCreateUser.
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

public final class ActivityEditNonSpUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind passes the same cast root as layoutCreateUser, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etKnownAs;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivMemberCompose;

  @NonNull
  public final ImageView ivUserProfile;

  /**
   * Taken as the root itself rather than found by id, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layoutCreateUser;

  @NonNull
  public final LinearLayout layoutKnownAs;

  @NonNull
  public final LinearLayout layoutProfileImage;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvKnownAs;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemoveMember;

  @NonNull
  public final TextView tvRequestHeader;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleHeader;

  /**
   * Only stores references. There are no null checks here because bind has already left on any
   * failed lookup before calling this.
   */
  private ActivityEditNonSpUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etKnownAs, @NonNull EditText etLastName,
      @NonNull EditText etPhone, @NonNull ImageView ivMemberCompose,
      @NonNull ImageView ivUserProfile, @NonNull LinearLayout layoutCreateUser,
      @NonNull LinearLayout layoutKnownAs, @NonNull LinearLayout layoutProfileImage,
      @NonNull TextView tvChange, @NonNull TextView tvEdit, @NonNull TextView tvEmail,
      @NonNull TextView tvKnownAs, @NonNull TextView tvPhone, @NonNull TextView tvRemoveMember,
      @NonNull TextView tvRequestHeader, @NonNull TextView tvRole, @NonNull TextView tvRoleHeader) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etKnownAs = etKnownAs;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.ivMemberCompose = ivMemberCompose;
    this.ivUserProfile = ivUserProfile;
    this.layoutCreateUser = layoutCreateUser;
    this.layoutKnownAs = layoutKnownAs;
    this.layoutProfileImage = layoutProfileImage;
    this.tvChange = tvChange;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvKnownAs = tvKnownAs;
    this.tvPhone = tvPhone;
    this.tvRemoveMember = tvRemoveMember;
    this.tvRequestHeader = tvRequestHeader;
    this.tvRole = tvRole;
    this.tvRoleHeader = tvRoleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNonSpUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNonSpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. A given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_non_sp_user, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNonSpUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before searching, and a null result leaves the block early. Later ids are
    // never searched, so a failure reports only the first missing view in this order, even when
    // several are absent.
    missingId: {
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

      id = R.id.et_known_as;
      EditText etKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (etKnownAs == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_member_compose;
      ImageView ivMemberCompose = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCompose == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error, after the seven earlier lookups have
      // already run.
      LinearLayout layoutCreateUser = (LinearLayout) rootView;

      id = R.id.layout_known_as;
      LinearLayout layoutKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnownAs == null) {
        break missingId;
      }

      id = R.id.layout_profile_image;
      LinearLayout layoutProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_known_as;
      TextView tvKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (tvKnownAs == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remove_member;
      TextView tvRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveMember == null) {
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

      // Reached only when every lookup above returned a view, which is what lets the constructor
      // treat all fields as non-null.
      return new ActivityEditNonSpUserBinding((LinearLayout) rootView, etEmail, etFirstName,
          etKnownAs, etLastName, etPhone, ivMemberCompose, ivUserProfile, layoutCreateUser,
          layoutKnownAs, layoutProfileImage, tvChange, tvEdit, tvEmail, tvKnownAs, tvPhone,
          tvRemoveMember, tvRequestHeader, tvRole, tvRoleHeader);
    }
    // Turns the int id into its resource name for the message, e.g. R.id.tv_role gives
    // "com.zalledor.app:id/tv_role".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labelled block. The label and the local String share
    // the name missingId, which Java allows because labels and variables are separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
