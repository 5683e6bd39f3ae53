/*
 * Binds the create-group form layout. It exposes the email, group ID and group name edit fields,
 * two pairs of group-code checkmarks and warnings, two info icons, several labels, an email row
 * and a divider. inflate produces the LinearLayout root and passes it to bind, which looks up
 * eighteen children in a fixed order before calling the private constructor, so every field of a
 * returned instance is non-null. The first absent child stops the lookups and is reported through
 * a NullPointerException carrying its resource name. The root itself fills layoutCreateGroup
 * without a lookup.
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

public final class GroupchatCreateGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_create is held as a TextView, so the layout element must be a TextView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etGroupId;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView groupCodeCharCheckmark;

  @NonNull
  public final TextView groupCodeCharWarning;

  @NonNull
  public final ImageView groupCodeLengthCheckmark;

  @NonNull
  public final TextView groupCodeLengthWarning;

  @NonNull
  public final ImageView ivGiInfo;

  @NonNull
  public final ImageView ivGnInfo;

  /**
   * This is the same object as rootView: bind reuses the cast root instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutCreateGroup;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final TextView tvDuplicateGroup;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGroupCompliance;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTerms;

  /**
   * Because this is typed as a plain View, any kind of view under view_email_divider satisfies
   * bind.
   */
  @NonNull
  public final View viewEmailDivider;

  /**
   * The constructor is private and takes the root plus nineteen views in field order, so only bind
   * can build an instance once all lookups have passed.
   */
  private GroupchatCreateGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull EditText etEmail, @NonNull EditText etGroupId,
      @NonNull EditText etGroupName, @NonNull ImageView groupCodeCharCheckmark,
      @NonNull TextView groupCodeCharWarning, @NonNull ImageView groupCodeLengthCheckmark,
      @NonNull TextView groupCodeLengthWarning, @NonNull ImageView ivGiInfo,
      @NonNull ImageView ivGnInfo, @NonNull LinearLayout layoutCreateGroup,
      @NonNull LinearLayout layoutEmail, @NonNull TextView tvDuplicateGroup,
      @NonNull TextView tvEmail, @NonNull TextView tvGroupCompliance, @NonNull TextView tvGroupId,
      @NonNull TextView tvGroupName, @NonNull TextView tvTerms, @NonNull View viewEmailDivider) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etEmail = etEmail;
    this.etGroupId = etGroupId;
    this.etGroupName = etGroupName;
    this.groupCodeCharCheckmark = groupCodeCharCheckmark;
    this.groupCodeCharWarning = groupCodeCharWarning;
    this.groupCodeLengthCheckmark = groupCodeLengthCheckmark;
    this.groupCodeLengthWarning = groupCodeLengthWarning;
    this.ivGiInfo = ivGiInfo;
    this.ivGnInfo = ivGnInfo;
    this.layoutCreateGroup = layoutCreateGroup;
    this.layoutEmail = layoutEmail;
    this.tvDuplicateGroup = tvDuplicateGroup;
    this.tvEmail = tvEmail;
    this.tvGroupCompliance = tvGroupCompliance;
    this.tvGroupId = tvGroupId;
    this.tvGroupName = tvGroupName;
    this.tvTerms = tvTerms;
    this.viewEmailDivider = viewEmailDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatCreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent keeps the form detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatCreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind receives the form's own root, not
    // parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.groupchat_create_group_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatCreateGroupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each result is checked before the next lookup, so this order decides which ID is reported
      // when several views are missing. If both et_email and tv_terms are absent, only et_email is
      // named.
      id = R.id.btn_create;
      // The lookup casts the found view to the declared type. If the element under btn_create is
      // not a TextView, the assignment throws ClassCastException instead of the missing-view
      // exception.
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_group_id;
      EditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.group_code_char_checkmark;
      ImageView groupCodeCharCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeCharCheckmark == null) {
        break missingId;
      }

      id = R.id.group_code_char_warning;
      TextView groupCodeCharWarning = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeCharWarning == null) {
        break missingId;
      }

      id = R.id.group_code_length_checkmark;
      ImageView groupCodeLengthCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeLengthCheckmark == null) {
        break missingId;
      }

      id = R.id.group_code_length_warning;
      TextView groupCodeLengthWarning = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeLengthWarning == null) {
        break missingId;
      }

      id = R.id.iv_gi_info;
      ImageView ivGiInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGiInfo == null) {
        break missingId;
      }

      id = R.id.iv_gn_info;
      ImageView ivGnInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGnInfo == null) {
        break missingId;
      }

      // The root is reused here with no lookup. id still holds iv_gn_info but is overwritten on
      // the next step, so this line can never be the reported failure.
      LinearLayout layoutCreateGroup = (LinearLayout) rootView;

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_group;
      TextView tvDuplicateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateGroup == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_group_compliance;
      TextView tvGroupCompliance = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCompliance == null) {
        break missingId;
      }

      id = R.id.tv_group_id;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view_email_divider;
      View viewEmailDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the form's root is not a LinearLayout.
      return new GroupchatCreateGroupLayoutBinding((LinearLayout) rootView, btnCreate, etEmail,
          etGroupId, etGroupName, groupCodeCharCheckmark, groupCodeCharWarning,
          groupCodeLengthCheckmark, groupCodeLengthWarning, ivGiInfo, ivGnInfo, layoutCreateGroup,
          layoutEmail, tvDuplicateGroup, tvEmail, tvGroupCompliance, tvGroupId, tvGroupName, tvTerms,
          viewEmailDivider);
    }
    // getResourceName returns the ID captured at the break in package:type/entry form, for example
    // ending in ":id/tv_terms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
