/*
 * Binds the activity_group_email_login layout, rooted at a RelativeLayout, to typed fields. These
 * include a nested CommonHeaderBinding built from the view under R.id.header_layout. bind looks up
 * the ids in order and wraps the header view in its own binding as soon as it is found. It builds
 * the instance only when every lookup succeeds, and otherwise throws naming the first missing id.
 * The root is exposed both by getRoot and as ivRoot.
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

public final class ActivityGroupEmailLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView groupEmailBackground;

  /**
   * Holds a binding, not a view: the header's own child views are reached through this object.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivEmailLogin;

  @NonNull
  public final ImageView ivGroupWelcome;

  /**
   * The same RelativeLayout as rootView; bind casts the root into it rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout ivRoot;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private; bind supplies every argument, including the nested header binding it has already
   * built.
   */
  private ActivityGroupEmailLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView groupEmailBackground, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView ivEmailLogin, @NonNull ImageView ivGroupWelcome,
      @NonNull RelativeLayout ivRoot, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.groupEmailBackground = groupEmailBackground;
    this.headerLayout = headerLayout;
    this.ivEmailLogin = ivEmailLogin;
    this.ivGroupWelcome = ivGroupWelcome;
    this.ivRoot = ivRoot;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the RelativeLayout root is returned; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupEmailLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the order below. The first null result breaks out with id naming that view,
    // and nothing after it is searched.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.group_email_background;
      ImageView groupEmailBackground = ViewBindings.findChildViewById(rootView, id);
      if (groupEmailBackground == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Fetched as a plain View because only its subtree is needed, and that subtree is handed to
      // CommonHeaderBinding.bind.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind propagates from
      // here, before iv_email_login and the ids after it are checked.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.iv_email_login;
      ImageView ivEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailLogin == null) {
        break missingId;
      }

      id = R.id.iv_group_welcome;
      ImageView ivGroupWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupWelcome == null) {
        break missingId;
      }

      // Cast, not searched, so id is not changed. A root of the wrong type fails here with
      // ClassCastException after the earlier lookups have already run.
      RelativeLayout ivRoot = (RelativeLayout) rootView;

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      return new ActivityGroupEmailLoginBinding((RelativeLayout) rootView, etEmail, etPassword,
          groupEmailBackground, binding_headerLayout, ivEmailLogin, ivGroupWelcome, ivRoot,
          tvForgotPassword);
    }
    // The message gives the resource name of the failing id, e.g.
    // "com.zalledor.app:id/et_password".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; the NullPointerException carries the resource name of the first
    // view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
