/*
 * Binds the advanced settings layout: seven CheckBoxes, seven TextViews and eight container
 * layouts, one of which is the LinearLayout root itself. inflate creates activity_advanced and
 * passes its root to bind. Bind resolves every other view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding therefore exists only when
 * all 22 public views are present.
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

public final class ActivityAdvancedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as layoutGroupSettings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkCommentsNotifications;

  @NonNull
  public final CheckBox chkEventsNotifications;

  @NonNull
  public final CheckBox chkLeaders;

  @NonNull
  public final CheckBox chkMembers;

  @NonNull
  public final CheckBox chkMessagesNotifications;

  @NonNull
  public final CheckBox chkPhotosNotifications;

  @NonNull
  public final CheckBox chkResponsesNotifications;

  /**
   * Containers are found anywhere below the root, not only among its direct children, because the
   * lookup searches each child's whole subtree.
   */
  @NonNull
  public final LinearLayout layoutCommentsNotifications;

  @NonNull
  public final LinearLayout layoutEventsNotifications;

  /**
   * Not a child lookup: this field is the root view, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout layoutGroupSettings;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutMessagesNotifications;

  @NonNull
  public final LinearLayout layoutPhotosNotifications;

  /**
   * The only container typed as RelativeLayout. Bind assigns the lookup result to that type, so
   * this id needs a RelativeLayout in the layout, or binding fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutResponsesNotifications;

  /**
   * Found by id like the notification containers, unlike layoutGroupSettings.
   */
  @NonNull
  public final LinearLayout layoutUserNotification;

  /**
   * The text views are looked up last in bind, after every CheckBox and container.
   */
  @NonNull
  public final TextView tvCommentsNotifications;

  @NonNull
  public final TextView tvEventsNotifications;

  @NonNull
  public final TextView tvLeaders;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvMessagesNotifications;

  @NonNull
  public final TextView tvPhotosNotifications;

  @NonNull
  public final TextView tvResponsesNotifications;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkCommentsNotifications, @NonNull CheckBox chkEventsNotifications,
      @NonNull CheckBox chkLeaders, @NonNull CheckBox chkMembers,
      @NonNull CheckBox chkMessagesNotifications, @NonNull CheckBox chkPhotosNotifications,
      @NonNull CheckBox chkResponsesNotifications,
      @NonNull LinearLayout layoutCommentsNotifications,
      @NonNull LinearLayout layoutEventsNotifications, @NonNull LinearLayout layoutGroupSettings,
      @NonNull LinearLayout layoutMembers, @NonNull LinearLayout layoutMessagesNotifications,
      @NonNull LinearLayout layoutPhotosNotifications,
      @NonNull RelativeLayout layoutResponsesNotifications,
      @NonNull LinearLayout layoutUserNotification, @NonNull TextView tvCommentsNotifications,
      @NonNull TextView tvEventsNotifications, @NonNull TextView tvLeaders,
      @NonNull TextView tvMembers, @NonNull TextView tvMessagesNotifications,
      @NonNull TextView tvPhotosNotifications, @NonNull TextView tvResponsesNotifications) {
    this.rootView = rootView;
    this.chkCommentsNotifications = chkCommentsNotifications;
    this.chkEventsNotifications = chkEventsNotifications;
    this.chkLeaders = chkLeaders;
    this.chkMembers = chkMembers;
    this.chkMessagesNotifications = chkMessagesNotifications;
    this.chkPhotosNotifications = chkPhotosNotifications;
    this.chkResponsesNotifications = chkResponsesNotifications;
    this.layoutCommentsNotifications = layoutCommentsNotifications;
    this.layoutEventsNotifications = layoutEventsNotifications;
    this.layoutGroupSettings = layoutGroupSettings;
    this.layoutMembers = layoutMembers;
    this.layoutMessagesNotifications = layoutMessagesNotifications;
    this.layoutPhotosNotifications = layoutPhotosNotifications;
    this.layoutResponsesNotifications = layoutResponsesNotifications;
    this.layoutUserNotification = layoutUserNotification;
    this.tvCommentsNotifications = tvCommentsNotifications;
    this.tvEventsNotifications = tvEventsNotifications;
    this.tvLeaders = tvLeaders;
    this.tvMembers = tvMembers;
    this.tvMessagesNotifications = tvMessagesNotifications;
    this.tvPhotosNotifications = tvPhotosNotifications;
    this.tvResponsesNotifications = tvResponsesNotifications;
  }

  /**
   * Returns the LinearLayout root, typed narrower than the View declared by the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays unattached.
   */
  @NonNull
  public static ActivityAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the next step
    // decides attachment.
    View root = inflater.inflate(R.layout.activity_advanced, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block names the view whose lookup
    // just failed.
    int id;
    // Labeled block: any break skips the constructor call and falls to the exception below.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.chk_comments_notifications;
      // The lookup result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      CheckBox chkCommentsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chkCommentsNotifications == null) {
        break missingId;
      }

      id = R.id.chk_events_notifications;
      CheckBox chkEventsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chkEventsNotifications == null) {
        break missingId;
      }

      id = R.id.chk_leaders;
      CheckBox chkLeaders = ViewBindings.findChildViewById(rootView, id);
      if (chkLeaders == null) {
        break missingId;
      }

      id = R.id.chk_members;
      CheckBox chkMembers = ViewBindings.findChildViewById(rootView, id);
      if (chkMembers == null) {
        break missingId;
      }

      id = R.id.chk_messages_notifications;
      CheckBox chkMessagesNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chkMessagesNotifications == null) {
        break missingId;
      }

      id = R.id.chk_photos_notifications;
      CheckBox chkPhotosNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chkPhotosNotifications == null) {
        break missingId;
      }

      id = R.id.chk_responses_notifications;
      CheckBox chkResponsesNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chkResponsesNotifications == null) {
        break missingId;
      }

      id = R.id.layout_comments_notifications;
      LinearLayout layoutCommentsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentsNotifications == null) {
        break missingId;
      }

      id = R.id.layout_events_notifications;
      LinearLayout layoutEventsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventsNotifications == null) {
        break missingId;
      }

      // The root is the group settings layout itself, so it is cast rather than searched, because
      // the lookup helper only searches below the root. A root that is not a LinearLayout fails
      // with ClassCastException.
      LinearLayout layoutGroupSettings = (LinearLayout) rootView;

      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.layout_messages_notifications;
      LinearLayout layoutMessagesNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagesNotifications == null) {
        break missingId;
      }

      id = R.id.layout_photos_notifications;
      LinearLayout layoutPhotosNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotosNotifications == null) {
        break missingId;
      }

      id = R.id.layout_responses_notifications;
      RelativeLayout layoutResponsesNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponsesNotifications == null) {
        break missingId;
      }

      id = R.id.layout_user_notification;
      LinearLayout layoutUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserNotification == null) {
        break missingId;
      }

      id = R.id.tv_comments_notifications;
      TextView tvCommentsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNotifications == null) {
        break missingId;
      }

      id = R.id.tv_events_notifications;
      TextView tvEventsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsNotifications == null) {
        break missingId;
      }

      id = R.id.tv_leaders;
      TextView tvLeaders = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaders == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_messages_notifications;
      TextView tvMessagesNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesNotifications == null) {
        break missingId;
      }

      id = R.id.tv_photos_notifications;
      TextView tvPhotosNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosNotifications == null) {
        break missingId;
      }

      // Final lookup; reaching the return below needs all 21 searched views plus the cast root.
      id = R.id.tv_responses_notifications;
      TextView tvResponsesNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsesNotifications == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutGroupSettings, so both fields refer to
      // the same LinearLayout.
      return new ActivityAdvancedBinding((LinearLayout) rootView, chkCommentsNotifications,
          chkEventsNotifications, chkLeaders, chkMembers, chkMessagesNotifications,
          chkPhotosNotifications, chkResponsesNotifications, layoutCommentsNotifications,
          layoutEventsNotifications, layoutGroupSettings, layoutMembers,
          layoutMessagesNotifications, layoutPhotosNotifications, layoutResponsesNotifications,
          layoutUserNotification, tvCommentsNotifications, tvEventsNotifications, tvLeaders,
          tvMembers, tvMessagesNotifications, tvPhotosNotifications, tvResponsesNotifications);
    }
    // Looks up the full resource name, of the form package:type/entry, for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
