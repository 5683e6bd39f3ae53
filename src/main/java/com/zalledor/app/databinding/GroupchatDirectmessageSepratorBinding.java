/*
 * Binds a separator row: a LinearLayout root holding a single time text view. inflate creates the
 * row and calls bind, which returns an instance only if tvTime is found. Otherwise bind throws a
 * NullPointerException carrying that view's resource name.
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

public final class GroupchatDirectmessageSepratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is always non-null on a returned instance, because bind fails before construction
   * if the view is absent.
   */
  @NonNull
  public final TextView tvTime;

  private GroupchatDirectmessageSepratorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatDirectmessageSepratorBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the row detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatDirectmessageSepratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added afterwards, so bind gets the row's own root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.groupchat_directmessage_seprator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatDirectmessageSepratorBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      // There is only one lookup, so any failure names this ID, and the message ends in
      // ":id/tvTime".
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new GroupchatDirectmessageSepratorBinding((LinearLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
