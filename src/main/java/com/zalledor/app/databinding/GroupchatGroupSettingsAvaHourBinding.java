/*
 * Binds the available hours settings layout, a LinearLayout root holding a CheckBox, several
 * nested LinearLayouts, five TextViews and a divider View. inflate builds the tree from
 * R.layout.groupchat_group_settings_ava_hour and passes it to bind. bind looks up the eleven
 * children in a fixed order, stops at the first one that is absent, and otherwise gives them all,
 * with the root, to the private constructor. bind also works on a tree inflated elsewhere, as long
 * as its root is a LinearLayout.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatGroupSettingsAvaHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkAvailableHours;

  @NonNull
  public final LinearLayout layoutAvailableHours;

  @NonNull
  public final LinearLayout layoutFrom;

  /**
   * A descendant found by id, so it is never the same view as rootView or
   * layoutGroupSettingsAvaHour.
   */
  @NonNull
  public final LinearLayout layoutGroupSettings;

  /**
   * Same object as rootView, taken by cast because the child search never returns the root itself.
   */
  @NonNull
  public final LinearLayout layoutGroupSettingsAvaHour;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final TextView tvAvailableHours;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromHeader;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToHeader;

  @NonNull
  public final View viewLineHours;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private GroupchatGroupSettingsAvaHourBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkAvailableHours, @NonNull LinearLayout layoutAvailableHours,
      @NonNull LinearLayout layoutFrom, @NonNull LinearLayout layoutGroupSettings,
      @NonNull LinearLayout layoutGroupSettingsAvaHour, @NonNull LinearLayout layoutTo,
      @NonNull TextView tvAvailableHours, @NonNull TextView tvFrom, @NonNull TextView tvFromHeader,
      @NonNull TextView tvTo, @NonNull TextView tvToHeader, @NonNull View viewLineHours) {
    this.rootView = rootView;
    this.chkAvailableHours = chkAvailableHours;
    this.layoutAvailableHours = layoutAvailableHours;
    this.layoutFrom = layoutFrom;
    this.layoutGroupSettings = layoutGroupSettings;
    this.layoutGroupSettingsAvaHour = layoutGroupSettingsAvaHour;
    this.layoutTo = layoutTo;
    this.tvAvailableHours = tvAvailableHours;
    this.tvFrom = tvFrom;
    this.tvFromHeader = tvFromHeader;
    this.tvTo = tvTo;
    this.tvToHeader = tvToHeader;
    this.viewLineHours = viewLineHours;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupSettingsAvaHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not applied and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupSettingsAvaHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here and done by addView below, so the root is added once;
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.groupchat_group_settings_ava_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupSettingsAvaHourBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each step stores its id before the lookup and breaks on null, so the throw after the block
    // always names the first missing view; for example, if layout_to is absent, id is left at
    // R.id.layout_to and the six lookups after it are skipped.
    missingId: {
      id = R.id.chk_available_hours;
      CheckBox chkAvailableHours = ViewBindings.findChildViewById(rootView, id);
      if (chkAvailableHours == null) {
        break missingId;
      }

      id = R.id.layout_available_hours;
      LinearLayout layoutAvailableHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableHours == null) {
        break missingId;
      }

      id = R.id.layout_from;
      LinearLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layout_group_settings;
      LinearLayout layoutGroupSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSettings == null) {
        break missingId;
      }

      // Cast between lookups without changing id; a root of another type throws ClassCastException
      // here, after the first four lookups have passed.
      LinearLayout layoutGroupSettingsAvaHour = (LinearLayout) rootView;

      id = R.id.layout_to;
      LinearLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.tv_available_hours;
      TextView tvAvailableHours = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableHours == null) {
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

      id = R.id.view_line_hours;
      View viewLineHours = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHours == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed twice, as rootView and as
      // layoutGroupSettingsAvaHour.
      return new GroupchatGroupSettingsAvaHourBinding((LinearLayout) rootView, chkAvailableHours,
          layoutAvailableHours, layoutFrom, layoutGroupSettings, layoutGroupSettingsAvaHour,
          layoutTo, tvAvailableHours, tvFrom, tvFromHeader, tvTo, tvToHeader, viewLineHours);
    }
    // Reached only by a break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
