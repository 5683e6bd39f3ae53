/*
 * Binds the activity_non_sp_user layout, rooted at a LinearLayout, to typed references for five
 * EditText fields, eight TextView fields, one ImageView and four LinearLayout fields. Either
 * inflate overload builds the tree from that layout and calls bind. bind looks up seventeen
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * layoutCreateUser is the root itself, not a lookup. Every reference sits in a final field, so the
 * object stays bound to the one tree.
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

public final class ActivityNonSpUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutCreateUser, since bind casts the one root
   * view for both.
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
  public final ImageView ivUserProfile;

  /**
   * Filled from the root rather than by id, so it is not among the seventeen lookups and cannot
   * cause a missing-view error.
   */
  @NonNull
  public final LinearLayout layoutCreateUser;

  @NonNull
  public final LinearLayout layoutProfileImage;

  @NonNull
  public final LinearLayout layoutSubmitView;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvKnownAs;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind. The root arrives twice, as rootView and as
   * layoutCreateUser, and bind passes the same object for both.
   */
  private ActivityNonSpUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etKnownAs, @NonNull EditText etLastName,
      @NonNull EditText etPhone, @NonNull ImageView ivUserProfile,
      @NonNull LinearLayout layoutCreateUser, @NonNull LinearLayout layoutProfileImage,
      @NonNull LinearLayout layoutSubmitView, @NonNull LinearLayout layoutTerms,
      @NonNull TextView tvEdit, @NonNull TextView tvEmail, @NonNull TextView tvFirstName,
      @NonNull TextView tvKnownAs, @NonNull TextView tvLastName, @NonNull TextView tvPhone,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etKnownAs = etKnownAs;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.ivUserProfile = ivUserProfile;
    this.layoutCreateUser = layoutCreateUser;
    this.layoutProfileImage = layoutProfileImage;
    this.layoutSubmitView = layoutSubmitView;
    this.layoutTerms = layoutTerms;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvKnownAs = tvKnownAs;
    this.tvLastName = tvLastName;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonSpUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from the layout_ attributes on the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonSpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams, and attaching is done by hand below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_non_sp_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonSpUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so after a break it identifies the missing view. The order
    // fixes the report: the EditText ids are checked before the TextView ids, so with et_phone and
    // tv_phone both absent only et_phone is named.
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

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      // This cast comes after the six lookups from et_email to iv_user_profile and before the
      // eleven that follow. A root that is not a LinearLayout therefore throws ClassCastException
      // here, ahead of any later missing view, but after any earlier one.
      LinearLayout layoutCreateUser = (LinearLayout) rootView;

      id = R.id.layout_profile_image;
      LinearLayout layoutProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileImage == null) {
        break missingId;
      }

      id = R.id.layout_submit_view;
      LinearLayout layoutSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitView == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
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

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_known_as;
      TextView tvKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (tvKnownAs == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layoutCreateUser hold one view. The
      // argument order must match the constructor's parameter list, because many neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivityNonSpUserBinding((LinearLayout) rootView, etEmail, etFirstName, etKnownAs,
          etLastName, etPhone, ivUserProfile, layoutCreateUser, layoutProfileImage, layoutSubmitView,
          layoutTerms, tvEdit, tvEmail, tvFirstName, tvKnownAs, tvLastName, tvPhone, tvPrivacy,
          tvSubmit);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_privacy yields a
    // message ending in ":id/tv_privacy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
