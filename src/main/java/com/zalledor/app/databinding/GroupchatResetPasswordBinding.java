/*
 * Gives typed access to the groupchat_reset_password layout, whose root must be a RelativeLayout,
 * including a nested binding for an included header. inflate builds the tree and optionally adds
 * it to a parent. bind looks up each child by id, binds the header view through
 * CommonHeaderBinding.bind, and passes everything to the private constructor. Any missing child
 * ends the lookup with an exception naming its id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView forgotPassBackground;

  /**
   * Same object as rootView, not a child; bind fills it from the root cast rather than an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout groupchatLoginLayout;

  /**
   * A binding, not a View; the header's own views are reached through it.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGroupWelcome;

  /**
   * Typed TextView; the view with this id must be a TextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivResetPassword;

  private GroupchatResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEmail, @NonNull ImageView forgotPassBackground,
      @NonNull RelativeLayout groupchatLoginLayout, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivGroupWelcome,
      @NonNull TextView ivResetPassword) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.forgotPassBackground = forgotPassBackground;
    this.groupchatLoginLayout = groupchatLoginLayout;
    this.headerLayout = headerLayout;
    this.ivBg = ivBg;
    this.ivGroupWelcome = ivGroupWelcome;
    this.ivResetPassword = ivResetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupchat_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.forgot_pass_background;
      ImageView forgotPassBackground = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBackground == null) {
        break missingId;
      }

      // The cast happens here, before the remaining lookups, so a root of another type throws
      // ClassCastException at this point rather than at the end.
      RelativeLayout groupchatLoginLayout = (RelativeLayout) rootView;

      // Found as a plain View and handed to CommonHeaderBinding.bind; any exception from that call
      // propagates out of this method rather than through the missing-id path below.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_group_welcome;
      ImageView ivGroupWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupWelcome == null) {
        break missingId;
      }

      id = R.id.iv_reset_password;
      TextView ivResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPassword == null) {
        break missingId;
      }

      return new GroupchatResetPasswordBinding((RelativeLayout) rootView, etEmail,
          forgotPassBackground, groupchatLoginLayout, binding_headerLayout, ivBg, ivGroupWelcome,
          ivResetPassword);
    }
    // Reached only when one of the six id lookups returned null; id then holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
