/*
 * Wraps an inflated groupchat_update_password layout, whose root is a RelativeLayout, in one
 * object with a final field per view. The inflate overloads build the tree and hand it to bind.
 * bind checks each required ID in a fixed order and binds the included header through
 * CommonHeaderBinding.bind. Only after every check succeeds does it call the private constructor.
 * A missing ID stops bind with a NullPointerException that names the resource.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatUpdatePasswordBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot and also stored as groupchatLoginLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etVerifyPassword;

  /**
   * The same object as the root view; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final RelativeLayout groupchatLoginLayout;

  /**
   * Holds the binding object that CommonHeaderBinding.bind produced for the header view, not the
   * header view itself.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGroupWelcome;

  @NonNull
  public final LinearLayout layoutEmailLogin;

  @NonNull
  public final TextView tvLoginMessage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ImageView updatePassBackground;

  private GroupchatUpdatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNewPassword, @NonNull EditText etVerifyPassword,
      @NonNull RelativeLayout groupchatLoginLayout, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivGroupWelcome,
      @NonNull LinearLayout layoutEmailLogin, @NonNull TextView tvLoginMessage,
      @NonNull TextView tvSubmit, @NonNull ImageView updatePassBackground) {
    this.rootView = rootView;
    this.etNewPassword = etNewPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.groupchatLoginLayout = groupchatLoginLayout;
    this.headerLayout = headerLayout;
    this.ivBg = ivBg;
    this.ivGroupWelcome = ivGroupWelcome;
    this.layoutEmailLogin = layoutEmailLogin;
    this.tvLoginMessage = tvLoginMessage;
    this.tvSubmit = tvSubmit;
    this.updatePassBackground = updatePassBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses parent, when one is given, for the root's layout params; attaching is
    // left to the addView call so that both cases go through the same bind path.
    View root = inflater.inflate(R.layout.groupchat_update_password, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatUpdatePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed check breaks past the return to the throw code with id still naming the view just
    // searched; for example, if et_new_password is found but et_verify_password is not, the
    // message names et_verify_password.
    missingId: {
      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_password;
      EditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      // The root itself, cast without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, before the header is checked.
      RelativeLayout groupchatLoginLayout = (RelativeLayout) rootView;

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header must be found first, because the nested bind receives the view found under
      // header_layout; any check inside that call belongs to CommonHeaderBinding, not to this
      // method's id tracking.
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

      id = R.id.layout_email_login;
      LinearLayout layoutEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_message;
      TextView tvLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMessage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.update_pass_background;
      ImageView updatePassBackground = ViewBindings.findChildViewById(rootView, id);
      if (updatePassBackground == null) {
        break missingId;
      }

      return new GroupchatUpdatePasswordBinding((RelativeLayout) rootView, etNewPassword,
          etVerifyPassword, groupchatLoginLayout, binding_headerLayout, ivBg, ivGroupWelcome,
          layoutEmailLogin, tvLoginMessage, tvSubmit, updatePassBackground);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
