/*
 * Gives the member group settings screen direct, typed references to the views it needs, so
 * callers read fields instead of searching the view tree. inflate builds the hierarchy from the
 * layout resource and hands its root to bind. bind resolves each required child by id and either
 * returns a fully filled instance or throws, naming the first id it could not find. Every field
 * points into that one view tree and never changes after construction.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and non-null once an instance exists, because bind never reaches the constructor while any
 * lookup is unresolved.
 */
public final class GroupchatMemberGroupSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayout type; it is the same
   * object as layoutGroupSettings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeaveGroup;

  @NonNull
  public final CheckBox chkAvailableHours;

  @NonNull
  public final CheckBox chkEmailNotification;

  @NonNull
  public final CheckBox chkPushNotification;

  @NonNull
  public final TextView evPushNotification;

  @NonNull
  public final View hourDivider;

  @NonNull
  public final LinearLayout layoutAvailableHours;

  @NonNull
  public final LinearLayout layoutEmailNotification;

  @NonNull
  public final RelativeLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutGeneral;

  /**
   * Not found by an id lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutGroupSettings;

  @NonNull
  public final LinearLayout layoutGroupsCompliance;

  @NonNull
  public final LinearLayout layoutSilence;

  @NonNull
  public final RelativeLayout layoutTo;

  @NonNull
  public final LinearLayout layoutUserNotification;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvAvailableHours;

  @NonNull
  public final TextView tvEmailNotification;

  @NonNull
  public final TextView tvFaqs;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromHeader;

  @NonNull
  public final TextView tvGroupsCompliance;

  @NonNull
  public final TextView tvMemberAdFree;

  @NonNull
  public final TextView tvSilence;

  @NonNull
  public final TextView tvSilenceHeader;

  @NonNull
  public final TextView tvTextAdmin;

  @NonNull
  public final TextView tvTextHours;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToHeader;

  /**
   * Private, so an instance can only come from bind or inflate, which guarantee every argument was
   * found. Many parameters share a type, so the argument order in bind must match this list
   * exactly; a swap would still compile but would wire the wrong view to a field.
   */
  private GroupchatMemberGroupSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLeaveGroup, @NonNull CheckBox chkAvailableHours,
      @NonNull CheckBox chkEmailNotification, @NonNull CheckBox chkPushNotification,
      @NonNull TextView evPushNotification, @NonNull View hourDivider,
      @NonNull LinearLayout layoutAvailableHours, @NonNull LinearLayout layoutEmailNotification,
      @NonNull RelativeLayout layoutFrom, @NonNull LinearLayout layoutGeneral,
      @NonNull LinearLayout layoutGroupSettings, @NonNull LinearLayout layoutGroupsCompliance,
      @NonNull LinearLayout layoutSilence, @NonNull RelativeLayout layoutTo,
      @NonNull LinearLayout layoutUserNotification, @NonNull TextView tvAdvanced,
      @NonNull TextView tvAvailableHours, @NonNull TextView tvEmailNotification,
      @NonNull TextView tvFaqs, @NonNull TextView tvFrom, @NonNull TextView tvFromHeader,
      @NonNull TextView tvGroupsCompliance, @NonNull TextView tvMemberAdFree,
      @NonNull TextView tvSilence, @NonNull TextView tvSilenceHeader, @NonNull TextView tvTextAdmin,
      @NonNull TextView tvTextHours, @NonNull TextView tvTo, @NonNull TextView tvToHeader) {
    this.rootView = rootView;
    this.btnLeaveGroup = btnLeaveGroup;
    this.chkAvailableHours = chkAvailableHours;
    this.chkEmailNotification = chkEmailNotification;
    this.chkPushNotification = chkPushNotification;
    this.evPushNotification = evPushNotification;
    this.hourDivider = hourDivider;
    this.layoutAvailableHours = layoutAvailableHours;
    this.layoutEmailNotification = layoutEmailNotification;
    this.layoutFrom = layoutFrom;
    this.layoutGeneral = layoutGeneral;
    this.layoutGroupSettings = layoutGroupSettings;
    this.layoutGroupsCompliance = layoutGroupsCompliance;
    this.layoutSilence = layoutSilence;
    this.layoutTo = layoutTo;
    this.layoutUserNotification = layoutUserNotification;
    this.tvAdvanced = tvAdvanced;
    this.tvAvailableHours = tvAvailableHours;
    this.tvEmailNotification = tvEmailNotification;
    this.tvFaqs = tvFaqs;
    this.tvFrom = tvFrom;
    this.tvFromHeader = tvFromHeader;
    this.tvGroupsCompliance = tvGroupsCompliance;
    this.tvMemberAdFree = tvMemberAdFree;
    this.tvSilence = tvSilence;
    this.tvSilenceHeader = tvSilenceHeader;
    this.tvTextAdmin = tvTextAdmin;
    this.tvTextHours = tvTextHours;
    this.tvTo = tvTo;
    this.tvToHeader = tvToHeader;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use layout-specific methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatMemberGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's own layout_* attributes get no parent to build
    // layout params from; this suits a view the caller places or sizes later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMemberGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is requested, so the returned view
    // is the layout's root rather than the parent. Passing parent still lets the inflater build
    // the root's layout params from it. Example: inflate(inflater, list, true) inflates, adds the
    // root to list by hand, then binds that root.
    View root = inflater.inflate(R.layout.groupchat_member_group_settings, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a layout missing a required view still throws,
    // but the root stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id with the expected class; the root itself
   * must be a LinearLayout.
   */
  @NonNull
  public static GroupchatMemberGroupSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the error
    // path. id is written before each lookup, so at the jump it holds the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest in the sequence is reported. Example: with both tv_faqs and
      // tv_to absent, the message names tv_faqs.
      id = R.id.btn_leave_group;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type. A view with this id but another class fails with a ClassCastException rather than
      // taking the missing-id path.
      TextView btnLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveGroup == null) {
        break missingId;
      }

      id = R.id.chk_available_hours;
      CheckBox chkAvailableHours = ViewBindings.findChildViewById(rootView, id);
      if (chkAvailableHours == null) {
        break missingId;
      }

      id = R.id.chk_email_notification;
      CheckBox chkEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkEmailNotification == null) {
        break missingId;
      }

      id = R.id.chk_push_notification;
      CheckBox chkPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkPushNotification == null) {
        break missingId;
      }

      id = R.id.ev_push_notification;
      TextView evPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (evPushNotification == null) {
        break missingId;
      }

      id = R.id.hour_divider;
      View hourDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourDivider == null) {
        break missingId;
      }

      id = R.id.layout_available_hours;
      LinearLayout layoutAvailableHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableHours == null) {
        break missingId;
      }

      id = R.id.layout_email_notification;
      LinearLayout layoutEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailNotification == null) {
        break missingId;
      }

      id = R.id.layout_from;
      RelativeLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layout_general;
      LinearLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      // Taken from the root by cast instead of looked up by id, so this step cannot fail as
      // missing; a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout layoutGroupSettings = (LinearLayout) rootView;

      id = R.id.layout_groups_compliance;
      LinearLayout layoutGroupsCompliance = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupsCompliance == null) {
        break missingId;
      }

      id = R.id.layout_silence;
      LinearLayout layoutSilence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSilence == null) {
        break missingId;
      }

      id = R.id.layout_to;
      RelativeLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.layout_user_notification;
      LinearLayout layoutUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserNotification == null) {
        break missingId;
      }

      id = R.id.tv_advanced;
      TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tv_available_hours;
      TextView tvAvailableHours = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableHours == null) {
        break missingId;
      }

      id = R.id.tv_email_notification;
      TextView tvEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotification == null) {
        break missingId;
      }

      id = R.id.tv_faqs;
      TextView tvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqs == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_header;
      TextView tvFromHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFromHeader == null) {
        break missingId;
      }

      id = R.id.tv_groups_compliance;
      TextView tvGroupsCompliance = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsCompliance == null) {
        break missingId;
      }

      id = R.id.tv_member_ad_free;
      TextView tvMemberAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAdFree == null) {
        break missingId;
      }

      id = R.id.tv_silence;
      TextView tvSilence = ViewBindings.findChildViewById(rootView, id);
      if (tvSilence == null) {
        break missingId;
      }

      id = R.id.tv_silence_header;
      TextView tvSilenceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSilenceHeader == null) {
        break missingId;
      }

      id = R.id.tv_text_admin;
      TextView tvTextAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAdmin == null) {
        break missingId;
      }

      id = R.id.tv_text_hours;
      TextView tvTextHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHours == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_to_header;
      TextView tvToHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvToHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so rootView and layoutGroupSettings end up as the same object.
      return new GroupchatMemberGroupSettingsBinding((LinearLayout) rootView, btnLeaveGroup,
          chkAvailableHours, chkEmailNotification, chkPushNotification, evPushNotification,
          hourDivider, layoutAvailableHours, layoutEmailNotification, layoutFrom, layoutGeneral,
          layoutGroupSettings, layoutGroupsCompliance, layoutSilence, layoutTo,
          layoutUserNotification, tvAdvanced, tvAvailableHours, tvEmailNotification, tvFaqs, tvFrom,
          tvFromHeader, tvGroupsCompliance, tvMemberAdFree, tvSilence, tvSilenceHeader, tvTextAdmin,
          tvTextHours, tvTo, tvToHeader);
    }
    // Runs only after a break. id still holds the failing lookup's id, and it is turned into its
    // resource name so the message points at the missing entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException when a layout lacks a required view. No partial binding
    // is left behind, since the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
