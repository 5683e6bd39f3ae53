/*
 * Gives typed, non-null references to the child views of the groupchat_event_detail layout, whose
 * root must be a RelativeLayout. Both inflate overloads build the view tree with a LayoutInflater
 * and pass its root to bind. bind looks up each required child by resource ID in a fixed order and
 * stops at the first one absent. Only bind calls the private constructor, so a binding exists only
 * once every field has been found; otherwise a NullPointerException names the missing ID. Callers
 * read the public final fields directly and use getRoot to place or return the whole tree.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so generic code can reach the tree through getRoot. The instance holds
 * strong references to every bound view, so keeping the binding alive keeps those views reachable.
 */
public final class GroupchatEventDetailBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot. The cast in bind makes it a RelativeLayout,
   * so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View fields such as this carry no widget type, so bind accepts any View subclass found
   * under this ID.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Each ImageView field is assigned from a generic lookup. If the view under its ID is not an
   * ImageView, the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ImageView ivAttendees;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivLocaton;

  @NonNull
  public final ImageView ivParticipant;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView ivWhether;

  /**
   * Container fields are typed RelativeLayout or LinearLayout. The view found under layout_attend,
   * for example, must really be a RelativeLayout, or bind fails at that assignment.
   */
  @NonNull
  public final RelativeLayout layoutAttend;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final LinearLayout layoutDateHeader;

  @NonNull
  public final LinearLayout layoutDateValue;

  @NonNull
  public final RelativeLayout layoutDetailAttendees;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutFieldOne;

  @NonNull
  public final LinearLayout layoutFieldTwo;

  @NonNull
  public final LinearLayout layoutFieldsPlaceholder;

  @NonNull
  public final RelativeLayout layoutFileAttachment;

  @NonNull
  public final RelativeLayout layoutForecast;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutLocationInfo;

  @NonNull
  public final LinearLayout layoutNewEvent;

  @NonNull
  public final LinearLayout layoutResults;

  /**
   * Typed LinearLayout, so the view under lv_participant must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout lvParticipant;

  @NonNull
  public final RelativeLayout mapContainer;

  /**
   * The TextView fields from here on follow the same rule: each must be present and be a TextView.
   * All are set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvAddCalendar;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvAttendees;

  @NonNull
  public final TextView tvAttending;

  @NonNull
  public final TextView tvDeleteEvent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDetailsHeader;

  @NonNull
  public final TextView tvDuplicateEvent;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvFieldOne;

  @NonNull
  public final TextView tvFieldOneHeader;

  @NonNull
  public final TextView tvFieldTwo;

  @NonNull
  public final TextView tvFieldTwoHeader;

  @NonNull
  public final TextView tvFileAttachment;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaybe;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOnsite;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShareEvent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvViewAttendees;

  @NonNull
  public final TextView tvWaitList;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherRainPercent;

  @NonNull
  public final TextView tvWeatherText;

  @NonNull
  public final TextView tvYes;

  /**
   * Like divider3 and divider4, these two dividers are untyped Views, so any View subclass under
   * their IDs is accepted.
   */
  @NonNull
  public final View viewForecastDivider;

  @NonNull
  public final View viewLocationDivider;

  /**
   * The only ScrollView field. The view under view_msg must be a ScrollView, and it is checked
   * last in bind, so its absence is reported only when every earlier ID was found.
   */
  @NonNull
  public final ScrollView viewMsg;

  private GroupchatEventDetailBinding(@NonNull RelativeLayout rootView, @NonNull View divider3,
      @NonNull View divider4, @NonNull RelativeLayout headerView, @NonNull ImageView ivAttendees,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivLocaton, @NonNull ImageView ivParticipant,
      @NonNull ImageView ivWeatherIcon, @NonNull ImageView ivWhether,
      @NonNull RelativeLayout layoutAttend, @NonNull LinearLayout layoutBtns,
      @NonNull LinearLayout layoutDateHeader, @NonNull LinearLayout layoutDateValue,
      @NonNull RelativeLayout layoutDetailAttendees, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutFieldOne, @NonNull LinearLayout layoutFieldTwo,
      @NonNull LinearLayout layoutFieldsPlaceholder, @NonNull RelativeLayout layoutFileAttachment,
      @NonNull RelativeLayout layoutForecast, @NonNull RelativeLayout layoutLocation,
      @NonNull LinearLayout layoutLocationInfo, @NonNull LinearLayout layoutNewEvent,
      @NonNull LinearLayout layoutResults, @NonNull LinearLayout lvParticipant,
      @NonNull RelativeLayout mapContainer, @NonNull TextView tvAddCalendar,
      @NonNull TextView tvAddComment, @NonNull TextView tvAddressLine, @NonNull TextView tvAttendees,
      @NonNull TextView tvAttending, @NonNull TextView tvDeleteEvent, @NonNull TextView tvDetails,
      @NonNull TextView tvDetailsHeader, @NonNull TextView tvDuplicateEvent,
      @NonNull TextView tvEventLocation, @NonNull TextView tvFieldOne,
      @NonNull TextView tvFieldOneHeader, @NonNull TextView tvFieldTwo,
      @NonNull TextView tvFieldTwoHeader, @NonNull TextView tvFileAttachment,
      @NonNull TextView tvFrom, @NonNull TextView tvFromDate, @NonNull TextView tvLocation,
      @NonNull TextView tvMaybe, @NonNull TextView tvNo, @NonNull TextView tvOnsite,
      @NonNull TextView tvParticipant, @NonNull TextView tvResult, @NonNull TextView tvScore,
      @NonNull TextView tvShareEvent, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvTo, @NonNull TextView tvToDate, @NonNull TextView tvViewAttendees,
      @NonNull TextView tvWaitList, @NonNull TextView tvWeather,
      @NonNull TextView tvWeatherRainPercent, @NonNull TextView tvWeatherText,
      @NonNull TextView tvYes, @NonNull View viewForecastDivider, @NonNull View viewLocationDivider,
      @NonNull ScrollView viewMsg) {
    // Plain field copies; no view is inspected or altered here.
    this.rootView = rootView;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.headerView = headerView;
    this.ivAttendees = ivAttendees;
    this.ivCalendar = ivCalendar;
    this.ivLocaton = ivLocaton;
    this.ivParticipant = ivParticipant;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivWhether = ivWhether;
    this.layoutAttend = layoutAttend;
    this.layoutBtns = layoutBtns;
    this.layoutDateHeader = layoutDateHeader;
    this.layoutDateValue = layoutDateValue;
    this.layoutDetailAttendees = layoutDetailAttendees;
    this.layoutDetails = layoutDetails;
    this.layoutFieldOne = layoutFieldOne;
    this.layoutFieldTwo = layoutFieldTwo;
    this.layoutFieldsPlaceholder = layoutFieldsPlaceholder;
    this.layoutFileAttachment = layoutFileAttachment;
    this.layoutForecast = layoutForecast;
    this.layoutLocation = layoutLocation;
    this.layoutLocationInfo = layoutLocationInfo;
    this.layoutNewEvent = layoutNewEvent;
    this.layoutResults = layoutResults;
    this.lvParticipant = lvParticipant;
    this.mapContainer = mapContainer;
    this.tvAddCalendar = tvAddCalendar;
    this.tvAddComment = tvAddComment;
    this.tvAddressLine = tvAddressLine;
    this.tvAttendees = tvAttendees;
    this.tvAttending = tvAttending;
    this.tvDeleteEvent = tvDeleteEvent;
    this.tvDetails = tvDetails;
    this.tvDetailsHeader = tvDetailsHeader;
    this.tvDuplicateEvent = tvDuplicateEvent;
    this.tvEventLocation = tvEventLocation;
    this.tvFieldOne = tvFieldOne;
    this.tvFieldOneHeader = tvFieldOneHeader;
    this.tvFieldTwo = tvFieldTwo;
    this.tvFieldTwoHeader = tvFieldTwoHeader;
    this.tvFileAttachment = tvFileAttachment;
    this.tvFrom = tvFrom;
    this.tvFromDate = tvFromDate;
    this.tvLocation = tvLocation;
    this.tvMaybe = tvMaybe;
    this.tvNo = tvNo;
    this.tvOnsite = tvOnsite;
    this.tvParticipant = tvParticipant;
    this.tvResult = tvResult;
    this.tvScore = tvScore;
    this.tvShareEvent = tvShareEvent;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToDate = tvToDate;
    this.tvViewAttendees = tvViewAttendees;
    this.tvWaitList = tvWaitList;
    this.tvWeather = tvWeather;
    this.tvWeatherRainPercent = tvWeatherRainPercent;
    this.tvWeatherText = tvWeatherText;
    this.tvYes = tvYes;
    this.viewForecastDivider = viewForecastDivider;
    this.viewLocationDivider = viewLocationDivider;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, narrowed to RelativeLayout; nothing is
    // re-inflated or looked up on each call.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   * The caller must attach the root and supply params itself.
   */
  @NonNull
  public static GroupchatEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's LayoutParams even if
   * attachToParent is false. A true attachToParent needs a non-null parent, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static GroupchatEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root as the inflated layout root.
    // LayoutInflater.inflate with attach set to true would return the parent instead, and bind
    // needs the RelativeLayout root.
    View root = inflater.inflate(R.layout.groupchat_event_detail, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, the inflated tree stays
      // inside parent.
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException from bind; nothing is caught on
    // the way.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, as long as rootView is a RelativeLayout holding a view for
   * every ID looked up below. Each lookup searches rootView's descendants by ID.
   */
  @NonNull
  public static GroupchatEventDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight past it with break. A full success
    // returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup so that, on break, it still holds the ID that was
      // just not found. Example: with iv_calendar absent, the lookups for divider3, divider4,
      // header_view and iv_attendees succeed. id then holds R.id.iv_calendar at the break, and
      // that name goes into the message.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this ID. bind stops here, and later IDs are not looked up at
      // all.
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.header_view;
      // findChildViewById is generic, so its result is cast to the declared type at each
      // assignment. A view of the wrong widget type shows up as ClassCastException on this line,
      // not as a missing ID.
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_attendees;
      ImageView ivAttendees = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendees == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_locaton;
      ImageView ivLocaton = ViewBindings.findChildViewById(rootView, id);
      if (ivLocaton == null) {
        break missingId;
      }

      id = R.id.iv_participant;
      ImageView ivParticipant = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipant == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_whether;
      ImageView ivWhether = ViewBindings.findChildViewById(rootView, id);
      if (ivWhether == null) {
        break missingId;
      }

      id = R.id.layout_attend;
      RelativeLayout layoutAttend = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttend == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layout_date_header;
      LinearLayout layoutDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateHeader == null) {
        break missingId;
      }

      id = R.id.layout_date_value;
      LinearLayout layoutDateValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateValue == null) {
        break missingId;
      }

      id = R.id.layout_detail_attendees;
      RelativeLayout layoutDetailAttendees = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailAttendees == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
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

      id = R.id.layout_file_attachment;
      RelativeLayout layoutFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAttachment == null) {
        break missingId;
      }

      id = R.id.layout_forecast;
      RelativeLayout layoutForecast = ViewBindings.findChildViewById(rootView, id);
      if (layoutForecast == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_location_info;
      LinearLayout layoutLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationInfo == null) {
        break missingId;
      }

      id = R.id.layout_new_event;
      LinearLayout layoutNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewEvent == null) {
        break missingId;
      }

      id = R.id.layout_results;
      LinearLayout layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are missing. With both
      // lv_participant and tv_yes gone, only lv_participant appears in the message, because it is
      // checked first.
      id = R.id.lv_participant;
      LinearLayout lvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (lvParticipant == null) {
        break missingId;
      }

      id = R.id.map_container;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_calendar;
      TextView tvAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCalendar == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_address_line;
      TextView tvAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine == null) {
        break missingId;
      }

      id = R.id.tv_attendees;
      TextView tvAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendees == null) {
        break missingId;
      }

      id = R.id.tv_attending;
      TextView tvAttending = ViewBindings.findChildViewById(rootView, id);
      if (tvAttending == null) {
        break missingId;
      }

      id = R.id.tv_delete_event;
      TextView tvDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEvent == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_details_header;
      TextView tvDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_event;
      TextView tvDuplicateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_field_one;
      TextView tvFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldOne == null) {
        break missingId;
      }

      id = R.id.tv_field_one_header;
      TextView tvFieldOneHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldOneHeader == null) {
        break missingId;
      }

      id = R.id.tv_field_two;
      TextView tvFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTwo == null) {
        break missingId;
      }

      id = R.id.tv_field_two_header;
      TextView tvFieldTwoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTwoHeader == null) {
        break missingId;
      }

      id = R.id.tv_file_attachment;
      TextView tvFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachment == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_maybe;
      TextView tvMaybe = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybe == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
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

      id = R.id.tv_share_event;
      TextView tvShareEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareEvent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tv_view_attendees;
      TextView tvViewAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAttendees == null) {
        break missingId;
      }

      id = R.id.tv_wait_list;
      TextView tvWaitList = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitList == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_rain_percent;
      TextView tvWeatherRainPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherRainPercent == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view_forecast_divider;
      View viewForecastDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewForecastDivider == null) {
        break missingId;
      }

      id = R.id.view_location_divider;
      View viewLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDivider == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every lookup returned a non-null view.
      id = R.id.view_msg;
      ScrollView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // rootView itself is cast here, after the children. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only when all children were present; otherwise the
      // missing-ID error comes first.
      return new GroupchatEventDetailBinding((RelativeLayout) rootView, divider3, divider4,
          headerView, ivAttendees, ivCalendar, ivLocaton, ivParticipant, ivWeatherIcon, ivWhether,
          layoutAttend, layoutBtns, layoutDateHeader, layoutDateValue, layoutDetailAttendees,
          layoutDetails, layoutFieldOne, layoutFieldTwo, layoutFieldsPlaceholder,
          layoutFileAttachment, layoutForecast, layoutLocation, layoutLocationInfo, layoutNewEvent,
          layoutResults, lvParticipant, mapContainer, tvAddCalendar, tvAddComment, tvAddressLine,
          tvAttendees, tvAttending, tvDeleteEvent, tvDetails, tvDetailsHeader, tvDuplicateEvent,
          tvEventLocation, tvFieldOne, tvFieldOneHeader, tvFieldTwo, tvFieldTwoHeader,
          tvFileAttachment, tvFrom, tvFromDate, tvLocation, tvMaybe, tvNo, tvOnsite, tvParticipant,
          tvResult, tvScore, tvShareEvent, tvStatus, tvTitle, tvTo, tvToDate, tvViewAttendees,
          tvWaitList, tvWeather, tvWeatherRainPercent, tvWeatherText, tvYes, viewForecastDivider,
          viewLocationDivider, viewMsg);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully bound instance or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
