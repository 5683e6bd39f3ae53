/*
 * Binds the group chat login screen's views to final fields: a RelativeLayout root, several
 * ImageViews, one TextView and an included common header. Both inflate methods funnel into bind,
 * the only caller of the private constructor. bind searches the root's descendants in a fixed
 * order and wraps the header view in its own binding. It throws a NullPointerException naming the
 * first missing ID, so a returned object always has every field set.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupchatBackground;

  /**
   * This is the root view itself, not a child, because bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout groupchatLoginLayout;

  /**
   * This is a typed binding over the included header, so that sub-layout's children are reached
   * through it instead of through further lookups.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivGroupWelcome;

  @NonNull
  public final ImageView ivLoginApple;

  @NonNull
  public final ImageView ivLoginEmail;

  @NonNull
  public final ImageView ivLoginFacebook;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final ImageView ivRoot;

  @NonNull
  public final TextView tvOr;

  /**
   * The constructor is private and is reached only from bind once every required view has been
   * found.
   */
  private GroupchatLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupchatBackground, @NonNull RelativeLayout groupchatLoginLayout,
      @NonNull CommonHeaderBinding headerLayout, @NonNull ImageView ivGroupWelcome,
      @NonNull ImageView ivLoginApple, @NonNull ImageView ivLoginEmail,
      @NonNull ImageView ivLoginFacebook, @NonNull ImageView ivLoginGoogle,
      @NonNull ImageView ivRoot, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.groupchatBackground = groupchatBackground;
    this.groupchatLoginLayout = groupchatLoginLayout;
    this.headerLayout = headerLayout;
    this.ivGroupWelcome = ivGroupWelcome;
    this.ivLoginApple = ivLoginApple;
    this.ivLoginEmail = ivLoginEmail;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginGoogle = ivLoginGoogle;
    this.ivRoot = ivRoot;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with false so the parent only supplies layout parameters; adding the view is
    // left to the check below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.groupchat_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after a break, it names the view that was not
    // found; the first miss in this order ends the search.
    missingId: {
      id = R.id.groupchat_background;
      ImageView groupchatBackground = ViewBindings.findChildViewById(rootView, id);
      if (groupchatBackground == null) {
        break missingId;
      }

      // The cast happens early, so a root that is not a RelativeLayout throws ClassCastException
      // here, before the later lookups run.
      RelativeLayout groupchatLoginLayout = (RelativeLayout) rootView;

      id = R.id.header_layout;
      // The header is kept as a plain View because CommonHeaderBinding.bind takes it next; any
      // exception from that nested bind propagates out of this method as is.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.iv_group_welcome;
      ImageView ivGroupWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupWelcome == null) {
        break missingId;
      }

      id = R.id.iv_login_apple;
      ImageView ivLoginApple = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginApple == null) {
        break missingId;
      }

      id = R.id.iv_login_email;
      ImageView ivLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginEmail == null) {
        break missingId;
      }

      id = R.id.iv_login_facebook;
      ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebook == null) {
        break missingId;
      }

      id = R.id.iv_login_google;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.iv_root;
      ImageView ivRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoot == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      return new GroupchatLoginLayoutBinding((RelativeLayout) rootView, groupchatBackground,
          groupchatLoginLayout, binding_headerLayout, ivGroupWelcome, ivLoginApple, ivLoginEmail,
          ivLoginFacebook, ivLoginGoogle, ivRoot, tvOr);
    }
    // For example, if iv_login_google is absent, the resource name in the message has the form
    // "com.zalledor.app:id/iv_login_google".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
