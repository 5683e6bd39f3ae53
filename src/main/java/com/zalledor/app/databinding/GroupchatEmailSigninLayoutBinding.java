/*
 * Binds the six required children of the groupchat_email_signin_layout layout to final fields:
 * three text inputs, two text views and a RelativeLayout container. inflate builds the layout and
 * hands its root to bind, and bind can also be called on a root inflated elsewhere. bind checks
 * each id in turn and either returns a complete binding or throws, naming the first missing view.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatEmailSigninLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final TextView tvLoginMessage;

  @NonNull
  public final TextView tvSubmit;

  private GroupchatEmailSigninLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emailLayout, @NonNull EditText etEmailId,
      @NonNull EditText etNewPassword, @NonNull EditText etVerifyPassword,
      @NonNull TextView tvLoginMessage, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.etEmailId = etEmailId;
    this.etNewPassword = etNewPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.tvLoginMessage = tvLoginMessage;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatEmailSigninLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatEmailSigninLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout's LinearLayout root. Attaching
    // afterwards keeps that true even when attachToParent is set.
    View root = inflater.inflate(R.layout.groupchat_email_signin_layout, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatEmailSigninLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break carries the id of the missing view to the
    // code after the block.
    missingId: {
      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.et_email_id;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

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

      // All six children exist at this point. The cast requires the root to be a LinearLayout,
      // matching getRoot's return type.
      return new GroupchatEmailSigninLayoutBinding((LinearLayout) rootView, emailLayout, etEmailId,
          etNewPassword, etVerifyPassword, tvLoginMessage, tvSubmit);
    }
    // For example, if tv_submit is absent, the first five lookups pass, id is R.id.tv_submit, and
    // the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
