/*
 * Wraps the message popup layout, a LinearLayout holding two included sub-layouts. Those
 * sub-layouts are exposed as nested binding objects rather than raw views. bind finds each include
 * by id, hands it to the matching binding class's bind, and then builds this holder. A missing
 * include raises a NullPointerException naming its id; failures inside a nested bind propagate
 * unchanged.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutMessagePopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a View. Reach the included views through its fields and the
   * included root through its getRoot().
   */
  @NonNull
  public final LayoutLeaderApproveBinding approveLeader;

  @NonNull
  public final LayoutPhotoApproveBinding approvePhoto;

  @NonNull
  public final LinearLayout layoutPopupView;

  /**
   * approveLeader and approvePhoto are stored as already-bound holders, so their child lookups
   * have all succeeded by the time this constructor runs.
   */
  private LayoutMessagePopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLeaderApproveBinding approveLeader,
      @NonNull LayoutPhotoApproveBinding approvePhoto, @NonNull LinearLayout layoutPopupView) {
    this.rootView = rootView;
    this.approveLeader = approveLeader;
    this.approvePhoto = approvePhoto;
    this.layoutPopupView = layoutPopupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. addView does it when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagePopupViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.approve_leader;
      // Found as a plain View because only the nested binding's bind needs to know its concrete
      // type.
      View approveLeader = ViewBindings.findChildViewById(rootView, id);
      if (approveLeader == null) {
        break missingId;
      }
      // The nested bind runs before the approve_photo lookup, so an error in the leader sub-layout
      // surfaces first, even if approve_photo is also missing.
      LayoutLeaderApproveBinding binding_approveLeader = LayoutLeaderApproveBinding.bind(approveLeader);

      id = R.id.approve_photo;
      View approvePhoto = ViewBindings.findChildViewById(rootView, id);
      if (approvePhoto == null) {
        break missingId;
      }
      LayoutPhotoApproveBinding binding_approvePhoto = LayoutPhotoApproveBinding.bind(approvePhoto);

      // This is the root itself, taken by a cast. It and getRoot() return the same LinearLayout.
      LinearLayout layoutPopupView = (LinearLayout) rootView;

      return new LayoutMessagePopupViewBinding((LinearLayout) rootView, binding_approveLeader,
          binding_approvePhoto, layoutPopupView);
    }
    // Only the two include lookups can lead here, so the message names either approve_leader or
    // approve_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
