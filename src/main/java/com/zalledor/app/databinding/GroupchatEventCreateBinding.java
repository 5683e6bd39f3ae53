/*
 * Gives typed access to every child view of the groupchat_event_create layout, so callers never
 * call findViewById themselves. The inflate overloads turn the layout resource into a view tree,
 * optionally add it to a parent, and hand its root to bind. bind looks up each required child by
 * id, wraps the layout_status subtree in its own LayoutStatusBinding, and passes everything to the
 * private constructor, which stores the values in public final fields. The fields are set once, so
 * if a child is later removed or replaced in the tree, the field still points at the old widget.
 * If any required child is absent, bind throws a NullPointerException that names it, and no partly
 * filled binding is returned.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Meets the ViewBinding contract through getRoot, which returns the RelativeLayout that bind
 * received, narrowed from View.
 */
public final class GroupchatEventCreateBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is taken from the view passed to bind and cast
   * to RelativeLayout, so the layout's top element must be a RelativeLayout. Otherwise bind throws
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four CheckBox fields hold the live widgets, so isChecked and setChecked act on what the
   * user sees at that moment, not on a value captured at bind time.
   */
  @NonNull
  public final CheckBox checkBoxAttendees;

  @NonNull
  public final CheckBox checkBoxForecast;

  @NonNull
  public final CheckBox checkBoxWhoAvailable;

  @NonNull
  public final CheckBox chkResults;

  /**
   * The EditText fields are the widgets themselves, so getText returns the user's current input
   * each time it is called. Keep a copy of the text if it must survive later edits.
   */
  @NonNull
  public final EditText etDetails;

  @NonNull
  public final EditText etFieldOne;

  @NonNull
  public final EditText etFieldOneHeader;

  @NonNull
  public final EditText etFieldTwo;

  @NonNull
  public final EditText etFieldTwoHeader;

  /**
   * Typed TextView, unlike the EditText fields around it, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView etOnsite;

  @NonNull
  public final EditText etPlace;

  @NonNull
  public final EditText etScoreOpponent;

  @NonNull
  public final EditText etScoreUs;

  @NonNull
  public final EditText etTitle;

  /**
   * Typed LinearLayout, so any views added to it at runtime become children of the same object
   * this field holds.
   */
  @NonNull
  public final LinearLayout groupChatMapContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTemprature;

  @NonNull
  public final LinearLayout layoutFieldOne;

  @NonNull
  public final LinearLayout layoutFieldTwo;

  @NonNull
  public final LinearLayout layoutFieldsPlaceholder;

  /**
   * The only layout field typed RelativeLayout. The other layout fields are LinearLayout, so code
   * that treats them alike should rely only on ViewGroup methods.
   */
  @NonNull
  public final RelativeLayout layoutFileAttachment;

  @NonNull
  public final LinearLayout layoutLoss;

  @NonNull
  public final LinearLayout layoutNewEvent;

  @NonNull
  public final LinearLayout layoutPlace;

  @NonNull
  public final LinearLayout layoutPlaces;

  @NonNull
  public final LinearLayout layoutResults;

  @NonNull
  public final LinearLayout layoutResultsParent;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutScoreDummy;

  /**
   * Holds a nested binding object, not a View. Views inside the layout_status subtree are reached
   * through the fields of this LayoutStatusBinding.
   */
  @NonNull
  public final LayoutStatusBinding layoutStatus;

  @NonNull
  public final LinearLayout layoutTie;

  @NonNull
  public final LinearLayout layoutWin;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvAddFields;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttendees;

  @NonNull
  public final TextView tvDash;

  @NonNull
  public final TextView tvDashDummy;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDetailsHeader;

  @NonNull
  public final TextView tvEventEndTime;

  @NonNull
  public final TextView tvEventStartTime;

  @NonNull
  public final TextView tvFileAttachment;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvGroups;

  @NonNull
  public final TextView tvGroupsCompliance;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvOpponent;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvReminderValue;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvResultsHeader;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDummy;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvTie;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUs;

  @NonNull
  public final TextView tvW;

  @NonNull
  public final TextView tvWhoAvailable;

  @NonNull
  public final TextView tvWin;

  /**
   * The divider fields are plain View, so only View methods such as setVisibility are available on
   * them.
   */
  @NonNull
  public final View viewDividerAttachment;

  @NonNull
  public final View viewDividerOne;

  @NonNull
  public final View viewDividerThree;

  @NonNull
  public final View viewDividerTwo;

  /**
   * Typed ScrollView, so scrolling calls such as scrollTo and fullScroll can be made on it
   * directly.
   */
  @NonNull
  public final ScrollView viewMsg;

  /**
   * Private, so within this class only bind creates instances. The parameters come in field order,
   * and many share a type, so swapping two TextView arguments here or in bind would still compile
   * but would bind the wrong widgets. Keep the declaration order and the call in bind in step.
   */
  private GroupchatEventCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxAttendees, @NonNull CheckBox checkBoxForecast,
      @NonNull CheckBox checkBoxWhoAvailable, @NonNull CheckBox chkResults,
      @NonNull EditText etDetails, @NonNull EditText etFieldOne, @NonNull EditText etFieldOneHeader,
      @NonNull EditText etFieldTwo, @NonNull EditText etFieldTwoHeader, @NonNull TextView etOnsite,
      @NonNull EditText etPlace, @NonNull EditText etScoreOpponent, @NonNull EditText etScoreUs,
      @NonNull EditText etTitle, @NonNull LinearLayout groupChatMapContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCalendar, @NonNull ImageView ivDeleteFile,
      @NonNull ImageView ivLocation, @NonNull ImageView ivTemprature,
      @NonNull LinearLayout layoutFieldOne, @NonNull LinearLayout layoutFieldTwo,
      @NonNull LinearLayout layoutFieldsPlaceholder,
      @NonNull RelativeLayout layoutFileAttachment, @NonNull LinearLayout layoutLoss,
      @NonNull LinearLayout layoutNewEvent, @NonNull LinearLayout layoutPlace,
      @NonNull LinearLayout layoutPlaces, @NonNull LinearLayout layoutResults,
      @NonNull LinearLayout layoutResultsParent, @NonNull LinearLayout layoutScore,
      @NonNull LinearLayout layoutScoreDummy, @NonNull LayoutStatusBinding layoutStatus,
      @NonNull LinearLayout layoutTie, @NonNull LinearLayout layoutWin,
      @NonNull TextView tvAddAttachment, @NonNull TextView tvAddFields, @NonNull TextView tvAddress,
      @NonNull TextView tvAttendees, @NonNull TextView tvDash, @NonNull TextView tvDashDummy,
      @NonNull TextView tvDateTime, @NonNull TextView tvDetailsHeader,
      @NonNull TextView tvEventEndTime, @NonNull TextView tvEventStartTime,
      @NonNull TextView tvFileAttachment, @NonNull TextView tvForecast, @NonNull TextView tvGroups,
      @NonNull TextView tvGroupsCompliance, @NonNull TextView tvL, @NonNull TextView tvLocation,
      @NonNull TextView tvLoss, @NonNull TextView tvOpponent, @NonNull TextView tvP,
      @NonNull TextView tvPlace, @NonNull TextView tvPos, @NonNull TextView tvReminder,
      @NonNull TextView tvReminderValue, @NonNull TextView tvResults,
      @NonNull TextView tvResultsHeader, @NonNull TextView tvScore, @NonNull TextView tvScoreDummy,
      @NonNull TextView tvT, @NonNull TextView tvTie, @NonNull TextView tvTitle,
      @NonNull TextView tvUs, @NonNull TextView tvW, @NonNull TextView tvWhoAvailable,
      @NonNull TextView tvWin, @NonNull View viewDividerAttachment, @NonNull View viewDividerOne,
      @NonNull View viewDividerThree, @NonNull View viewDividerTwo, @NonNull ScrollView viewMsg) {
    // Each assignment stores the reference bind found. The binding shares these widgets with the
    // view tree and does not hold copies.
    this.rootView = rootView;
    this.checkBoxAttendees = checkBoxAttendees;
    this.checkBoxForecast = checkBoxForecast;
    this.checkBoxWhoAvailable = checkBoxWhoAvailable;
    this.chkResults = chkResults;
    this.etDetails = etDetails;
    this.etFieldOne = etFieldOne;
    this.etFieldOneHeader = etFieldOneHeader;
    this.etFieldTwo = etFieldTwo;
    this.etFieldTwoHeader = etFieldTwoHeader;
    this.etOnsite = etOnsite;
    this.etPlace = etPlace;
    this.etScoreOpponent = etScoreOpponent;
    this.etScoreUs = etScoreUs;
    this.etTitle = etTitle;
    this.groupChatMapContainer = groupChatMapContainer;
    this.ivArrow = ivArrow;
    this.ivCalendar = ivCalendar;
    this.ivDeleteFile = ivDeleteFile;
    this.ivLocation = ivLocation;
    this.ivTemprature = ivTemprature;
    this.layoutFieldOne = layoutFieldOne;
    this.layoutFieldTwo = layoutFieldTwo;
    this.layoutFieldsPlaceholder = layoutFieldsPlaceholder;
    this.layoutFileAttachment = layoutFileAttachment;
    this.layoutLoss = layoutLoss;
    this.layoutNewEvent = layoutNewEvent;
    this.layoutPlace = layoutPlace;
    this.layoutPlaces = layoutPlaces;
    this.layoutResults = layoutResults;
    this.layoutResultsParent = layoutResultsParent;
    this.layoutScore = layoutScore;
    this.layoutScoreDummy = layoutScoreDummy;
    this.layoutStatus = layoutStatus;
    this.layoutTie = layoutTie;
    this.layoutWin = layoutWin;
    this.tvAddAttachment = tvAddAttachment;
    this.tvAddFields = tvAddFields;
    this.tvAddress = tvAddress;
    this.tvAttendees = tvAttendees;
    this.tvDash = tvDash;
    this.tvDashDummy = tvDashDummy;
    this.tvDateTime = tvDateTime;
    this.tvDetailsHeader = tvDetailsHeader;
    this.tvEventEndTime = tvEventEndTime;
    this.tvEventStartTime = tvEventStartTime;
    this.tvFileAttachment = tvFileAttachment;
    this.tvForecast = tvForecast;
    this.tvGroups = tvGroups;
    this.tvGroupsCompliance = tvGroupsCompliance;
    this.tvL = tvL;
    this.tvLocation = tvLocation;
    this.tvLoss = tvLoss;
    this.tvOpponent = tvOpponent;
    this.tvP = tvP;
    this.tvPlace = tvPlace;
    this.tvPos = tvPos;
    this.tvReminder = tvReminder;
    this.tvReminderValue = tvReminderValue;
    this.tvResults = tvResults;
    this.tvResultsHeader = tvResultsHeader;
    this.tvScore = tvScore;
    this.tvScoreDummy = tvScoreDummy;
    this.tvT = tvT;
    this.tvTie = tvTie;
    this.tvTitle = tvTitle;
    this.tvUs = tvUs;
    this.tvW = tvW;
    this.tvWhoAvailable = tvWhoAvailable;
    this.tvWin = tvWin;
    this.viewDividerAttachment = viewDividerAttachment;
    this.viewDividerOne = viewDividerOne;
    this.viewDividerThree = viewDividerThree;
    this.viewDividerTwo = viewDividerTwo;
    this.viewMsg = viewMsg;
  }

  /**
   * Returns the stored root as RelativeLayout rather than View. The result is usable both where
   * the ViewBinding interface expects a View and where RelativeLayout methods are needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false. The root is
   * inflated with no parent, so it is left detached.
   */
  @NonNull
  public static GroupchatEventCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams from the root's own layout attributes.
    // The container that later receives the root supplies its params instead.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static GroupchatEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater returns the parent instead
    // of the inflated root, and bind would then search the parent's tree. The parent is still
    // passed so the root gets LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.groupchat_event_create, parent, false);
    // Attaching happens by hand after inflation, which keeps root pointing at the layout's own top
    // element whatever the flag's value.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView. If a required child is missing, bind throws while the root is already a
    // child of parent, and the caller must remove it if that matters.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from the inflate overloads here.
   * rootView must be that layout's top element, or the lookups and the final cast fail.
   */
  @NonNull
  public static GroupchatEventCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // The labelled block is not a loop. Its only normal exit is the return near its end, and each
    // break skips that return and lands on the throw after the block. id is declared outside the
    // block so its last value survives the break.
    missingId: {
      // id is set before each lookup, so on a break it holds the id that just failed. For example,
      // if et_title is absent, the first thirteen lookups succeed, id holds R.id.et_title, and the
      // message names et_title.
      id = R.id.checkBox_attendees;
      // findChildViewById is generic, and the assignment casts its result to CheckBox. A view of
      // another type under this id makes bind throw ClassCastException here rather than break with
      // a missing id.
      CheckBox checkBoxAttendees = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAttendees == null) {
        break missingId;
      }

      id = R.id.checkBox_forecast;
      CheckBox checkBoxForecast = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxForecast == null) {
        break missingId;
      }

      id = R.id.checkBox_who_available;
      CheckBox checkBoxWhoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWhoAvailable == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id, look up, break on null. A child added to
      // this list needs all three steps plus a matching constructor argument and field.
      id = R.id.chk_results;
      CheckBox chkResults = ViewBindings.findChildViewById(rootView, id);
      if (chkResults == null) {
        break missingId;
      }

      id = R.id.et_details;
      EditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.et_field_one;
      EditText etFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (etFieldOne == null) {
        break missingId;
      }

      id = R.id.et_field_one_header;
      EditText etFieldOneHeader = ViewBindings.findChildViewById(rootView, id);
      if (etFieldOneHeader == null) {
        break missingId;
      }

      id = R.id.et_field_two;
      EditText etFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (etFieldTwo == null) {
        break missingId;
      }

      id = R.id.et_field_two_header;
      EditText etFieldTwoHeader = ViewBindings.findChildViewById(rootView, id);
      if (etFieldTwoHeader == null) {
        break missingId;
      }

      // Looked up as TextView, so a TextView or any subclass, EditText included, under this id
      // satisfies the check.
      id = R.id.et_onsite;
      TextView etOnsite = ViewBindings.findChildViewById(rootView, id);
      if (etOnsite == null) {
        break missingId;
      }

      id = R.id.et_place;
      EditText etPlace = ViewBindings.findChildViewById(rootView, id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.et_score_opponent;
      EditText etScoreOpponent = ViewBindings.findChildViewById(rootView, id);
      if (etScoreOpponent == null) {
        break missingId;
      }

      id = R.id.et_score_us;
      EditText etScoreUs = ViewBindings.findChildViewById(rootView, id);
      if (etScoreUs == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.group_chat_map_container;
      LinearLayout groupChatMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupChatMapContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_delete_file;
      ImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_temprature;
      ImageView ivTemprature = ViewBindings.findChildViewById(rootView, id);
      if (ivTemprature == null) {
        break missingId;
      }

      id = R.id.layout_field_one;
      LinearLayout layoutFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldOne == null) {
        break missingId;
      }

      id = R.id.layout_field_two;
      LinearLayout layoutFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldTwo == null) {
        break missingId;
      }

      id = R.id.layout_fields_placeholder;
      LinearLayout layoutFieldsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldsPlaceholder == null) {
        break missingId;
      }

      // Looked up as RelativeLayout to match the field type. A LinearLayout under this id would
      // fail with ClassCastException.
      id = R.id.layout_file_attachment;
      RelativeLayout layoutFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAttachment == null) {
        break missingId;
      }

      id = R.id.layout_loss;
      LinearLayout layoutLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoss == null) {
        break missingId;
      }

      id = R.id.layout_new_event;
      LinearLayout layoutNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewEvent == null) {
        break missingId;
      }

      id = R.id.layout_place;
      LinearLayout layoutPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlace == null) {
        break missingId;
      }

      id = R.id.layout_places;
      LinearLayout layoutPlaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaces == null) {
        break missingId;
      }

      id = R.id.layout_results;
      LinearLayout layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }

      id = R.id.layout_results_parent;
      LinearLayout layoutResultsParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultsParent == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_score_dummy;
      LinearLayout layoutScoreDummy = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreDummy == null) {
        break missingId;
      }

      // The subtree root is fetched as a plain View because only its presence is checked here. Its
      // own children are bound in the next step.
      id = R.id.layout_status;
      View layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }
      // Binds the nested layout before the remaining lookups run. If LayoutStatusBinding.bind
      // throws, that exception leaves this method and the lookups after layout_status never run.
      LayoutStatusBinding binding_layoutStatus = LayoutStatusBinding.bind(layoutStatus);

      // The remaining lookups follow the same pattern. The null checks mean every local passed to
      // the constructor below is non-null, which the @NonNull fields rely on.
      id = R.id.layout_tie;
      LinearLayout layoutTie = ViewBindings.findChildViewById(rootView, id);
      if (layoutTie == null) {
        break missingId;
      }

      id = R.id.layout_win;
      LinearLayout layoutWin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWin == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tv_add_fields;
      TextView tvAddFields = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFields == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attendees;
      TextView tvAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendees == null) {
        break missingId;
      }

      id = R.id.tv_dash;
      TextView tvDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.tv_dash_dummy;
      TextView tvDashDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvDashDummy == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_details_header;
      TextView tvDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_event_end_time;
      TextView tvEventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventEndTime == null) {
        break missingId;
      }

      id = R.id.tv_event_start_time;
      TextView tvEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartTime == null) {
        break missingId;
      }

      id = R.id.tv_file_attachment;
      TextView tvFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachment == null) {
        break missingId;
      }

      id = R.id.tv_forecast;
      TextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      TextView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tv_groups_compliance;
      TextView tvGroupsCompliance = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsCompliance == null) {
        break missingId;
      }

      id = R.id.tv_l;
      TextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_loss;
      TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tv_opponent;
      TextView tvOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponent == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_reminder_value;
      TextView tvReminderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderValue == null) {
        break missingId;
      }

      id = R.id.tv_results;
      TextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.tv_results_header;
      TextView tvResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsHeader == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_dummy;
      TextView tvScoreDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDummy == null) {
        break missingId;
      }

      id = R.id.tv_t;
      TextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tv_tie;
      TextView tvTie = ViewBindings.findChildViewById(rootView, id);
      if (tvTie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView tvUs = ViewBindings.findChildViewById(rootView, id);
      if (tvUs == null) {
        break missingId;
      }

      id = R.id.tv_w;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      id = R.id.tv_who_available;
      TextView tvWhoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoAvailable == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      // The divider lookups accept any View, so only a missing id can fail them; their type
      // cannot.
      id = R.id.view_divider_attachment;
      View viewDividerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAttachment == null) {
        break missingId;
      }

      id = R.id.view_divider_one;
      View viewDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = R.id.view_divider_three;
      View viewDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerThree == null) {
        break missingId;
      }

      id = R.id.view_divider_two;
      View viewDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTwo == null) {
        break missingId;
      }

      // The last required child. Once this check passes, control reaches the return and the throw
      // below is skipped.
      id = R.id.view_msg;
      ScrollView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The RelativeLayout cast is the only check
      // still left, so a wrong root type fails here with ClassCastException.
      return new GroupchatEventCreateBinding((RelativeLayout) rootView, checkBoxAttendees,
          checkBoxForecast, checkBoxWhoAvailable, chkResults, etDetails, etFieldOne,
          etFieldOneHeader, etFieldTwo, etFieldTwoHeader, etOnsite, etPlace, etScoreOpponent,
          etScoreUs, etTitle, groupChatMapContainer, ivArrow, ivCalendar, ivDeleteFile, ivLocation,
          ivTemprature, layoutFieldOne, layoutFieldTwo, layoutFieldsPlaceholder, layoutFileAttachment,
          layoutLoss, layoutNewEvent, layoutPlace, layoutPlaces, layoutResults, layoutResultsParent,
          layoutScore, layoutScoreDummy, binding_layoutStatus, layoutTie, layoutWin, tvAddAttachment,
          tvAddFields, tvAddress, tvAttendees, tvDash, tvDashDummy, tvDateTime, tvDetailsHeader,
          tvEventEndTime, tvEventStartTime, tvFileAttachment, tvForecast, tvGroups,
          tvGroupsCompliance, tvL, tvLocation, tvLoss, tvOpponent, tvP, tvPlace, tvPos, tvReminder,
          tvReminderValue, tvResults, tvResultsHeader, tvScore, tvScoreDummy, tvT, tvTie, tvTitle,
          tvUs, tvW, tvWhoAvailable, tvWin, viewDividerAttachment, viewDividerOne, viewDividerThree,
          viewDividerTwo, viewMsg);
    }
    // Turns the numeric id of the first missing child into its full resource name, for example
    // "com.zalledor.app:id/et_title", so the message names the view. The id always comes from
    // R.id in this block, so the name can be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block otherwise returns. Only the first missing id
    // is reported, because later lookups never ran. The local named missingId does not clash with
    // the label of the same name, as Java keeps labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
