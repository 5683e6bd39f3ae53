/*
 * Binds the administrator settings layout, a LinearLayout root holding two TextViews, two
 * LinearLayouts and a SwipeRefreshLayout. inflate builds the tree from
 * R.layout.groupchat_group_settings_adminstrator and defers to bind. bind requires all five
 * children before calling the private constructor.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatGroupSettingsAdminstratorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike the header and item bindings, no public field holds the
   * root as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAdministartor;

  @NonNull
  public final LinearLayout layoutAdminList;

  /**
   * Found as a descendant, so it is never the same view as rootView even though its type is the
   * same.
   */
  @NonNull
  public final LinearLayout layoutGroupSettingsAdministrators;

  /**
   * A descendant here, whereas in the admin member binding the swipe layout is the root.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final TextView viewRoleDescriptionsLink;

  private GroupchatGroupSettingsAdminstratorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAdministartor, @NonNull LinearLayout layoutAdminList,
      @NonNull LinearLayout layoutGroupSettingsAdministrators,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull TextView viewRoleDescriptionsLink) {
    this.rootView = rootView;
    this.btnAddAdministartor = btnAddAdministartor;
    this.layoutAdminList = layoutAdminList;
    this.layoutGroupSettingsAdministrators = layoutGroupSettingsAdministrators;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.viewRoleDescriptionsLink = viewRoleDescriptionsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupSettingsAdminstratorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupSettingsAdminstratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams; addView below does the attaching,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.groupchat_group_settings_adminstrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupSettingsAdminstratorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Five lookups in order, and the first null ends the block with id still set; a missing
    // layout_swipe_refresh, for example, skips only the link lookup after it.
    missingId: {
      id = R.id.btn_add_administartor;
      TextView btnAddAdministartor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAdministartor == null) {
        break missingId;
      }

      id = R.id.layout_admin_list;
      LinearLayout layoutAdminList = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminList == null) {
        break missingId;
      }

      id = R.id.layout_group_settings_administrators;
      LinearLayout layoutGroupSettingsAdministrators = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSettingsAdministrators == null) {
        break missingId;
      }

      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_role_descriptions_link;
      TextView viewRoleDescriptionsLink = ViewBindings.findChildViewById(rootView, id);
      if (viewRoleDescriptionsLink == null) {
        break missingId;
      }

      // The cast comes only after every lookup has passed, so a root that is not a LinearLayout
      // fails here with ClassCastException and not with the missing-view error.
      return new GroupchatGroupSettingsAdminstratorBinding((LinearLayout) rootView,
          btnAddAdministartor, layoutAdminList, layoutGroupSettingsAdministrators,
          layoutSwipeRefresh, viewRoleDescriptionsLink);
    }
    // Reached only by a break; the resource name of the first absent view becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
