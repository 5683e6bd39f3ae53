/*
 * Binds the layout_reminder_list_item row, exposing its CheckBox and value text as typed fields.
 * Both inflate overloads finish in bind, which finds each child under the root in a fixed order
 * and throws naming the first one absent.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutReminderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CheckBox here, whereas LayoutRecyclerViewItemBinding binds the same ID, iv_selection, as an
   * ImageView.
   */
  @NonNull
  public final CheckBox ivSelection;

  /**
   * The root view itself, so layoutItem and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvValue;

  private LayoutReminderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ivSelection, @NonNull RelativeLayout layoutItem,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.layoutItem = layoutItem;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReminderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_reminder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReminderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor and falls through to the error, with id naming the view that
    // came back null.
    missingId: {
      id = R.id.iv_selection;
      CheckBox ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutReminderListItemBinding((RelativeLayout) rootView, ivSelection, layoutItem,
          tvValue);
    }
    // The exception carries the full resource name, for instance package:id/tv_value when the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
