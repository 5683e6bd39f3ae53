/*
 * Binds a list-row layout whose root is a LinearLayout holding a selection image and a title text.
 * inflate creates the row and hands it to bind, which resolves both children or throws a
 * NullPointerException that names the first one that is absent.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatCommonListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelection;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout layoutCommonListRow;

  @NonNull
  public final TextView tvTitle;

  private GroupchatCommonListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelection, @NonNull LinearLayout layoutCommonListRow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.layoutCommonListRow = layoutCommonListRow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatCommonListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatCommonListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added only on request, so bind always gets the row itself.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.groupchat_common_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatCommonListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // This step reuses the root and does not touch id, so a failure can only name iv_selection
      // or tv_title, checked in that order.
      LinearLayout layoutCommonListRow = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new GroupchatCommonListRowBinding((LinearLayout) rootView, ivSelection,
          layoutCommonListRow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
