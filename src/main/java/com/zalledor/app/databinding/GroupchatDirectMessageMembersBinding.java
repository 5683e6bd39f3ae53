/*
 * Binds the members screen, whose root is a SwipeRefreshLayout wrapping a LinearLayout that holds
 * a members RecyclerView and an add-member text. inflate creates the view tree and passes it to
 * bind. bind looks up three children, reuses the root as the refresh layout, and throws a
 * NullPointerException naming the first missing child. Every field of a returned instance is
 * therefore non-null.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatDirectMessageMembersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout layoutMembers;

  /**
   * This is the same object as rootView, so anything configured through this field acts on the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvAddMember;

  private GroupchatDirectMessageMembersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout layoutMembers, @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull RecyclerView rvMembers, @NonNull TextView tvAddMember) {
    this.rootView = rootView;
    this.layoutMembers = layoutMembers;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.rvMembers = rvMembers;
    this.tvAddMember = tvAddMember;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatDirectMessageMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the screen detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatDirectMessageMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The screen is inflated detached and added only on request, so bind receives the
    // SwipeRefreshLayout root and not parent.
    View root = inflater.inflate(R.layout.groupchat_direct_message_members, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatDirectMessageMembersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      // The root is cast here without a lookup. If it is not a SwipeRefreshLayout, this throws
      // ClassCastException before rv_members is checked.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_members;
      // If layout_members and rv_members are both missing, only layout_members is reported,
      // because the lookups stop at the first gap.
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      return new GroupchatDirectMessageMembersBinding((SwipeRefreshLayout) rootView, layoutMembers,
          layoutSwipeRefresh, rvMembers, tvAddMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
