/*
 * Receives Firebase Cloud Messaging pushes and turns them into in-app broadcasts and system
 * notifications. A new token is stored under "fcm_token". For a data payload, each map value is
 * URL-decoded and parsed as JSON into an FCMMessage. A message carrying a different user id than
 * the stored "key_uid" ends processing. Otherwise the message may be broadcast to whichever screen
 * has its group open, or trigger a group-list refresh by type, and is then passed to
 * NotificationUtils. A notification payload instead gets a plain notification titled with the app
 * name. Constants.GroupUID is written here and later read by NotificationUtils for its membership
 * lookup.
 */
package com.talredex.Mirivex.fcm;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public class MyFCMMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is only stored locally here; nothing in this method sends it anywhere.
        DataManager.getInstance().setString("fcm_token", s);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message carrying both a data payload and a notification payload goes through both
        // branches below, so it can post two notifications.
        Timber.d("From: %s", remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (!remoteMessage.getData().isEmpty()) {
            Timber.d("Message data payload: %s", remoteMessage.getData());
            prepareNotification(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification Body: %s", remoteMessage.getNotification().getBody());
            NotificationUtils.sendNotification(this, getResources().getString(R.string.app_name), remoteMessage.getNotification().getBody());
        }
    }

    private void prepareNotification(Map<String, String> data) {
        // Constants.GroupUID is refreshed on every message, so the UID check below and the group
        // lookup in NotificationUtils see the current stored value. It is null when no "key_uid"
        // is stored, and then any message with a non-empty uid is discarded, because equals(null)
        // is false.
        Constants.GroupUID = DataManager.getInstance().getString("key_uid", null);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            Object Key = entry.getKey();
            Object Value = entry.getValue();

            Timber.d("Key: %s", Key);

            // Null entries are skipped individually without stopping the loop.
            if (Key == null || Value == null) {
                continue;
            }

            Key.toString();
            try {
                Timber.d("Message: %s", URLDecoder.decode(Value.toString()));
                // Each value is expected to be URL-encoded JSON for an FCMMessage. A decode or
                // parse failure is caught below and skips only that entry.
                FCMMessage fcmMessage = new Gson().fromJson(URLDecoder.decode(Value.toString()), FCMMessage.class);
                final String groupId = fcmMessage.getGi();

                // messages addressed to another user stop processing of the remaining entries
                String msgUID = fcmMessage.getUid();
                // An empty or missing uid in the message skips the check, so such messages are
                // processed for whoever is logged in.
                if (!TextUtils.isEmpty(msgUID)) {
                    if (!msgUID.equals(Constants.GroupUID)) {
                        Timber.d("GCM Notification discarded for UID: %s", msgUID);
                        return;
                    }
                }

                // The open-screen checks run in order and the first match wins. For example, a
                // group open in both the message list and comments gets only "message_received".
                // Group ids are compared without case. The type-based branches run only when no
                // open screen matches.
                if (ApplicationController.messageListGroupId != null &&
                        ApplicationController.messageListGroupId.equalsIgnoreCase(groupId)) {
                    // notify that message received
                    Intent messageReceivedIntent = new Intent();
                    messageReceivedIntent.putExtra("gid", groupId);
                    messageReceivedIntent.setAction("message_received");
                    sendBroadcast(messageReceivedIntent);
                } else if (ApplicationController.commentsGroupId != null &&
                        ApplicationController.commentsGroupId.equalsIgnoreCase(groupId)) {
                    // notify that comment received
                    Intent commentsReceivedIntent = new Intent();
                    commentsReceivedIntent.putExtra("gid", groupId);
                    commentsReceivedIntent.setAction("comments_received");
                    sendBroadcast(commentsReceivedIntent);
                } else if (ApplicationController.eventsGroupId != null &&
                        ApplicationController.eventsGroupId.equalsIgnoreCase(groupId)) {
                    // notify that event received
                    Intent eventsReceivedIntent = new Intent();
                    eventsReceivedIntent.putExtra("gid", groupId);
                    eventsReceivedIntent.setAction("new_event");
                    sendBroadcast(eventsReceivedIntent);
                } else if (ApplicationController.membersGroupId != null &&
                        ApplicationController.membersGroupId.equalsIgnoreCase(groupId)) {
                    // notify that member received
                    Intent membersReceivedIntent = new Intent();
                    membersReceivedIntent.putExtra("gid", groupId);
                    membersReceivedIntent.setAction("new_member");
                    sendBroadcast(membersReceivedIntent);
                }
                else if(fcmMessage.getType()==2){
                    // Types 2 and 6 update the badge from the message and ask the group list to
                    // refresh. Type 7 refreshes without touching the badge.
                    ApplicationController.setBadge(fcmMessage.getBadgecount());
                    Intent newMemberRecvIntent = new Intent();
                    newMemberRecvIntent.setAction("group_list");
                    sendBroadcast(newMemberRecvIntent);
                }
                else if(fcmMessage.getType()==6){
                    ApplicationController.setBadge(fcmMessage.getBadgecount());
                    Intent newMemberRecvIntent = new Intent();
                    newMemberRecvIntent.setAction("group_list");
                    sendBroadcast(newMemberRecvIntent);
                }
                else if(fcmMessage.getType()==7){
                    Intent groupRemoveIntent = new Intent();
                    groupRemoveIntent.setAction("group_list");
                    sendBroadcast(groupRemoveIntent);
                }
                // Reached for every entry that passes the UID check, whether or not a broadcast
                // was sent. NotificationUtils itself drops messages without a subtitle.
                NotificationUtils.sendNotification(this, fcmMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
