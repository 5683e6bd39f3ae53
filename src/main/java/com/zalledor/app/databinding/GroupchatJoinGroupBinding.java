/*
 * Binds the groupchat_join_group layout's views to typed fields: a search EditText, a ListView,
 * two TextViews and three LinearLayouts, one of which is the root. inflate produces the tree and
 * bind resolves six children by ID in a fixed order, taking the root by a cast. It constructs the
 * immutable binding only when every child exists. Otherwise it throws on the first missing one.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatJoinGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Found by ID under the root, so it is a nested LinearLayout separate from layoutJoinGroup.
   */
  @NonNull
  public final LinearLayout layoutEmptyPlaceholder;

  /**
   * The same object as rootView. bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout layoutJoinGroup;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ListView lvGroups;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  private GroupchatJoinGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutEmptyPlaceholder, @NonNull LinearLayout layoutJoinGroup,
      @NonNull LinearLayout layoutSearch, @NonNull ListView lvGroups, @NonNull TextView tvHeader,
      @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutEmptyPlaceholder = layoutEmptyPlaceholder;
    this.layoutJoinGroup = layoutJoinGroup;
    this.layoutSearch = layoutSearch;
    this.lvGroups = lvGroups;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching false so the join-group root is bound. When requested, addView
    // attaches it afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.groupchat_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatJoinGroupBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the exception names the first absent view, for example
    // "com.zalledor.app:id/et_search".
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty_placeholder;
      LinearLayout layoutEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPlaceholder == null) {
        break missingId;
      }

      // The root is cast between the placeholder and search lookups. A non-LinearLayout root
      // throws ClassCastException there, before any later view is checked.
      LinearLayout layoutJoinGroup = (LinearLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lv_groups;
      ListView lvGroups = ViewBindings.findChildViewById(rootView, id);
      if (lvGroups == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // Only reached once all six lookups have returned views, so no field of the new binding is
      // null.
      return new GroupchatJoinGroupBinding((LinearLayout) rootView, etSearch,
          layoutEmptyPlaceholder, layoutJoinGroup, layoutSearch, lvGroups, tvHeader, tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is joined with the resource's full name. A missing tv_sub_header with all earlier
    // views present therefore produces a message ending in tv_sub_header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
