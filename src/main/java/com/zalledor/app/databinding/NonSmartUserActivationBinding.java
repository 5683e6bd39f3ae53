/*
 * Binds the activation screen layout, which holds four code-entry fields, a progress bar, several
 * text views and a nested header binding. inflate builds the tree and calls bind. bind looks up
 * each child by id in declaration order and builds the header's own binding from the view found
 * under header_layout. It then calls the private constructor. Any missing required view ends
 * binding with an exception naming the first id not found, so a constructed instance has no null
 * fields.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class NonSmartUserActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  /**
   * The root itself, filled by a cast in bind; it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout groupchatLoginLayout;

  /**
   * Holds a nested binding rather than a view; bind creates it from the view found under
   * header_layout.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGroupWelcome;

  @NonNull
  public final TextView ivHeader;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores references only; every null check happens in bind before this runs.
   */
  private NonSmartUserActivationBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
      @NonNull RelativeLayout groupchatLoginLayout, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivGroupWelcome, @NonNull TextView ivHeader,
      @NonNull LinearLayout layoutCode, @NonNull ProgressBar progressBar,
      @NonNull TextView tvMessage, @NonNull TextView tvNeedHelp, @NonNull TextView tvResendOtp,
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
    this.ivHeader = ivHeader;
    this.layoutCode = layoutCode;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.tvNeedHelp = tvNeedHelp;
    this.tvResendOtp = tvResendOtp;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonSmartUserActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonSmartUserActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.non_smart_user_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonSmartUserActivationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each break skips to the error path with id set to the
    // view that was missing.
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

      // Cast instead of looked up, since findChildViewById searches only descendants of rootView;
      // this throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout groupchatLoginLayout = (RelativeLayout) rootView;

      id = R.id.header_layout;
      // Found as a plain View because the field keeps the nested binding made on the next step,
      // not this view.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Built as soon as its root view is found and before the remaining lookups; only this
      // wrapper, not the raw header view, reaches the constructor.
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

      id = R.id.iv_header;
      // findChildViewById returns whatever type the assignment asks for, so a view of an
      // incompatible class under this id would throw ClassCastException at this assignment instead
      // of breaking out.
      TextView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new NonSmartUserActivationBinding((RelativeLayout) rootView, etCode1, etCode2, etCode3,
          etCode4, groupchatLoginLayout, binding_headerLayout, ivBg, ivGroupWelcome, ivHeader,
          layoutCode, progressBar, tvMessage, tvNeedHelp, tvResendOtp, tvSubmit);
    }
    // Converts the failing id to its resource name for the message. For example, a layout without
    // et_code_3 fails after et_code_1 and et_code_2 were found, and the message ends with a name
    // ending in id/et_code_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
