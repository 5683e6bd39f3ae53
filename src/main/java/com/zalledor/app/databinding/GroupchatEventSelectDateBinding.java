/*
 * Turns the groupchat_event_select_date layout into one object that holds typed references to its
 * 22 child views and the root. Callers either inflate the layout, which runs bind on the new root,
 * or call bind on a view tree they already have. bind looks up each required view under the root
 * in a fixed order. It fails on the first view it cannot find, so a returned instance always has
 * every field set. The instance keeps only the views it was built with and does not look anything
 * up again later.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Instances come only from bind, because the constructor is private, and every reference is final.
 * Hold on to a binding only while the view tree it was built from is in use.
 */
public final class GroupchatEventSelectDateBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received, cast to that type and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkAllDay;

  @NonNull
  public final CheckBox chkParticipantLimit;

  @NonNull
  public final EditText etParticipantLimit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowTimezone;

  @NonNull
  public final LinearLayout layoutParticipants;

  /**
   * Holds a nested binding instead of a plain view, so the included status layout's children are
   * reached through this object rather than as fields here.
   */
  @NonNull
  public final LayoutStatusBinding layoutStatus;

  @NonNull
  public final LinearLayout lvMaxParticipent;

  @NonNull
  public final LinearLayout reoccuringLayout;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEventEndDate;

  @NonNull
  public final TextView tvEventEndTime;

  @NonNull
  public final TextView tvEventStartDate;

  @NonNull
  public final TextView tvEventStartTime;

  @NonNull
  public final TextView tvEventsEnds;

  @NonNull
  public final TextView tvParticipantLimit;

  @NonNull
  public final TextView tvReoccuringUntilValue;

  @NonNull
  public final TextView tvReoccurring;

  @NonNull
  public final TextView tvReoccurringValue;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTimeZoneValue;

  /**
   * Stores references only, with no lookups or checks, because bind has already confirmed that
   * every one is non-null before calling this.
   */
  private GroupchatEventSelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkAllDay, @NonNull CheckBox chkParticipantLimit,
      @NonNull EditText etParticipantLimit, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowTimezone, @NonNull LinearLayout layoutParticipants,
      @NonNull LayoutStatusBinding layoutStatus, @NonNull LinearLayout lvMaxParticipent,
      @NonNull LinearLayout reoccuringLayout, @NonNull TextView tvAllDay,
      @NonNull TextView tvDateTime, @NonNull TextView tvEventEndDate,
      @NonNull TextView tvEventEndTime, @NonNull TextView tvEventStartDate,
      @NonNull TextView tvEventStartTime, @NonNull TextView tvEventsEnds,
      @NonNull TextView tvParticipantLimit, @NonNull TextView tvReoccuringUntilValue,
      @NonNull TextView tvReoccurring, @NonNull TextView tvReoccurringValue,
      @NonNull TextView tvTimeZone, @NonNull TextView tvTimeZoneValue) {
    this.rootView = rootView;
    this.chkAllDay = chkAllDay;
    this.chkParticipantLimit = chkParticipantLimit;
    this.etParticipantLimit = etParticipantLimit;
    this.ivArrow = ivArrow;
    this.ivArrowTimezone = ivArrowTimezone;
    this.layoutParticipants = layoutParticipants;
    this.layoutStatus = layoutStatus;
    this.lvMaxParticipent = lvMaxParticipent;
    this.reoccuringLayout = reoccuringLayout;
    this.tvAllDay = tvAllDay;
    this.tvDateTime = tvDateTime;
    this.tvEventEndDate = tvEventEndDate;
    this.tvEventEndTime = tvEventEndTime;
    this.tvEventStartDate = tvEventStartDate;
    this.tvEventStartTime = tvEventStartTime;
    this.tvEventsEnds = tvEventsEnds;
    this.tvParticipantLimit = tvParticipantLimit;
    this.tvReoccuringUntilValue = tvReoccuringUntilValue;
    this.tvReoccurring = tvReoccurring;
    this.tvReoccurringValue = tvReoccurringValue;
    this.tvTimeZone = tvTimeZone;
    this.tvTimeZoneValue = tvTimeZoneValue;
  }

  /**
   * Returns the root the binding was created from; this is the view to add to a parent or return
   * from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container until something adds it to one.
   */
  @NonNull
  public static GroupchatEventSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static GroupchatEventSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, and false
    // keeps the inflater from attaching it. Attaching is then left to the explicit addView below,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.groupchat_event_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is looked up only among the root's descendants, and a view of the wrong type fails
   * at its assignment with a ClassCastException. If a lookup returns null, the method throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static GroupchatEventSelectDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below, with id
    // still set to the lookup that failed. For example, if tv_date_time is absent, every earlier
    // check passes, id then holds R.id.tv_date_time, and that is the name in the message.
    missingId: {
      id = R.id.chk_all_day;
      CheckBox chkAllDay = ViewBindings.findChildViewById(rootView, id);
      if (chkAllDay == null) {
        break missingId;
      }

      id = R.id.chk_participant_limit;
      CheckBox chkParticipantLimit = ViewBindings.findChildViewById(rootView, id);
      if (chkParticipantLimit == null) {
        break missingId;
      }

      id = R.id.et_participant_limit;
      EditText etParticipantLimit = ViewBindings.findChildViewById(rootView, id);
      if (etParticipantLimit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_timezone;
      ImageView ivArrowTimezone = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTimezone == null) {
        break missingId;
      }

      id = R.id.layout_participants;
      LinearLayout layoutParticipants = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipants == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // Found as a plain View because it is the root of an included layout, which gets a binding
      // of its own instead of a widget type.
      View layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }
      // Built only after the null check, so LayoutStatusBinding.bind is never called with a
      // missing view.
      LayoutStatusBinding binding_layoutStatus = LayoutStatusBinding.bind(layoutStatus);

      id = R.id.lv_max_participent;
      LinearLayout lvMaxParticipent = ViewBindings.findChildViewById(rootView, id);
      if (lvMaxParticipent == null) {
        break missingId;
      }

      id = R.id.reoccuring_layout;
      LinearLayout reoccuringLayout = ViewBindings.findChildViewById(rootView, id);
      if (reoccuringLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_event_end_date;
      TextView tvEventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventEndDate == null) {
        break missingId;
      }

      id = R.id.tv_event_end_time;
      TextView tvEventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventEndTime == null) {
        break missingId;
      }

      id = R.id.tv_event_start_date;
      TextView tvEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartDate == null) {
        break missingId;
      }

      id = R.id.tv_event_start_time;
      TextView tvEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartTime == null) {
        break missingId;
      }

      id = R.id.tv_events_ends;
      TextView tvEventsEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsEnds == null) {
        break missingId;
      }

      id = R.id.tv_participant_limit;
      TextView tvParticipantLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantLimit == null) {
        break missingId;
      }

      id = R.id.tv_reoccuring_until_value;
      TextView tvReoccuringUntilValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReoccuringUntilValue == null) {
        break missingId;
      }

      id = R.id.tv_reoccurring;
      TextView tvReoccurring = ViewBindings.findChildViewById(rootView, id);
      if (tvReoccurring == null) {
        break missingId;
      }

      id = R.id.tv_reoccurring_value;
      TextView tvReoccurringValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReoccurringValue == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_time_zone_value;
      TextView tvTimeZoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type throws
      // ClassCastException here even though every child was found.
      return new GroupchatEventSelectDateBinding((LinearLayout) rootView, chkAllDay,
          chkParticipantLimit, etParticipantLimit, ivArrow, ivArrowTimezone, layoutParticipants,
          binding_layoutStatus, lvMaxParticipent, reoccuringLayout, tvAllDay, tvDateTime,
          tvEventEndDate, tvEventEndTime, tvEventStartDate, tvEventStartTime, tvEventsEnds,
          tvParticipantLimit, tvReoccuringUntilValue, tvReoccurring, tvReoccurringValue, tvTimeZone,
          tvTimeZoneValue);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the failing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order is reported, so if several are absent,
    // fixing one can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
