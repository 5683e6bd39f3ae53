/*
 * Gives typed access to the views of the groupchat_add_schedule layout: a LinearLayout, four
 * TextViews and a plain View under a RelativeLayout root. The one-argument inflate passes no
 * parent to the three-argument inflate, which inflates the layout, optionally adds it to the
 * parent, then calls bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatAddScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeleteSchedule;

  @NonNull
  public final TextView tvScheduleMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so bind accepts any kind of view under view_divider and callers get only
   * View methods on it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind after all six lookups succeed and no field is null.
   */
  private GroupchatAddScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDateTime, @NonNull TextView tvDate,
      @NonNull TextView tvDeleteSchedule, @NonNull TextView tvScheduleMessage,
      @NonNull TextView tvTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutDateTime = layoutDateTime;
    this.tvDate = tvDate;
    this.tvDeleteSchedule = tvDeleteSchedule;
    this.tvScheduleMessage = tvScheduleMessage;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so root is always the
    // layout's own RelativeLayout; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.groupchat_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatAddScheduleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both tv_date and tv_time are
      // missing, the message names tv_date, since it is checked first and the block is left there.
      id = R.id.layout_date_time;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete_schedule;
      TextView tvDeleteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_message;
      TextView tvScheduleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView holds all six ids but is not a
      // RelativeLayout.
      return new GroupchatAddScheduleBinding((RelativeLayout) rootView, layoutDateTime, tvDate,
          tvDeleteSchedule, tvScheduleMessage, tvTime, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
