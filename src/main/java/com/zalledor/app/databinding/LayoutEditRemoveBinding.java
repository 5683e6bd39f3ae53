/*
 * Gives typed access to the views of the layout_edit_remove layout: a RelativeLayout root holding
 * an ImageView, three TextViews and a plain View. bind is reached from both inflate overloads or
 * called directly on an existing view. It finds each child by id in field order and throws a
 * NullPointerException naming the first missing one. layoutEditPopup is not looked up; it is the
 * root itself, so it and getRoot return the same view.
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

public final class LayoutEditRemoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final RelativeLayout layoutEditPopup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRemove;

  /**
   * Typed only as View, so any view class carrying the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private LayoutEditRemoveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPointer,
      @NonNull RelativeLayout layoutEditPopup, @NonNull TextView tvCancel, @NonNull TextView tvEdit,
      @NonNull TextView tvRemove, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.layoutEditPopup = layoutEditPopup;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvRemove = tvRemove;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root, which bind casts.
    // Inflating with true would return the parent.
    View root = inflater.inflate(R.layout.layout_edit_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditRemoveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      // Assigned from the root with no check, so it can never trigger the missing-view error.
      RelativeLayout layoutEditPopup = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutEditRemoveBinding((RelativeLayout) rootView, ivPointer, layoutEditPopup,
          tvCancel, tvEdit, tvRemove, viewDivider);
    }
    // With tv_edit absent, the checks stop after iv_pointer and tv_cancel and id holds
    // R.id.tv_edit. tv_remove and view_divider go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
