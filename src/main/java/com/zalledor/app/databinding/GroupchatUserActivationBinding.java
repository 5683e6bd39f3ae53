/*
 * Wraps an inflated groupchat_user_activation layout, whose root is a RelativeLayout, in one
 * object whose final fields expose its views. The inflate overloads build the tree and pass it to
 * bind. bind looks up each required child in a fixed order, casts the root, and wraps the
 * header_layout view through CommonHeaderBinding.bind. Only then does it call the private
 * constructor. The first missing ID ends bind with a NullPointerException that names it.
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

public final class GroupchatUserActivationBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot and also stored as groupchatLoginLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etCode1 to etCode4 are four separate views, each required under its own ID; bind checks them
   * in order from 1 to 4, before anything else.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  /**
   * The same object as rootView; bind takes it by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout groupchatLoginLayout;

  /**
   * Holds the binding that CommonHeaderBinding.bind built from the header view, rather than the
   * header view itself.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGroupWelcome;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutEnterActivation;

  @NonNull
  public final ImageView otpBackground;

  @NonNull
  public final TextView tvEmailHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private GroupchatUserActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3,
      @NonNull EditText etCode4, @NonNull RelativeLayout groupchatLoginLayout,
      @NonNull CommonHeaderBinding headerLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivGroupWelcome, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutEnterActivation, @NonNull ImageView otpBackground,
      @NonNull TextView tvEmailHeader, @NonNull TextView tvMessage, @NonNull TextView tvResend,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.groupchatLoginLayout = groupchatLoginLayout;
    this.headerLayout = headerLayout;
    this.ivBg = ivBg;
    this.ivGroupWelcome = ivGroupWelcome;
    this.layoutCode = layoutCode;
    this.layoutEnterActivation = layoutEnterActivation;
    this.otpBackground = otpBackground;
    this.tvEmailHeader = tvEmailHeader;
    this.tvMessage = tvMessage;
    this.tvResend = tvResend;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the view that was handed to bind, the one a caller places on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until a caller adds it.
   */
  @NonNull
  public static GroupchatUserActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatUserActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets LayoutInflater derive the root's layout params
    // from that parent; attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.groupchat_user_activation, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatUserActivationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks past the return to the throw code with id still set. For example,
    // if et_code_1 and et_code_2 exist but et_code_3 does not, id holds R.id.et_code_3, the
    // message names it, and later views such as tv_resend go unchecked in that call.
    missingId: {
      id = R.id.et_code_1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      // The root itself, not a child, so it needs no null check; a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view message.
      RelativeLayout groupchatLoginLayout = (RelativeLayout) rootView;

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the header view was found, so it never receives null from
      // this method; any check inside it is CommonHeaderBinding's own.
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

      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_enter_activation;
      LinearLayout layoutEnterActivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterActivation == null) {
        break missingId;
      }

      id = R.id.otp_background;
      ImageView otpBackground = ViewBindings.findChildViewById(rootView, id);
      if (otpBackground == null) {
        break missingId;
      }

      id = R.id.tv_email_header;
      TextView tvEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeeded; the root appears twice in the arguments, as
      // rootView and as groupchatLoginLayout.
      return new GroupchatUserActivationBinding((RelativeLayout) rootView, etCode1, etCode2,
          etCode3, etCode4, groupchatLoginLayout, binding_headerLayout, ivBg, ivGroupWelcome,
          layoutCode, layoutEnterActivation, otpBackground, tvEmailHeader, tvMessage, tvResend,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from holding a partly bound object; the
    // exception is unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
