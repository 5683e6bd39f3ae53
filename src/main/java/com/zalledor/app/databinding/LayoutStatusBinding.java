/*
 * Binds the layout_status layout, whose LinearLayout root doubles as layoutStatus and holds a
 * nested items container plus header, cancelled, delayed and postponed labels. bind checks the
 * five child IDs in order and throws with the first missing one's name; both inflate overloads go
 * through bind.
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

public final class LayoutStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself; layoutStatus and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * A separate LinearLayout child found by the layout_status_items ID.
   */
  @NonNull
  public final LinearLayout layoutStatusItems;

  @NonNull
  public final TextView tvCancelled;

  @NonNull
  public final TextView tvDelayed;

  @NonNull
  public final TextView tvPostponed;

  @NonNull
  public final TextView tvStatusHeader;

  /**
   * Called only from bind once all five lookups have succeeded.
   */
  private LayoutStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutStatusItems, @NonNull TextView tvCancelled,
      @NonNull TextView tvDelayed, @NonNull TextView tvPostponed,
      @NonNull TextView tvStatusHeader) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutStatusItems = layoutStatusItems;
    this.tvCancelled = tvCancelled;
    this.tvDelayed = tvDelayed;
    this.tvPostponed = tvPostponed;
    this.tvStatusHeader = tvStatusHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; when attachToParent is true, parent must be supplied.
    View root = inflater.inflate(R.layout.layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBinding bind(@NonNull View rootView) {
    int id;
    // The root is taken first with no lookup, so id stays unset until the first findChildViewById;
    // every break follows an assignment to id, which keeps the read after the block valid.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // checked.
      LinearLayout layoutStatus = (LinearLayout) rootView;

      id = R.id.layout_status_items;
      LinearLayout layoutStatusItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusItems == null) {
        break missingId;
      }

      id = R.id.tv_cancelled;
      TextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = R.id.tv_delayed;
      TextView tvDelayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayed == null) {
        break missingId;
      }

      id = R.id.tv_postponed;
      TextView tvPostponed = ViewBindings.findChildViewById(rootView, id);
      if (tvPostponed == null) {
        break missingId;
      }

      id = R.id.tv_status_header;
      TextView tvStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      return new LayoutStatusBinding((LinearLayout) rootView, layoutStatus, layoutStatusItems,
          tvCancelled, tvDelayed, tvPostponed, tvStatusHeader);
    }
    // If, say, tv_delayed is absent, the thrown message ends with package:id/tv_delayed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
