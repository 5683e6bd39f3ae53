/*
 * Holds typed references into layout_likes_navigation_drawer: a RelativeLayout root and seven
 * children, namely LinearLayouts drawer_list and likes_drawer, a plain View drawer_overlay, a
 * RelativeLayout list_header, an ImageView filter_header_right_icon and TextViews
 * filter_header_title_left and tv_all_count. inflate loads the layout and passes it to bind, which
 * resolves the seven children in a fixed order. None of the public fields is the root itself, so
 * every one comes from a lookup with its own check. The first absent child ends bind with a
 * NullPointerException naming it.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutLikesNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout drawerList;

  /**
   * Plain View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View drawerOverlay;

  @NonNull
  public final ImageView filterHeaderRightIcon;

  @NonNull
  public final TextView filterHeaderTitleLeft;

  @NonNull
  public final LinearLayout likesDrawer;

  @NonNull
  public final RelativeLayout listHeader;

  @NonNull
  public final TextView tvAllCount;

  /**
   * Private; reached only through bind after all seven lookups returned non-null.
   */
  private LayoutLikesNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout drawerList, @NonNull View drawerOverlay,
      @NonNull ImageView filterHeaderRightIcon, @NonNull TextView filterHeaderTitleLeft,
      @NonNull LinearLayout likesDrawer, @NonNull RelativeLayout listHeader,
      @NonNull TextView tvAllCount) {
    this.rootView = rootView;
    this.drawerList = drawerList;
    this.drawerOverlay = drawerOverlay;
    this.filterHeaderRightIcon = filterHeaderRightIcon;
    this.filterHeaderTitleLeft = filterHeaderTitleLeft;
    this.likesDrawer = likesDrawer;
    this.listHeader = listHeader;
    this.tvAllCount = tvAllCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikesNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikesNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true adds the view next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_likes_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikesNavigationDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence, from drawer_list
      // to tv_all_count, is the one reported.
      id = R.id.drawer_list;
      LinearLayout drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.drawer_overlay;
      View drawerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (drawerOverlay == null) {
        break missingId;
      }

      id = R.id.filter_header_right_icon;
      ImageView filterHeaderRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderRightIcon == null) {
        break missingId;
      }

      id = R.id.filter_header_title_left;
      TextView filterHeaderTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderTitleLeft == null) {
        break missingId;
      }

      id = R.id.likes_drawer;
      LinearLayout likesDrawer = ViewBindings.findChildViewById(rootView, id);
      if (likesDrawer == null) {
        break missingId;
      }

      id = R.id.list_header;
      RelativeLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      return new LayoutLikesNavigationDrawerBinding((RelativeLayout) rootView, drawerList,
          drawerOverlay, filterHeaderRightIcon, filterHeaderTitleLeft, likesDrawer, listHeader,
          tvAllCount);
    }
    // For example, with likes_drawer absent, lookups stop after filter_header_title_left, id is
    // R.id.likes_drawer, and list_header and tv_all_count are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
