/*
 * Binds the activity_event_ical layout: one EditText and two TextViews under a root LinearLayout.
 * The inflate overloads build the tree and call bind. bind looks up the three ids in order and
 * returns a binding only when all three exist. Otherwise it throws with the name of the first id
 * it could not find.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityEventIcalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editICalFeedUrl;

  @NonNull
  public final TextView tvDeleteICal;

  @NonNull
  public final TextView tvSubmitICal;

  /**
   * Private; only bind calls it, and only once all three views are found.
   */
  private ActivityEventIcalBinding(@NonNull LinearLayout rootView, @NonNull EditText editICalFeedUrl,
      @NonNull TextView tvDeleteICal, @NonNull TextView tvSubmitICal) {
    this.rootView = rootView;
    this.editICalFeedUrl = editICalFeedUrl;
    this.tvDeleteICal = tvDeleteICal;
    this.tvSubmitICal = tvSubmitICal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventIcalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventIcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching, if
    // asked, is done next by hand.
    View root = inflater.inflate(R.layout.activity_event_ical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventIcalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, if edit_iCal_feed_url is found but tv_delete_iCal is not, the break leaves id
    // on tv_delete_iCal and tv_submit_iCal is never searched.
    missingId: {
      id = R.id.edit_iCal_feed_url;
      EditText editICalFeedUrl = ViewBindings.findChildViewById(rootView, id);
      if (editICalFeedUrl == null) {
        break missingId;
      }

      id = R.id.tv_delete_iCal;
      TextView tvDeleteICal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteICal == null) {
        break missingId;
      }

      id = R.id.tv_submit_iCal;
      TextView tvSubmitICal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitICal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a root of another type fails with
      // ClassCastException after all three lookups succeed.
      return new ActivityEventIcalBinding((LinearLayout) rootView, editICalFeedUrl, tvDeleteICal,
          tvSubmitICal);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
