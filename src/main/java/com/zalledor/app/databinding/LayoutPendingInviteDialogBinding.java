/*
 * Binds the layout_pending_invite_dialog layout, rooted in a RelativeLayout, to seven typed child
 * references: one ImageView, one LinearLayout, two TextViews and three Buttons. The inflate
 * overloads create the tree and defer to bind. bind looks up each id in turn and constructs the
 * binding only when all seven are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutPendingInviteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final LinearLayout popupView;

  /**
   * Declared as Button, as are tvResend and tvWithdraw; bind assigns the lookup to that type, so
   * the view under id tvCancel must be a Button or subclass, or a ClassCastException follows.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final Button tvResend;

  @NonNull
  public final Button tvWithdraw;

  /**
   * Reached only from bind once all seven lookups are non-null; it stores references and checks
   * nothing.
   */
  private LayoutPendingInviteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserProfile, @NonNull LinearLayout popupView, @NonNull Button tvCancel,
      @NonNull TextView tvDialogText, @NonNull TextView tvMemberName, @NonNull Button tvResend,
      @NonNull Button tvWithdraw) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.popupView = popupView;
    this.tvCancel = tvCancel;
    this.tvDialogText = tvDialogText;
    this.tvMemberName = tvMemberName;
    this.tvResend = tvResend;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPendingInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView;
   * the inflater itself never attaches, so the view is added at most once.
   */
  @NonNull
  public static LayoutPendingInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pending_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids mix naming styles (iv_user_profile, tvCancel, tvMemberName), and each is looked up exactly
   * as it appears in R.id. The root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static LayoutPendingInviteDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order decides which id is reported when several are absent: with popup_view and
    // tvWithdraw both missing, the message names popup_view.
    missingId: {
      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.popup_view;
      LinearLayout popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvResend;
      Button tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      Button tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new LayoutPendingInviteDialogBinding((RelativeLayout) rootView, ivUserProfile,
          popupView, tvCancel, tvDialogText, tvMemberName, tvResend, tvWithdraw);
    }
    // Only reached through a break, with id holding the value from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
