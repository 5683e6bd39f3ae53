/*
 * Builds and posts system notifications for push messages. One entry point shows a plain title and
 * body that opens the group list. The FCMMessage entry point instead picks a target activity from
 * the message type and the locally stored group membership, gives each notification new ids, and
 * can add approve and reject actions before updating the app badge. Both entry points create the
 * notification channel on Android O and above through getNotificationChannel. The static
 * NOTIFICATION_ID and REQUEST_CODE counters are shared mutable state across calls and advance once
 * per FCMMessage notification.
 */
package com.talredex.Mirivex.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.ui.activities.TabActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.member.PendingMembersActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;

import java.util.Objects;

public class NotificationUtils {
  /**
   * Incremented before each FCMMessage notification, so the first one is posted with id 1001. The
   * same value goes into the "key_notification_id" extra.
   */
  public static int NOTIFICATION_ID = 1000;
  /**
   * Incremented per FCMMessage notification so that each notification's PendingIntent gets its own
   * request code instead of replacing an earlier one.
   */
  public static int REQUEST_CODE = 1999;

  /**
   * Used for notification payloads. Tapping always opens GroupListActivity with CLEAR_TOP, and no
   * group-specific routing happens here.
   */
  public static void sendNotification(Context context, String title, String msgBody) {
    Intent intent = new Intent(context, GroupListActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = getNotificationChannel(context);
      if (notificationManager != null && notificationChannel != null)
        notificationManager.createNotificationChannel(notificationChannel);
    }

    PendingIntent pendingIntent = null;
    // From Android R onward the PendingIntent is marked immutable. Earlier versions pass only
    // FLAG_UPDATE_CURRENT.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    else
      pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_notification_channel_id))
      .setSmallIcon(R.drawable.icon)
      .setContentTitle(title)
      .setContentText(msgBody)
      .setAutoCancel(true)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setSound(defaultSoundUri)
      .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
      .setPriority(Notification.PRIORITY_DEFAULT)
      .setCategory(Notification.CATEGORY_MESSAGE)
      .setDefaults(Notification.DEFAULT_ALL)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .setContentIntent(pendingIntent);

    // The task-stack PendingIntent built here replaces the content intent set on the builder
    // above. The notification therefore opens through a back stack rather than through the
    // pendingIntent created earlier.
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

    // Adds the Intent that starts the Activity to the top of the stack
    stackBuilder.addNextIntent(intent);
    PendingIntent resultPendingIntent = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    else
      resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


    notificationBuilder.setContentIntent(resultPendingIntent);
    if (notificationManager != null) {
      // The id is the current time truncated to int, so each call almost surely posts a separate
      // notification instead of replacing the previous one.
      notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
  }

  public static void sendNotification(Context context, FCMMessage fcmMessage) {

    // Without a subtitle nothing is posted, and the badge update at the end is skipped too.
    if (fcmMessage == null || TextUtils.isEmpty(fcmMessage.getSubtitle()))
      return;

    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    int codesegmentId = -1;
    // The id is parsed only when it is non-empty and the url is not the literal text "null". A
    // parse failure leaves -1, which later suppresses the "guid" extra.
    if (fcmMessage.getCodesegmentid() != null && !fcmMessage.getCodesegmentid().equals("")) {
      if (!fcmMessage.getUrl().equalsIgnoreCase("null")) {
        try {
          codesegmentId = Integer.parseInt(fcmMessage.getCodesegmentid());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    Intent intent = new Intent(context, GroupListActivity.class);
    intent.putExtra("TitleBarName", fcmMessage.getTitle());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = getNotificationChannel(context);
      if (notificationChannel != null) {
        if (notificationManager != null) {
          notificationManager.createNotificationChannel(notificationChannel);
        }
      }
    }

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    // Parents declared for GroupListActivity are placed beneath whichever intent is added next, so
    // Back leads there.
    stackBuilder.addParentStack(GroupListActivity.class);

    GroupMember groupMembers = null;
    GroupDB groupDB = GroupDB.getInstance();
    if (!TextUtils.isEmpty(fcmMessage.getGi())) {
      // The lookup uses the user id the messaging service stored in Constants.GroupUID. If no
      // membership is found, the notification falls back to GroupListActivity.
      groupMembers = groupDB.getGroupMemberByGI(fcmMessage.getGi(), Constants.GroupUID);
      if (groupMembers != null) {
        // Type 1 is a join event: groups whose type is "2" open the pending-members screen for the
        // requesting user, others open tab 3. Types 2 and 3 open tab 0, with type 3 also carrying
        // the message id. Types 4 and 5 open tab 1. Any other type keeps the GroupListActivity
        // intent.
        switch (fcmMessage.getType()) {
          case 1:
            if (groupMembers.getGroupType() != null && groupMembers.getGroupType().equals("2")) {
              intent = new Intent(context, PendingMembersActivity.class);
              intent.putExtra("key_is_notification", true);
              intent.putExtra("key_member_id", fcmMessage.getRuid());
            } else {
              intent = new Intent(context, TabActivity.class);
              intent.putExtra("key_fragment", 3);
            }
            break;
          case 2:
            intent = new Intent(context, TabActivity.class);
            intent.putExtra("key_fragment", 0);
            break;
          case 3:
            intent = new Intent(context, TabActivity.class);
            intent.putExtra("key_message_id", fcmMessage.getMsgId());
            intent.putExtra("key_fragment", 0);
            break;
          case 4:
          case 5:
            intent = new Intent(context, TabActivity.class);
            intent.putExtra("key_fragment", 1);
            break;
        }
        stackBuilder.addNextIntent(intent);

        // These extras go on the same Intent object that was just added to the stack.
        intent.putExtra("key_group_members", groupMembers);
        // For a group not yet visited ("cg-" plus its id is unset) with at most one member, tab 4
        // overrides the tab chosen above. For example, a type 2 message for a new one-member group
        // opens tab 4 instead of 0.
        boolean isGroupVisited = DataManager.getInstance().getBoolean("cg-" + groupMembers.getGroupId(), false);
        if (!isGroupVisited) {
          if (groupMembers.getMembersCount() <= 1)
            intent.putExtra("key_fragment", 4);
        }
      } else {
        stackBuilder.addNextIntent(intent);
      }
    } else {
      stackBuilder.addNextIntent(intent);
    }
    intent.putExtra("SystemTime", System.currentTimeMillis());

    ++REQUEST_CODE;
    // Pre-increment: REQUEST_CODE and NOTIFICATION_ID both advance by one, and NOTIFICATION_ID's
    // new value is the one used for notify below.
    intent.putExtra("key_notification_id", ++NOTIFICATION_ID);

    // The item guid is attached only when the parsed code segment id is neither the -1 default nor
    // 0.
    if (codesegmentId != -1 && codesegmentId != 0) {
      intent.putExtra("guid", fcmMessage.getItemguid());
    }

    PendingIntent pendingIntent = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      pendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    else
      pendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);

    int iconDrawable = R.drawable.icon;
    // The is_zalledor resource switches the small icon to ic_notification; otherwise the regular
    // app icon is used.
    if (context.getResources().getBoolean(R.bool.is_zalledor))
      iconDrawable = R.drawable.ic_notification;

    // The large icon is always R.drawable.icon and must resolve to a BitmapDrawable. The small
    // icon switches only when is_zalledor is set.
    Bitmap icon = ((BitmapDrawable) Objects.requireNonNull(ContextCompat.getDrawable(context,
      R.drawable.icon))).getBitmap();
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_notification_channel_id))
      .setContentIntent(pendingIntent)
      .setLargeIcon(icon)
      .setSmallIcon(iconDrawable)
      .setAutoCancel(true)
      .setContentTitle(context.getResources().getString(R.string.app_name))
      .setContentText(fcmMessage.getSubtitle())
      .setPriority(Notification.PRIORITY_DEFAULT)
      .setCategory(Notification.CATEGORY_MESSAGE)
      .setDefaults(Notification.DEFAULT_ALL)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .setStyle(new NotificationCompat.BigTextStyle().bigText(fcmMessage.getSubtitle()));

    // Approve and reject actions appear only for type 1 messages in groups of type "2", the same
    // case that routes to PendingMembersActivity.
    if (fcmMessage.getType() == 1
      && groupMembers != null && groupMembers.getGroupType() != null && groupMembers.getGroupType().equals("2")) {
      PendingIntent approvePendingIntent;
      PendingIntent rejectPendingIntent;

      // The same intent is changed and wrapped twice. The APPROVE and REJECT actions make the
      // system treat the two PendingIntents as distinct even though they share REQUEST_CODE,
      // because extras alone would not tell them apart.
      intent.putExtra("key_approval_status", 1);
      intent.setAction("APPROVE");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        approvePendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      else
        approvePendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);


      NotificationCompat.Action acceptActions = new NotificationCompat.Action.Builder(R.drawable.btn_accept,
        context.getResources().getString(R.string.accept), approvePendingIntent)
        .build();

      intent.putExtra("key_approval_status", 2);
      intent.setAction("REJECT");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        rejectPendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      else
        rejectPendingIntent = stackBuilder.getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);

      NotificationCompat.Action rejectActions = new NotificationCompat.Action.Builder(R.drawable.btn_decline,
        context.getResources().getString(R.string.reject), rejectPendingIntent)
        .build();
      notificationBuilder.addAction(acceptActions);
      notificationBuilder.addAction(rejectActions);
    }

    Notification notification = notificationBuilder.build();
    // FLAG_AUTO_CANCEL is also set directly on the built notification, matching setAutoCancel
    // above.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;

    if (notificationManager != null)
      notificationManager.notify(NOTIFICATION_ID, notification);

    // A badge count of zero or less leaves the current badge unchanged.
    if (fcmMessage.getBadgecount() > 0) {
      ApplicationController.setBadge(fcmMessage.getBadgecount());
    }
  }

  /**
   * Returns null below Android O, where channels do not exist, and callers skip channel creation
   * in that case. The channel uses high importance and the default notification sound. Creating it
   * again with the same id on later calls does not reset importance the user has changed.
   */
  private static NotificationChannel getNotificationChannel(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_HIGH;
      CharSequence name = context.getString(R.string.channel_name);
      String description = context.getString(R.string.channel_description);
      NotificationChannel mChannel = new NotificationChannel(
        context.getString(R.string.default_notification_channel_id),
        name,
        importance);
      mChannel.setDescription(description);
      // Configure the notification channel.
      mChannel.setSound(
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .build());
      return mChannel;
    }
    return null;
  }


}
