/*
 * Binds the views of the groupchat_group_settings_header layout to typed public fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads end in bind, which looks
 * up each required child by ID in a fixed order. It builds the binding through the private
 * constructor only when every lookup succeeds. If a lookup fails, it throws and names the first
 * view it could not find. Instances are never changed after construction.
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

public final class GroupchatGroupSettingsHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object as layoutGroupSettingsHeader, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupCode;

  @NonNull
  public final EditText etUserRole;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutGroupSettingsHeader;

  @NonNull
  public final LinearLayout layoutImageEdit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGroupCodeError;

  @NonNull
  public final TextView tvKnownAs;

  /**
   * Declared as an EditText, unlike the other tv-prefixed fields, so callers can both read and
   * edit its text through this field.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private GroupchatGroupSettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGroupCode, @NonNull EditText etUserRole, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutGroupSettingsHeader, @NonNull LinearLayout layoutImageEdit,
      @NonNull TextView tvEdit, @NonNull TextView tvGroupCodeError, @NonNull TextView tvKnownAs,
      @NonNull EditText tvName, @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.etGroupCode = etGroupCode;
    this.etUserRole = etUserRole;
    this.ivImage = ivImage;
    this.layoutGroupSettingsHeader = layoutGroupSettingsHeader;
    this.layoutImageEdit = layoutImageEdit;
    this.tvEdit = tvEdit;
    this.tvGroupCodeError = tvGroupCodeError;
    this.tvKnownAs = tvKnownAs;
    this.tvName = tvName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false so the inflated root itself is returned. Attaching is done separately by addView.
    // A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.groupchat_group_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupSettingsHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.et_group_code;
      // findChildViewById searches below rootView and returns null when no descendant has this ID,
      // which sends control to the error path.
      EditText etGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (etGroupCode == null) {
        break missingId;
      }

      id = R.id.et_user_role;
      EditText etUserRole = ViewBindings.findChildViewById(rootView, id);
      if (etUserRole == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup is needed here, since this field is the layout's root itself. If the root is not
      // a LinearLayout, the cast throws ClassCastException before the remaining lookups run.
      LinearLayout layoutGroupSettingsHeader = (LinearLayout) rootView;

      id = R.id.layout_image_edit;
      LinearLayout layoutImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_group_code_error;
      TextView tvGroupCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCodeError == null) {
        break missingId;
      }

      id = R.id.tv_known_as;
      TextView tvKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (tvKnownAs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      return new GroupchatGroupSettingsHeaderBinding((LinearLayout) rootView, etGroupCode,
          etUserRole, ivImage, layoutGroupSettingsHeader, layoutImageEdit, tvEdit,
          tvGroupCodeError, tvKnownAs, tvName, tvUserRole);
    }
    // Reached only by break. The name has the form "com.zalledor.app:id/et_group_code".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails loudly here rather than giving back a binding with null fields. For
    // example, if et_group_code and the next three views are found but tv_edit is absent, the
    // message ends in tv_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
