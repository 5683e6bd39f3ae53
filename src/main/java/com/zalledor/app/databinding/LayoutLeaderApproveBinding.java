/*
 * Holds typed references into layout_leader_approve: a LinearLayout root, also exposed as
 * layoutAcceptReject, containing a LinearLayout layout_btns and three TextViews, tv_accept,
 * tv_accept_reject_header and tv_decline. inflate loads the layout and hands it to bind, which
 * finds the children in the order layout_btns, tv_accept, tv_accept_reject_header, tv_decline. The
 * first absent one ends the search with a NullPointerException naming its id; otherwise the six
 * references fill the final fields.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutLeaderApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, so changing it changes the whole view returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutAcceptReject;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptRejectHeader;

  @NonNull
  public final TextView tvDecline;

  private LayoutLeaderApproveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAcceptReject, @NonNull LinearLayout layoutBtns,
      @NonNull TextView tvAccept, @NonNull TextView tvAcceptRejectHeader,
      @NonNull TextView tvDecline) {
    this.rootView = rootView;
    this.layoutAcceptReject = layoutAcceptReject;
    this.layoutBtns = layoutBtns;
    this.tvAccept = tvAccept;
    this.tvAcceptRejectHeader = tvAcceptRejectHeader;
    this.tvDecline = tvDecline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaderApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeaderApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the addView step attaches, and fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_leader_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaderApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken before any lookup, so when bind fails id always holds one of the four child ids that
      // follow, never the root's.
      LinearLayout layoutAcceptReject = (LinearLayout) rootView;

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_accept_reject_header;
      TextView tvAcceptRejectHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptRejectHeader == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      return new LayoutLeaderApproveBinding((LinearLayout) rootView, layoutAcceptReject, layoutBtns,
          tvAccept, tvAcceptRejectHeader, tvDecline);
    }
    // For example, if tv_accept exists but tv_accept_reject_header does not, id was last set to
    // R.id.tv_accept_reject_header and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
