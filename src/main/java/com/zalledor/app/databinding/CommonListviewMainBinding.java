/*
 * Binds the common_listview_main layout: a RelativeLayout root holding a ListView, a divider line
 * and a role descriptions link text. bind looks up the three children by id, reuses the root as
 * the main layout field, and either returns a final holder or throws for the first missing id.
 * inflate builds the tree and forwards the root to bind.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class CommonListviewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView commonListviewListView;

  @NonNull
  public final RelativeLayout commonListviewMainlayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView viewRoleDescriptionsLink;

  /**
   * Called only from bind once all three lookups are non-null, so every field is set and none is
   * null.
   */
  private CommonListviewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView commonListviewListView, @NonNull RelativeLayout commonListviewMainlayout,
      @NonNull View dividerLine, @NonNull TextView viewRoleDescriptionsLink) {
    this.rootView = rootView;
    this.commonListviewListView = commonListviewListView;
    this.commonListviewMainlayout = commonListviewMainlayout;
    this.dividerLine = dividerLine;
    this.viewRoleDescriptionsLink = viewRoleDescriptionsLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout root, not the parent.
    // attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_listview_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListviewMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_listview_listView;
      ListView commonListviewListView = ViewBindings.findChildViewById(rootView, id);
      if (commonListviewListView == null) {
        break missingId;
      }

      // The root itself is the main layout, so there is no lookup for it; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout commonListviewMainlayout = (RelativeLayout) rootView;

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.view_role_descriptions_link;
      TextView viewRoleDescriptionsLink = ViewBindings.findChildViewById(rootView, id);
      if (viewRoleDescriptionsLink == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as commonListviewMainlayout.
      return new CommonListviewMainBinding((RelativeLayout) rootView, commonListviewListView,
          commonListviewMainlayout, dividerLine, viewRoleDescriptionsLink);
    }
    // If view_role_descriptions_link is missing, the ListView and the divider were found, so id is
    // R.id.view_role_descriptions_link and getResourceName yields its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
