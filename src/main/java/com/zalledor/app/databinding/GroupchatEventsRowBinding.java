/*
 * Turns each groupchat_events_row view tree into one object with final references to its 22 child
 * views, for use once per list row. inflate creates the row under an optional parent and hands its
 * root to bind. bind looks up every required child in a fixed order and returns a binding only if
 * all of them are present. Otherwise it throws, naming the first id it could not find.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * The root is a ConstraintLayout, and every field is set once by the private constructor, so each
 * row binding stays tied to the one row view it was created for.
 */
public final class GroupchatEventsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkDeleteEvent;

  @NonNull
  public final CoordinatorLayout cvRight;

  /**
   * Typed as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * iv_arrow is also used in the select-date layout; the lookup here searches only under this
   * row's root, so it finds this row's view.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivParticipant;

  @NonNull
  public final LinearLayoutCompat layoutEventDetail;

  @NonNull
  public final LinearLayoutCompat layoutResults;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout lvParticipant;

  @NonNull
  public final ImageView participantStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOnsite;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final ImageView updateEvent;

  @NonNull
  public final View view2;

  /**
   * Only assigns references; no checks are done here because bind has already ensured that none of
   * the references is null.
   */
  private GroupchatEventsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkDeleteEvent, @NonNull CoordinatorLayout cvRight, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivParticipant,
      @NonNull LinearLayoutCompat layoutEventDetail, @NonNull LinearLayoutCompat layoutResults,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayout lvParticipant,
      @NonNull ImageView participantStatus, @NonNull TextView tvDate, @NonNull TextView tvMonth,
      @NonNull TextView tvOnsite, @NonNull TextView tvParticipant, @NonNull TextView tvResult,
      @NonNull TextView tvScore, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVenue, @NonNull ImageView updateEvent,
      @NonNull View view2) {
    this.rootView = rootView;
    this.chkDeleteEvent = chkDeleteEvent;
    this.cvRight = cvRight;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivParticipant = ivParticipant;
    this.layoutEventDetail = layoutEventDetail;
    this.layoutResults = layoutResults;
    this.linearLayoutCompat = linearLayoutCompat;
    this.lvParticipant = lvParticipant;
    this.participantStatus = participantStatus;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvOnsite = tvOnsite;
    this.tvParticipant = tvParticipant;
    this.tvResult = tvResult;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVenue = tvVenue;
    this.updateEvent = updateEvent;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's root gets no layout params from a list container until
   * something adds it to one.
   */
  @NonNull
  public static GroupchatEventsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. For list rows that are handed to an
   * adapter, passing false leaves attaching to the list itself.
   */
  @NonNull
  public static GroupchatEventsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params while false holds off attaching, which keeps the root
    // unattached until addView runs below.
    View root = inflater.inflate(R.layout.groupchat_events_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child lookup is typed by its assignment, so a view of a different class under the
   * expected id fails with ClassCastException.
   */
  @NonNull
  public static GroupchatEventsRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, and id then names the failed lookup. For
    // example, if tv_title is missing, id holds R.id.tv_title when control reaches the throw.
    missingId: {
      id = R.id.chk_delete_event;
      CheckBox chkDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (chkDeleteEvent == null) {
        break missingId;
      }

      id = R.id.cv_right;
      CoordinatorLayout cvRight = ViewBindings.findChildViewById(rootView, id);
      if (cvRight == null) {
        break missingId;
      }

      // Found as a plain View, because only its presence is required here.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_participant;
      ImageView ivParticipant = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipant == null) {
        break missingId;
      }

      id = R.id.layout_event_detail;
      LinearLayoutCompat layoutEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetail == null) {
        break missingId;
      }

      id = R.id.layout_results;
      LinearLayoutCompat layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.lv_participant;
      LinearLayout lvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (lvParticipant == null) {
        break missingId;
      }

      id = R.id.participant_status;
      ImageView participantStatus = ViewBindings.findChildViewById(rootView, id);
      if (participantStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_onsite;
      TextView tvOnsite = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsite == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.update_event;
      ImageView updateEvent = ViewBindings.findChildViewById(rootView, id);
      if (updateEvent == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and any other type throws ClassCastException here,
      // even after every child lookup has succeeded.
      return new GroupchatEventsRowBinding((ConstraintLayout) rootView, chkDeleteEvent, cvRight,
          divider, ivArrow, ivParticipant, layoutEventDetail, layoutResults, linearLayoutCompat,
          lvParticipant, participantStatus, tvDate, tvMonth, tvOnsite, tvParticipant, tvResult,
          tvScore, tvStatus, tvTime, tvTitle, tvVenue, updateEvent, view2);
    }
    // getResourceName turns the id into its package:type/entry name for the message, and only the
    // first missing view in the lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
