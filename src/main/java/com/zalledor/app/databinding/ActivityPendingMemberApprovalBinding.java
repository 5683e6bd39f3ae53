/*
 * Binds the pending-member-approval screen layout to a typed holder that exposes its root
 * RelativeLayout and one RecyclerView. Callers can use either inflate method, both of which end in
 * bind, or they can pass an already inflated view to bind directly. bind looks up the list by id
 * and throws at once if it is absent.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityPendingMemberApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMembersPendingApproval;

  private ActivityPendingMemberApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMembersPendingApproval) {
    this.rootView = rootView;
    this.rvMembersPendingApproval = rvMembersPendingApproval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingMemberApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingMemberApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left false
    // here and done by addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_pending_member_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingMemberApprovalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.rv_members_pending_approval;
      RecyclerView rvMembersPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersPendingApproval == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityPendingMemberApprovalBinding((RelativeLayout) rootView,
          rvMembersPendingApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
