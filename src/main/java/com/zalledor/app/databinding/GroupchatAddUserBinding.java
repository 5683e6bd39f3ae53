/*
 * Wraps an inflated form layout and keeps a direct reference to each of its named child views, so
 * callers read fields instead of repeating id lookups. An instance is created in one way only:
 * either inflate overload builds the view tree from R.layout.groupchat_add_user and hands its root
 * to bind. Bind resolves every child by id and passes them all to the private constructor. The
 * result cannot change: every field is final and assigned once, so an instance stays tied to the
 * one tree it was bound to. If any expected child is absent, bind throws instead of returning a
 * partly filled binding.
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

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances can
 * only come from inflate or bind, because the constructor is private.
 */
public final class GroupchatAddUserBinding implements ViewBinding {
  /**
   * The top of the bound tree. The same object is also exposed as layoutCreateUser, because bind
   * uses the root itself for that field rather than searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public child references are final and non-null once bind has succeeded. They point into the
   * live view tree, so reading or changing them acts directly on the views of the bound tree.
   */
  @NonNull
  public final EditText etAddParams;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etGuestParams;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etStaffEmail;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final LinearLayout layoutArchiveGroup;

  @NonNull
  public final LinearLayout layoutChild;

  /**
   * Not found by id like its siblings: bind casts the root view to fill it, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout layoutCreateUser;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutGuest;

  @NonNull
  public final LinearLayout layoutLegalInfo;

  @NonNull
  public final LinearLayout layoutLoginSettings;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutProfileImage;

  @NonNull
  public final LinearLayout layoutRole;

  @NonNull
  public final LinearLayout layoutStaff;

  @NonNull
  public final LinearLayout layoutSubmitView;

  @NonNull
  public final LinearLayout layoutSupport;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final TextView tvAdFree;

  @NonNull
  public final TextView tvAddParams;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGuestParams;

  @NonNull
  public final TextView tvLegalInfo;

  @NonNull
  public final TextView tvLoginSettings;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleHeader;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any View subclass
   * under this id is accepted.
   */
  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewRole;

