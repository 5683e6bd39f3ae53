/*
 * Binds the layout_archive_group_item layout, a RelativeLayout root with one image child and three
 * text children. inflate builds the tree and passes it to bind, which looks up each required child
 * by ID. If any child is absent the whole binding fails, so a returned binding always has every
 * field set.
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

public final class LayoutArchiveGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArchiveGroup;

  @NonNull
  public final TextView tvDeleteGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvRejoinGroup;

  private LayoutArchiveGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArchiveGroup, @NonNull TextView tvDeleteGroup,
      @NonNull TextView tvGroupName, @NonNull TextView tvRejoinGroup) {
    this.rootView = rootView;
    this.ivArchiveGroup = ivArchiveGroup;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvGroupName = tvGroupName;
    this.tvRejoinGroup = tvRejoinGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArchiveGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArchiveGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can generate layout params for the root, but attaching
    // is always left to addView below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_archive_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArchiveGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first ID
    // not found in the order checked; for example, if tv_group_name is missing after two
    // successful lookups, tv_group_name is reported.
    missingId: {
      id = R.id.iv_archive_group;
      ImageView ivArchiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveGroup == null) {
        break missingId;
      }

      id = R.id.tv_delete_group;
      TextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_rejoin_group;
      TextView tvRejoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRejoinGroup == null) {
        break missingId;
      }

      return new LayoutArchiveGroupItemBinding((RelativeLayout) rootView, ivArchiveGroup,
          tvDeleteGroup, tvGroupName, tvRejoinGroup);
    }
    // Resolves the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
