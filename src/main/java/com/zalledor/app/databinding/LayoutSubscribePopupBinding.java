/*
 * Binds the layout_subscribe_popup layout, exposing its message text and its LinearLayout root
 * under the name layoutAcceptReject. bind needs only tv_message to be found; inflate passes each
 * new view through bind.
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

public final class LayoutSubscribePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutAcceptReject;

  @NonNull
  public final TextView tvMessage;

  private LayoutSubscribePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAcceptReject, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layoutAcceptReject = layoutAcceptReject;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent when requested; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.layout_subscribe_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribePopupBinding bind(@NonNull View rootView) {
    int id;
    // tv_message is the only lookup, so a break here always reports that ID.
    missingId: {
      // A cast rather than a lookup, so a root of another type throws ClassCastException instead
      // of the missing-view error.
      LinearLayout layoutAcceptReject = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutSubscribePopupBinding((LinearLayout) rootView, layoutAcceptReject, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
