/*
 * Wraps an inflated groupchat_welcome_layout, whose root is a RelativeLayout, in one object whose
 * final fields hold its views. Both inflate overloads build the tree and pass it to bind, which
 * looks up each required child by ID in a fixed order. bind then casts the root and calls the
 * private constructor. The first missing ID makes bind throw a NullPointerException that names the
 * resource, so no object is built from a partial set.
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

public final class GroupchatWelcomeLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot and also stored as layoutWelcome.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view under btn_create_group must be a TextView or a subclass of it;
   * any other type fails with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextView btnCreateGroup;

  @NonNull
  public final EditText etGroupId;

  /**
   * A child LinearLayout found by its own ID, unlike layoutWelcome, which is the root itself.
   */
  @NonNull
  public final LinearLayout groupchatWelcomeLayout;

  @NonNull
  public final ImageView ivGroupWelcome;

  /**
   * The same object as the root view; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final RelativeLayout layoutWelcome;

  @NonNull
  public final TextView tvGroupCreate;

  @NonNull
  public final TextView tvGroupWelcome;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOr;

  private GroupchatWelcomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCreateGroup, @NonNull EditText etGroupId,
      @NonNull LinearLayout groupchatWelcomeLayout, @NonNull ImageView ivGroupWelcome,
      @NonNull RelativeLayout layoutWelcome, @NonNull TextView tvGroupCreate,
      @NonNull TextView tvGroupWelcome, @NonNull TextView tvJoinGroup, @NonNull TextView tvLogin,
      @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.etGroupId = etGroupId;
    this.groupchatWelcomeLayout = groupchatWelcomeLayout;
    this.ivGroupWelcome = ivGroupWelcome;
    this.layoutWelcome = layoutWelcome;
    this.tvGroupCreate = tvGroupCreate;
    this.tvGroupWelcome = tvGroupWelcome;
    this.tvJoinGroup = tvJoinGroup;
    this.tvLogin = tvLogin;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout params from
    // that parent; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.groupchat_welcome_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatWelcomeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed check breaks past the return to the throw code with id still set; for example, if
    // btn_create_group and et_group_id are found but groupchat_welcome_layout is not, the message
    // names groupchat_welcome_layout and the later IDs go unchecked.
    missingId: {
      id = R.id.btn_create_group;
      TextView btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.et_group_id;
      EditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.groupchat_welcome_layout;
      LinearLayout groupchatWelcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupchatWelcomeLayout == null) {
        break missingId;
      }

      id = R.id.iv_group_welcome;
      ImageView ivGroupWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupWelcome == null) {
        break missingId;
      }

      // The root itself, cast without a null check; a root of another type throws
      // ClassCastException here rather than the missing-view message.
      RelativeLayout layoutWelcome = (RelativeLayout) rootView;

      id = R.id.tv_group_create;
      TextView tvGroupCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCreate == null) {
        break missingId;
      }

      id = R.id.tv_group_welcome;
      TextView tvGroupWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupWelcome == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      return new GroupchatWelcomeLayoutBinding((RelativeLayout) rootView, btnCreateGroup, etGroupId,
          groupchatWelcomeLayout, ivGroupWelcome, layoutWelcome, tvGroupCreate, tvGroupWelcome,
          tvJoinGroup, tvLogin, tvOr);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