  /**
   * Takes the views in the same order that bind finds them and only stores them. It does no checks
   * of its own and relies on bind having rejected any null.
   */
  private GroupchatAddUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddParams,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etGuestParams, @NonNull EditText etLastName, @NonNull EditText etPassword,
      @NonNull EditText etPhoneNumber, @NonNull EditText etStaffEmail,
      @NonNull ImageView ivUserProfile, @NonNull LinearLayout layoutArchiveGroup,
      @NonNull LinearLayout layoutChild, @NonNull LinearLayout layoutCreateUser,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutGuest,
      @NonNull LinearLayout layoutLegalInfo, @NonNull LinearLayout layoutLoginSettings,
      @NonNull LinearLayout layoutPassword, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutProfileImage, @NonNull LinearLayout layoutRole,
      @NonNull LinearLayout layoutStaff, @NonNull LinearLayout layoutSubmitView,
      @NonNull LinearLayout layoutSupport, @NonNull LinearLayout layoutTerms,
      @NonNull TextView tvAdFree, @NonNull TextView tvAddParams, @NonNull TextView tvClearCache,
      @NonNull TextView tvEdit, @NonNull TextView tvEmail, @NonNull TextView tvGuestParams,
      @NonNull TextView tvLegalInfo, @NonNull TextView tvLoginSettings, @NonNull TextView tvLogout,
      @NonNull TextView tvNotifications, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRole, @NonNull TextView tvRoleHeader,
      @NonNull TextView tvSignIn, @NonNull TextView tvSubmit, @NonNull TextView tvSupport,
      @NonNull TextView tvVersion, @NonNull View viewEmail, @NonNull View viewRole) {
    this.rootView = rootView;
    this.etAddParams = etAddParams;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGuestParams = etGuestParams;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etStaffEmail = etStaffEmail;
    this.ivUserProfile = ivUserProfile;
    this.layoutArchiveGroup = layoutArchiveGroup;
    this.layoutChild = layoutChild;
    this.layoutCreateUser = layoutCreateUser;
    this.layoutEmail = layoutEmail;
    this.layoutGuest = layoutGuest;
    this.layoutLegalInfo = layoutLegalInfo;
    this.layoutLoginSettings = layoutLoginSettings;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.layoutProfileImage = layoutProfileImage;
    this.layoutRole = layoutRole;
    this.layoutStaff = layoutStaff;
    this.layoutSubmitView = layoutSubmitView;
    this.layoutSupport = layoutSupport;
    this.layoutTerms = layoutTerms;
    this.tvAdFree = tvAdFree;
    this.tvAddParams = tvAddParams;
    this.tvClearCache = tvClearCache;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvGuestParams = tvGuestParams;
    this.tvLegalInfo = tvLegalInfo;
    this.tvLoginSettings = tvLoginSettings;
    this.tvLogout = tvLogout;
    this.tvNotifications = tvNotifications;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrivacy = tvPrivacy;
    this.tvRole = tvRole;
    this.tvRoleHeader = tvRoleHeader;
    this.tvSignIn = tvSignIn;
    this.tvSubmit = tvSubmit;
    this.tvSupport = tvSupport;
    this.tvVersion = tvVersion;
    this.viewEmail = viewEmail;
    this.viewRole = viewRole;
  }

  /**
   * Returns the stored root, which is the only way to reach the top of the tree because rootView
   * is private. The return type is narrowed from ViewBinding's View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the layout's root gets no LayoutParams
   * from a container. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GroupchatAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent is used only to build the root's LayoutParams
   * and the inflated root comes back rather than the parent, which LayoutInflater returns when it
   * attaches. Attaching is then done by hand, and only when requested.
   */
  @NonNull
  public static GroupchatAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupchat_add_user, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same inflated tree whether or not it was attached; bind never looks at
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants match the layout, not only one made by inflate. A root
   * that is not a LinearLayout fails with ClassCastException at the casts below, and a child whose
   * class differs from its field type fails with ClassCastException at its assignment.
   */
  @NonNull
  public static GroupchatAddUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, with its id kept for the error below.
    int id;
    // The label and the String variable after the block can both be called missingId without a
    // clash, because Java keeps label names and variable names apart.
    missingId: {
      // id is set before each lookup, so when a lookup returns null, id still holds that lookup's
      // id for the error. Lookups run in this fixed order and stop at the first miss, so only one
      // missing view is reported even when several are absent.
      id = R.id.et_add_params;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      EditText etAddParams = ViewBindings.findChildViewById(rootView, id);
      if (etAddParams == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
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

      id = R.id.et_guest_params;
      EditText etGuestParams = ViewBindings.findChildViewById(rootView, id);
      if (etGuestParams == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_staff_email;
      EditText etStaffEmail = ViewBindings.findChildViewById(rootView, id);
      if (etStaffEmail == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.layout_archive_group;
      LinearLayout layoutArchiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchiveGroup == null) {
        break missingId;
      }

      id = R.id.layout_child;
      LinearLayout layoutChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutChild == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused. id is not updated, and a failure at
      // this step is a ClassCastException rather than the missing-view error.
      LinearLayout layoutCreateUser = (LinearLayout) rootView;

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      LinearLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.layout_legal_info;
      LinearLayout layoutLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegalInfo == null) {
        break missingId;
      }

      id = R.id.layout_login_settings;
      LinearLayout layoutLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginSettings == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_profile_image;
      LinearLayout layoutProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileImage == null) {
        break missingId;
      }

      id = R.id.layout_role;
      LinearLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }

      id = R.id.layout_staff;
      LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaff == null) {
        break missingId;
      }

      id = R.id.layout_submit_view;
      LinearLayout layoutSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitView == null) {
        break missingId;
      }

      id = R.id.layout_support;
      LinearLayout layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.tv_ad_free;
      TextView tvAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFree == null) {
        break missingId;
      }

      id = R.id.tv_add_params;
      TextView tvAddParams = ViewBindings.findChildViewById(rootView, id);
      if (tvAddParams == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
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

      id = R.id.tv_guest_params;
      TextView tvGuestParams = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestParams == null) {
        break missingId;
      }

      id = R.id.tv_legal_info;
      TextView tvLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_settings;
      TextView tvLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSettings == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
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

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // viewEmail and viewRole are requested as plain View, so any view class under these ids
      // passes.
      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_role;
      View viewRole = ViewBindings.findChildViewById(rootView, id);
      if (viewRole == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The argument order must match the
      // constructor's parameter list exactly, because many neighbours share a type and a swap
      // would compile yet wire the wrong views.
      return new GroupchatAddUserBinding((LinearLayout) rootView, etAddParams, etConfirmPassword,
          etEmail, etFirstName, etGuestParams, etLastName, etPassword, etPhoneNumber, etStaffEmail,
          ivUserProfile, layoutArchiveGroup, layoutChild, layoutCreateUser, layoutEmail,
          layoutGuest, layoutLegalInfo, layoutLoginSettings, layoutPassword, layoutPhone,
          layoutProfileImage, layoutRole, layoutStaff, layoutSubmitView, layoutSupport, layoutTerms,
          tvAdFree, tvAddParams, tvClearCache, tvEdit, tvEmail, tvGuestParams, tvLegalInfo,
          tvLoginSettings, tvLogout, tvNotifications, tvPhoneNumber, tvPrivacy, tvRole,
          tvRoleHeader, tvSignIn, tvSubmit, tvSupport, tvVersion, viewEmail, viewRole);
    }
    // Example: if et_email is absent, the first two lookups succeed and id still holds
    // R.id.et_email. getResourceName then gives the full name, of the form package:id/et_email,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
