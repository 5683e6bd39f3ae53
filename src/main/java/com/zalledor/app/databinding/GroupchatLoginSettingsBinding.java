/*
 * Binds the group chat login settings screen to final fields. The screen has a RelativeLayout
 * root, three EditTexts, an ImageView, two LinearLayout sections and several TextViews. Both
 * inflate overloads delegate to bind, the only route to the private constructor. bind looks up
 * each descendant by ID in a fixed order and stops at the first that is absent, then throws a
 * NullPointerException whose message names that ID. A successful bind therefore yields an object
 * with all fields non-null and fixed for its lifetime.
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

public final class GroupchatLoginSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etVerifyPassword;

  /**
   * This is the same object as the root view, since bind fills it by casting rootView rather than
   * by searching for a child.
   */
  @NonNull
  public final RelativeLayout groupchatLoginLayout;

  @NonNull
  public final ImageView ivSocialIcon;

  @NonNull
  public final LinearLayout layoutEmailLogin;

  @NonNull
  public final LinearLayout layoutSocialLogin;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvEmailDisconnect;

  @NonNull
  public final TextView tvLoginMail;

  @NonNull
  public final TextView tvLoginMessage;

  @NonNull
  public final TextView tvSocialEmail;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor is private, so instances come only from bind, after each of the thirteen child
   * lookups succeeded.
   */
  private GroupchatLoginSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull EditText etVerifyPassword, @NonNull RelativeLayout groupchatLoginLayout,
      @NonNull ImageView ivSocialIcon, @NonNull LinearLayout layoutEmailLogin,
      @NonNull LinearLayout layoutSocialLogin, @NonNull TextView tvAccountType,
      @NonNull TextView tvDisconnect, @NonNull TextView tvEmailDisconnect,
      @NonNull TextView tvLoginMail, @NonNull TextView tvLoginMessage,
      @NonNull TextView tvSocialEmail, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.groupchatLoginLayout = groupchatLoginLayout;
    this.ivSocialIcon = ivSocialIcon;
    this.layoutEmailLogin = layoutEmailLogin;
    this.layoutSocialLogin = layoutSocialLogin;
    this.tvAccountType = tvAccountType;
    this.tvDisconnect = tvDisconnect;
    this.tvEmailDisconnect = tvEmailDisconnect;
    this.tvLoginMail = tvLoginMail;
    this.tvLoginMessage = tvLoginMessage;
    this.tvSocialEmail = tvSocialEmail;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatLoginSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatLoginSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout parameters and root stays
    // this layout's own root; attaching is a separate step. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.groupchat_login_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatLoginSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the break leaves the missing ID in it. For example, if
    // et_old_password is absent, the search stops there, id holds R.id.et_old_password, and later
    // views such as tv_submit are never searched.
    missingId: {
      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_password;
      EditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException at this point even when every child exists.
      RelativeLayout groupchatLoginLayout = (RelativeLayout) rootView;

      id = R.id.iv_social_icon;
      ImageView ivSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialIcon == null) {
        break missingId;
      }

      id = R.id.layout_email_login;
      LinearLayout layoutEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailLogin == null) {
        break missingId;
      }

      id = R.id.layout_social_login;
      LinearLayout layoutSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialLogin == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_email_disconnect;
      TextView tvEmailDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_login_mail;
      TextView tvLoginMail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMail == null) {
        break missingId;
      }

      id = R.id.tv_login_message;
      TextView tvLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMessage == null) {
        break missingId;
      }

      id = R.id.tv_social_email;
      TextView tvSocialEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialEmail == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups above found their views.
      return new GroupchatLoginSettingsBinding((RelativeLayout) rootView, etNewPassword,
          etOldPassword, etVerifyPassword, groupchatLoginLayout, ivSocialIcon, layoutEmailLogin,
          layoutSocialLogin, tvAccountType, tvDisconnect, tvEmailDisconnect, tvLoginMail,
          tvLoginMessage, tvSocialEmail, tvSubmit);
    }
    // getResourceName gives the package:type/entry form, so a missing submit view yields "Missing
    // required view with ID: com.zalledor.app:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
