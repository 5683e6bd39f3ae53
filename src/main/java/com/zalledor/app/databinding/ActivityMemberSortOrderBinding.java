/*
 * Binds the activity_member_sort_order layout, whose root must be a ConstraintLayout, to typed
 * references for eight children: two plain views and pairs of ImageView, LinearLayout and
 * TextView. The inflate overloads build the tree from that layout and delegate to bind. bind
 * requires all eight children and throws a NullPointerException naming the first one it cannot
 * find. No field repeats the root, which is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityMemberSortOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries divider_view_1 in the
   * layout; the same holds for dividerView2.
   */
  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final ImageView ivFirstLast;

  @NonNull
  public final ImageView ivLastFirst;

  @NonNull
  public final LinearLayout lvFirstLast;

  @NonNull
  public final LinearLayout lvLastFirst;

  @NonNull
  public final TextView tvFirstLast;

  @NonNull
  public final TextView tvLastFirst;

  /**
   * Private, so instances come only from bind, once all eight lookups have returned non-null
   * views.
   */
  private ActivityMemberSortOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView1, @NonNull View dividerView2, @NonNull ImageView ivFirstLast,
      @NonNull ImageView ivLastFirst, @NonNull LinearLayout lvFirstLast,
      @NonNull LinearLayout lvLastFirst, @NonNull TextView tvFirstLast,
      @NonNull TextView tvLastFirst) {
    this.rootView = rootView;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.ivFirstLast = ivFirstLast;
    this.ivLastFirst = ivLastFirst;
    this.lvFirstLast = lvFirstLast;
    this.lvLastFirst = lvLastFirst;
    this.tvFirstLast = tvFirstLast;
    this.tvLastFirst = tvLastFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams built from the layout's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_member_sort_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSortOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when a view is missing it still holds that view's id
    // after the break. The order fixes what is reported: with iv_first_last and tv_last_first both
    // absent, only iv_first_last is named.
    missingId: {
      id = R.id.divider_view_1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.iv_first_last;
      ImageView ivFirstLast = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstLast == null) {
        break missingId;
      }

      id = R.id.iv_last_first;
      ImageView ivLastFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivLastFirst == null) {
        break missingId;
      }

      id = R.id.lv_first_last;
      LinearLayout lvFirstLast = ViewBindings.findChildViewById(rootView, id);
      if (lvFirstLast == null) {
        break missingId;
      }

      id = R.id.lv_last_first;
      LinearLayout lvLastFirst = ViewBindings.findChildViewById(rootView, id);
      if (lvLastFirst == null) {
        break missingId;
      }

      id = R.id.tv_first_last;
      TextView tvFirstLast = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLast == null) {
        break missingId;
      }

      id = R.id.tv_last_first;
      TextView tvLastFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFirst == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A root of the wrong type raises
      // ClassCastException only when no child is missing; otherwise the missing-view
      // NullPointerException comes first.
      return new ActivityMemberSortOrderBinding((ConstraintLayout) rootView, dividerView1,
          dividerView2, ivFirstLast, ivLastFirst, lvFirstLast, lvLastFirst, tvFirstLast,
          tvLastFirst);
    }
    // getResourceName returns the package:type/entry form, so a missing lv_last_first yields a
    // message ending in ":id/lv_last_first".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
