/*
 * Gives typed access to the views of the layout_delete_events layout: a RelativeLayout root with
 * an ImageView and four TextViews. The root is exposed twice, through getRoot and through
 * layoutEditPopup, because bind assigns the root itself to that field rather than searching for
 * it. Every other child is found by id in field order, and the first one missing stops bind with a
 * NullPointerException that names it.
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

public final class LayoutDeleteEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPointer;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout layoutEditPopup;

  @NonNull
  public final TextView tvAllEvents;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseEvents;

  @NonNull
  public final TextView tvPastEvents;

  private LayoutDeleteEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPointer, @NonNull RelativeLayout layoutEditPopup,
      @NonNull TextView tvAllEvents, @NonNull TextView tvCancel, @NonNull TextView tvChooseEvents,
      @NonNull TextView tvPastEvents) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.layoutEditPopup = layoutEditPopup;
    this.tvAllEvents = tvAllEvents;
    this.tvCancel = tvCancel;
    this.tvChooseEvents = tvChooseEvents;
    this.tvPastEvents = tvPastEvents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. The root is attached by addView below, which fails
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_delete_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      // No lookup and no null check: the root fills this field, so it can never cause the
      // missing-view error. The cast needs the root to be a RelativeLayout.
      RelativeLayout layoutEditPopup = (RelativeLayout) rootView;

      id = R.id.tv_all_events;
      TextView tvAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvAllEvents == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_events;
      TextView tvChooseEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseEvents == null) {
        break missingId;
      }

      id = R.id.tv_past_events;
      TextView tvPastEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvPastEvents == null) {
        break missingId;
      }

      // Five lookups must succeed to get here; the root is cast again for the rootView field.
      return new LayoutDeleteEventsBinding((RelativeLayout) rootView, ivPointer, layoutEditPopup,
          tvAllEvents, tvCancel, tvChooseEvents, tvPastEvents);
    }
    // For example, with iv_pointer and tv_all_events found but tv_cancel absent, id holds
    // R.id.tv_cancel and the message carries its resource name. tv_choose_events and
    // tv_past_events are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
