/*
 * Binds the groupchat_header layout's views to typed fields: a search EditText and TextView, four
 * ImageViews and two LinearLayouts. One of those LinearLayouts is the root itself. Either inflate
 * overload passes the new tree to bind. bind resolves seven children by ID in a fixed order,
 * taking the root by a cast. It builds the immutable binding only when all are found. The first
 * absent ID ends binding with an exception that names it.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupSearch;

  /**
   * The same object as rootView, since bind fills it with the cast root view rather than a lookup.
   */
  @NonNull
  public final LinearLayout groupchatHeader;

  @NonNull
  public final ImageView ivGroupAdd;

  @NonNull
  public final ImageView ivGroupCompose;

  @NonNull
  public final ImageView ivGroupProfile;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutHeaderBox;

  @NonNull
  public final TextView tvGroupSearch;

  /**
   * Called only from bind, after each lookup has produced a non-null view, so every public field
   * is set.
   */
  private GroupchatHeaderBinding(@NonNull LinearLayout rootView, @NonNull EditText etGroupSearch,
      @NonNull LinearLayout groupchatHeader, @NonNull ImageView ivGroupAdd,
      @NonNull ImageView ivGroupCompose, @NonNull ImageView ivGroupProfile,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layoutHeaderBox,
      @NonNull TextView tvGroupSearch) {
    this.rootView = rootView;
    this.etGroupSearch = etGroupSearch;
    this.groupchatHeader = groupchatHeader;
    this.ivGroupAdd = ivGroupAdd;
    this.ivGroupCompose = ivGroupCompose;
    this.ivGroupProfile = ivGroupProfile;
    this.ivLogo = ivLogo;
    this.layoutHeaderBox = layoutHeaderBox;
    this.tvGroupSearch = tvGroupSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives correct layout params and still returns
    // the header root, which addView attaches if requested.
    View root = inflater.inflate(R.layout.groupchat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, only the first in this
      // sequence is reported.
      id = R.id.et_group_search;
      EditText etGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGroupSearch == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a LinearLayout throws ClassCastException before
      // the icon lookups.
      LinearLayout groupchatHeader = (LinearLayout) rootView;

      id = R.id.iv_group_add;
      ImageView ivGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_compose;
      ImageView ivGroupCompose = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCompose == null) {
        break missingId;
      }

      id = R.id.iv_group_profile;
      ImageView ivGroupProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupProfile == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Found by ID below the root, so it is a separate nested LinearLayout, distinct from
      // groupchatHeader.
      id = R.id.layout_header_box;
      LinearLayout layoutHeaderBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBox == null) {
        break missingId;
      }

      id = R.id.tv_group_search;
      TextView tvGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSearch == null) {
        break missingId;
      }

      return new GroupchatHeaderBinding((LinearLayout) rootView, etGroupSearch, groupchatHeader,
          ivGroupAdd, ivGroupCompose, ivGroupProfile, ivLogo, layoutHeaderBox, tvGroupSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_logo is the first view not found, the message ends in iv_logo's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
