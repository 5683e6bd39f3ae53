/*
 * Binds the admin member settings layout, whose root is a SwipeRefreshLayout holding a
 * RelativeLayout, a RecyclerView and a TextView. inflate builds the tree from
 * R.layout.groupchat_group_settings_admin_member and defers to bind. bind checks the three
 * children and passes them, with the root, to the private constructor.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatGroupSettingsAdminMemberBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout layoutGroupSettingsAdministrators;

  /**
   * Same object as rootView; here the swipe layout is the root itself and not a child.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvMessage;

  private GroupchatGroupSettingsAdminMemberBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout layoutGroupSettingsAdministrators,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull RecyclerView rvData,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layoutGroupSettingsAdministrators = layoutGroupSettingsAdministrators;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.rvData = rvData;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupSettingsAdminMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupSettingsAdminMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here and done by addView below, so the root is added once; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.groupchat_group_settings_admin_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupSettingsAdminMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The root cast sits between the lookups but does not change id, so a failure still names the
    // view being sought; a missing rv_data, for example, leaves id at R.id.rv_data.
    missingId: {
      id = R.id.layout_group_settings_administrators;
      RelativeLayout layoutGroupSettingsAdministrators = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSettingsAdministrators == null) {
        break missingId;
      }

      // Obtained by cast because the child search never returns the root; if the root is not a
      // SwipeRefreshLayout, ClassCastException is thrown here.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every argument is non-null.
      return new GroupchatGroupSettingsAdminMemberBinding((SwipeRefreshLayout) rootView,
          layoutGroupSettingsAdministrators, layoutSwipeRefresh, rvData, tvMessage);
    }
    // Reached only by a break, and id is always set before each break, so the name is that of the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
