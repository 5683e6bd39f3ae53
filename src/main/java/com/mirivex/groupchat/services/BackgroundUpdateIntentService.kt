/*
 * Fetches group-chat data from feed URLs built by Constants.buildFeedUrl and stores it in GroupDB
 * or DataManager, handling one kind of update per intent. onHandleIntent reads the type and the
 * receiver into fields and picks one update method. Each method builds name-value query pairs,
 * fetches the text with getResponse (or loadMessageFeed for messages), parses it with Gson and
 * writes to storage when rc is 0. Each then reports through deliverResultToReceiver. Several feeds
 * are incremental: a server timestamp saved from one reply is sent back as ts on the next request.
 * Events are fetched on an AsyncTask started from the handler instead of on the service's worker
 * thread.
 */
package com.mirivex.groupchat.services

import android.app.IntentService
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.text.TextUtils
import com.google.gson.Gson
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupConfig
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.data.MessagesList
import com.mirivex.groupchat.mvp.data.PhotosResponse
import com.mirivex.groupchat.mvp.data.UserData
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection

/**
 * Refreshes cached group data from the server in the background and reports
 * the outcome (0 = success, 1 = failure) to the caller's [ResultReceiver].
 */
class BackgroundUpdateIntentService : IntentService("BackgroundUpdateIntentService") {

    /**
     * Database singleton, assigned at the start of every handled intent. The methods that use db!!
     * depend on onHandleIntent having set it before they run.
     */
    private var db: GroupDB? = null
    /**
     * Receiver read from the current intent, possibly null, in which case deliverResultToReceiver
     * only logs. It is replaced on each intent, and the events task reads it only when that task
     * finishes, after onHandleIntent has returned.
     */
    private var mReceiver: ResultReceiver? = null
    /**
     * Update kind from the intent, echoed back under key_update_type in most result bundles so one
     * receiver can tell replies apart. It is -1 when the extra is missing, which matches no branch
     * below.
     */
    private var mType = 0

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking network calls
     * below hold up only that thread. A null intent or no connectivity reports failure with
     * message_update set and no key_update_type.
     */
    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(workIntent: Intent?) {

        if (workIntent != null) {
            db = GroupDB.getInstance()
            // Type numbers 0 to 12 select a branch below; any other value, including the -1
            // default, falls through the when and sends no result at all.
            mType = workIntent.getIntExtra("key_update_type", -1)
            // The receiver is looked up under this exact key, so a caller must store its
            // ResultReceiver under the same string or get no replies.
            mReceiver = workIntent.getParcelableExtra("androidx.multidex.RECEIVER")

            // Connectivity is checked once, before dispatch; a connection lost later surfaces as
            // an exception inside the chosen update method.
            if (Constants.isInternetAvailable()) {
                when (mType) {
                    0 -> {
                        Timber.d("USER_PROFILE background update")
                        updateUserProfile()
                    }

                    1 -> {
                        Timber.d("GROUP_LIST background update")
                        // Optional id forwarded to the server as lvgid; a null or empty value is
                        // left out of the query entirely.
                        val lvgid = workIntent.getStringExtra("key_last_visited_group")
                        updateGroupList(lvgid)
                    }

                    2 -> {
                        Timber.d("GROUP_INFO  background update")
                        val groupMember =
                            workIntent.getParcelableExtra<GroupMember>("key_group_members")
                        // Without a member extra there is no group id to query, so failure is sent
                        // with an empty bundle that carries no key_update_type.
                        if (groupMember != null) {
                            val strGroupId = groupMember.groupId
                            updateGroupInfo(strGroupId)
                        } else {
                            val bundle = Bundle()
                            deliverResultToReceiver(1, bundle)
                        }
                    }

                    3 -> {
                        Timber.d("MESSAGES background update")
                        val groupMember =
                            workIntent.getParcelableExtra<GroupMember>("key_group_members")
                        if (groupMember != null) {
                            updateMessages(groupMember)
                        } else {
                            val bundle = Bundle()
                            deliverResultToReceiver(1, bundle)
                        }
                    }

                    4 -> {
                        Timber.d("EVENTS background update")
                        val groupMember =
                            workIntent.getParcelableExtra<GroupMember>("key_group_members")
                        if (groupMember != null) {
                            // The events fetch runs on an AsyncTask thread, so onHandleIntent
                            // returns before that reply arrives and the result reaches the
                            // receiver later from the task.
                            SetUpdateEvents(groupMember).execute()
                        } else {
                            val bundle = Bundle()
                            deliverResultToReceiver(1, bundle)
                        }
                    }

                    5 -> {
                        Timber.d("PHOTOS background update")
                        val groupMember =
                            workIntent.getParcelableExtra<GroupMember>("key_group_members")
                        if (groupMember != null) {
                            updatePhotos(groupMember)
                        } else {
                            val bundle = Bundle()
                            deliverResultToReceiver(1, bundle)
                        }
                    }

                    6 -> {
                        Timber.d("MEMBERS background update")
                        var groupMember: GroupMember? = null
                        // On API 33 and later the typed getParcelableExtra overload is used; older
                        // versions read the extra untyped and cast it, so a value that is not a
                        // GroupMember becomes null and leads to failure.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            groupMember = workIntent.getParcelableExtra(
                                "key_group_members",
                                GroupMember::class.java
                            )
                        } else {
                            groupMember =
                                workIntent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
                        }
                        // Defaults to FL when absent. The chosen value is sent as the sorting
                        // parameter and saved per group after a successful reply.
                        val sorting =
                            workIntent.getStringExtra("sorting") ?: "FL"

                        if (groupMember != null) {
                            updateMembers(groupMember, sorting)
                        } else {
                            val bundle = Bundle()
                            deliverResultToReceiver(1, bundle)
                        }
                    }

                    7 -> {
                        Timber.d("GROUP_SETTINGS background update")
                        val groupMember =
                            workIntent.getParcelableExtra<GroupMember>("key_group_members")
                        if (groupMember != null) {
                            updateGroupSettings(groupMember)
                        } else {
                            val bundle = Bundle()
                            deliverResultToReceiver(1, bundle)
                        }
                    }

                    8 -> {
                        Timber.d("RATING_STATUS background update")
                        updateRatingStatus()
                    }

                    9 -> {
                        Timber.d("USER_EMAIL background update")
                        updateUserEmail()
                    }

                    10 -> {
                        Timber.d("SWN_MESSAGES background update")
                        val groupMember1 =
                            workIntent.getParcelableExtra<GroupMember>("key_group_members")!!

                        updateSwnMessages(groupMember1)
                    }

                    11 -> {
                        Timber.d("GROUP_ADMINS background update")
                        // The config extra may be null; updateGroupAdmins dereferences it inside
                        // its try block, so a null config ends in the failure result from its
                        // catch.
                        updateGroupAdmins(workIntent.getParcelableExtra("key_group_config"))
                    }

                    12 -> {
                        Timber.d("RATING_STEP background update")
                        // Defaults to true, so an intent without this extra sends step1 rather
                        // than step2.
                        val bStep1 = workIntent.getBooleanExtra("key_rating_step", true)
                        updateRateStep(bStep1)
                    }
                }
            } else {
                // Offline: failure is sent with message_update true and without key_update_type,
                // so the receiver cannot tell which update was skipped.
                val bundle = Bundle()
                bundle.putBoolean("message_update", true)
                deliverResultToReceiver(1, bundle)
            }
        } else {
            val bundle = Bundle()
            bundle.putBoolean("message_update", true)
            deliverResultToReceiver(1, bundle)
        }
    }

    /**
     * Fetches the profile feed for Constants.GroupUID and stores the parsed UserData, reporting
     * the outcome with the update type attached.
     */
    private fun updateUserProfile() {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.user_profile_feed, nameValuePairs)
            val response = getResponse(searchUrl)

            // An empty response sends no result to the receiver. A network, HTTP-status, parse or
            // database exception reaches the failure branch.
            if (!TextUtils.isEmpty(response)) {
                val gData = Gson().fromJson(response, UserData::class.java)
                val bundle = Bundle()
                bundle.putInt("key_update_type", mType)
                // rc 0 marks a successful reply; any other code, or a reply that parses to null,
                // reports failure without writing the profile.
                if (gData != null && gData.rc == 0) {
                    db!!.addUserProfile(gData)
                    deliverResultToReceiver(0, bundle)
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putBoolean("message_update", true)
            deliverResultToReceiver(1, bundle)
        }
    }

    /**
     * Sends the unread total across the user's groups (trc) and the stored list timestamp (ts) so
     * the server can answer relative to them, then writes every returned leader and member group
     * to GroupDB.
     */
    private fun updateGroupList(lvgid: String?) {
        try {
            // Summed from GroupDB before the request is built; see totalMessageCount for how
            // leader and member groups are counted.
            val totalMessageCount = this.totalMessageCount

            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            nameValuePairs.add(BasicNameValuePair("trc", totalMessageCount.toString()))
            nameValuePairs.add(
                BasicNameValuePair(
                    "ts",
                    GroupDB.getInstance().getGroupListTimestamp(Constants.GroupUID)
                )
            )
            if (!TextUtils.isEmpty(lvgid))
                nameValuePairs.add(BasicNameValuePair("lvgid", lvgid))
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_list_user_feed, nameValuePairs)

            val response = getResponse(searchUrl)
            if (!TextUtils.isEmpty(response)) {
                val group = Gson().fromJson(response, Group::class.java)
                val bundle = Bundle()
                bundle.putInt("key_update_type", mType)
                if (group != null && group.rc == 0) {
                    // Update group list timestamp
                    GroupDB.getInstance().addGroupListTimestamp(Constants.GroupUID, group.server_timestamp)
                    // The same post_max_size value is written under two keys, key_post_max_size
                    // and MAX_PHOTO_UPLOAD_SIZE.
                    val max_size = group.post_max_size
                    DataManager.getInstance().setInt("key_post_max_size", max_size)
                    DataManager.getInstance().setInt("MAX_PHOTO_UPLOAD_SIZE", max_size)

                    val email = group.uemail
                    // When the server sends an email it replaces the stored key_email and the
                    // cached ApplicationController.securityToken is cleared; an empty email leaves
                    // both alone.
                    if (!TextUtils.isEmpty(email)) {
                        DataManager.getInstance().setString("key_email", email)
                        ApplicationController.securityToken = null
                    }
                    // Rating status is passed straight to the receiver and not stored by this
                    // method.
                    bundle.putString("RatingStatus", group.ratingStatus)
                    // Leader and member groups are stored the same way. For each one, the stored
                    // key_wallpaper_<groupId> value is removed first; within this class only
                    // updateGroupSettings writes that key again.
                    if (group.leaders != null && group.leaders.isNotEmpty()) {
                        for (groupMember in group.leaders) {
                            DataManager.getInstance().removeKey("key_wallpaper_" + groupMember.groupId)
                            db!!.addGroup(Constants.GroupUID, groupMember)
                        }
                    }
                    if (group.members != null && group.members.isNotEmpty()) {
                        for (groupMember in group.members) {
                            DataManager.getInstance().removeKey("key_wallpaper_" + groupMember.groupId)
                            db!!.addGroup(Constants.GroupUID, groupMember)
                        }
                    }

                    deliverResultToReceiver(0, bundle)
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putBoolean("message_update", true)
            deliverResultToReceiver(1, bundle)
        }
    }

    /**
     * Refreshes one group's record and returns the parsed GroupMember to the receiver under
     * key_group_members on success.
     */
    private fun updateGroupInfo(strGroupId: String) {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("gid", strGroupId))
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_info_feed, nameValuePairs)
            val response = getResponse(searchUrl)
            // Only null is rejected here, not an empty string. When rc is non-zero failure is
            // reported with the type attached.
            if (response != null) {
                val group = Gson().fromJson(response, GroupMember::class.java)
                val bundle = Bundle()
                bundle.putInt("key_update_type", mType)
                if (group != null && group.rc == 0) {
                    GroupDB.getInstance().addGroup(Constants.GroupUID, group)
                    val unreadCount = group.unreadCount
                    bundle.putParcelable("key_group_members", group)
                    // The server's unread count for this group is handed to
                    // GroupDB.incrementUnreadCount after the group record itself has been stored.
                    GroupDB.incrementUnreadCount(group.groupId, unreadCount, false)
                    deliverResultToReceiver(0, bundle)
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putBoolean("message_update", true)
            deliverResultToReceiver(1, bundle)
        }
    }

    /**
     * Fetches the first page of chat messages for one group, sending the last stored modification
     * time (mon) and the local read-plus-unread count (trc). It uses loadMessageFeed, which
     * retries once and returns null instead of throwing, so a network failure reaches the
     * empty-response branch rather than the catch.
     */
    private fun updateMessages(groupMember: GroupMember) {
        // Declared outside the try so the catch block can report whatever values had been set
        // before an exception.
        var unapproved_count = 0
        var latestCommentsMessageId = ""
        try {
            val modified_on = db!!.getMessageModifiedOn(groupMember.groupId)
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            nameValuePairs.add(BasicNameValuePair("gid", groupMember.groupId))
            nameValuePairs.add(BasicNameValuePair("tz", TimeZone.getDefault().id))
            nameValuePairs.add(BasicNameValuePair("mon", modified_on))
            // Page 0 and 20 records are fixed here, so this background fetch only asks for the
            // first page.
            nameValuePairs.add(BasicNameValuePair("pn", "0")) // page number
            nameValuePairs.add(BasicNameValuePair("nords", "20")) //no of records

            val total = db!!.getReadUnreadMessagesCount(groupMember.groupId)
            nameValuePairs.add(BasicNameValuePair("trc", "" + total))

            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_chats_feed, nameValuePairs)
            val response = loadMessageFeed(searchUrl, false)
            val bundle = Bundle()
            // message_update and key_update_type are set before any outcome is known, so every
            // result from this point carries both.
            bundle.putBoolean("message_update", true)
            bundle.putInt("key_update_type", mType)

            // Unlike most methods here, an empty or null response sends failure instead of sending
            // nothing.
            if (TextUtils.isEmpty(response)) {
                deliverResultToReceiver(1, bundle)
                return
            }

            val group = Gson().fromJson(response, MessagesList::class.java)

            if (group != null)
                Timber.d("loaded total Messages from network : " + group.messages.size + " message Data : " + response)

            if (group != null && group.rc == 0) {
                bundle.putInt("msgCount", group.messagesCount)
                bundle.putInt("eCount", group.eventsCount)
                bundle.putInt("pCount", group.photosCount)
                bundle.putInt("mbrCount", group.membersCount)
                DataManager.getInstance().setString("bannerTitle", group.bannerTitle)
                DataManager.getInstance().setString("bannerDesc", group.bannerDescription)
                DataManager.getInstance().setString("bannerTapAction", group.bannerTapAction)
                DataManager.getInstance().setString("isBannerOn", group.isBannerOn)

                // Parsed only when present; a non-numeric string throws NumberFormatException and
                // lands in the catch block as failure.
                if (group.unApproveMemberCount != null && group.unApproveMemberCount.isNotEmpty()) {
                    bundle.putInt("unapproved_member_count", Integer.parseInt(group.unApproveMemberCount))
                }

                // A missing or empty photo count gives 0, while a value of "3" gives 3. The number
                // goes back under unapproved_count.
                unapproved_count =
                    if (group.unApprovePhotoCount != null && group.unApprovePhotoCount.isNotEmpty()) Integer.parseInt(
                        group.unApprovePhotoCount
                    ) else 0
                if (group.unApprovePhotoCount != null && group.unApprovePhotoCount.isNotEmpty()) {
                    unapproved_count = Integer.parseInt(group.unApprovePhotoCount)
                }
                latestCommentsMessageId =
                    if (TextUtils.isEmpty(group.latestCommentMsgId)) "" else group.latestCommentMsgId

                // Messages are stored as one batch first, then each one is examined for sender
                // updates and removal notices.
                if (group.messages != null && group.messages.isNotEmpty()) {
                    db?.addMessages(group.messages)
                    for (messages in group.messages) {
                        // Any non-empty isModified other than 2 (ignoring case) passes the
                        // sender's id, names and photo to updateUserNameInMsgCache; an empty value
                        // or 2 skips that call.
                        if (!TextUtils.isEmpty(messages.isModified) && !messages.isModified.equals(
                                "2",
                                true
                            )
                        ) {
                            db?.updateUserNameInMsgCache(
                                messages.userId, messages.firstName,
                                messages.lastName, messages.getmPhoto()
                            )
                        }

                        //*** Checking message_text ***//
                        val text = messages.message
                        // A message whose text contains this notice is passed to deleteMessage
                        // right after the batch add above.
                        if (text.contains("Photo(s) has been removed by the Leader.")) {
                            db?.deleteMessage(messages)
                        }
                    }
                }
                // The request URL goes back under key_message on both the success path and the
                // rc-failure path.
                bundle.putString("key_message", searchUrl)
                bundle.putInt("unapproved_count", unapproved_count)
                bundle.putString("latest_comments_message_id", latestCommentsMessageId)
                deliverResultToReceiver(0, bundle)
            } else {
                bundle.putString("key_message", searchUrl)
                bundle.putInt("unapproved_count", 0)
                bundle.putString("latest_comments_message_id", "")
                deliverResultToReceiver(1, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putBoolean("message_update", true)
            bundle.putInt("key_update_type", mType)
            bundle.putInt("unapproved_count", unapproved_count)
            bundle.putString("latest_comments_message_id", latestCommentsMessageId)
            deliverResultToReceiver(1, bundle)
        }
    }

    /**
     * Incremental photo fetch: ts is the server_timestamp saved per group under
     * key_photos_server_timestamp-<groupId>, or "0" when nothing has been stored yet.
     */
    private fun updatePhotos(groupMember: GroupMember) {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            nameValuePairs.add(BasicNameValuePair("gid", groupMember.groupId))
            nameValuePairs.add(
                BasicNameValuePair(
                    "ts",
                    DataManager.getInstance().getString("key_photos_server_timestamp-" + groupMember.groupId, "0")
                )
            )
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_photos_list_feed, nameValuePairs)

            val response = getResponse(searchUrl)

            if (!TextUtils.isEmpty(response)) {
                val group = Gson().fromJson(response, PhotosResponse::class.java)
                val bundle = Bundle()
                bundle.putInt("key_update_type", mType)
                if (group != null) {
                    // The timestamp is saved whenever the reply parses, before rc is checked, so
                    // an rc failure still moves the next request's ts forward.
                    DataManager.getInstance().setString(
                        "key_photos_server_timestamp-" + groupMember.groupId,
                        group.server_timestamp.toString()
                    )
                    if (group.rc == 0) {
                        bundle.putInt("msgCount", group.messagesCount)
                        bundle.putInt("eCount", group.eventsCount)
                        bundle.putInt("pCount", group.photosCount)
                        bundle.putInt("mbrCount", group.membersCount)
                        // Added only when present, so otherwise the bundle has no unapproved_count
                        // key; non-numeric text throws into the catch.
                        if (!TextUtils.isEmpty(group.unApprovedPhotoCount)) {
                            bundle.putInt(
                                "unapproved_count",
                                Integer.parseInt(group.unApprovedPhotoCount)
                            )
                        }
                        if (group.photos != null && group.photos.isNotEmpty()) {
                            db?.addPhotos(group.photos)
                        }
                        deliverResultToReceiver(0, bundle)
                    } else {
                        deliverResultToReceiver(1, bundle)
                    }
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }
        } catch (e: Exception) {
            // Failure here carries key_update_type but no message_update, unlike the profile, list
            // and info methods.
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putInt("key_update_type", mType)
            deliverResultToReceiver(1, bundle)
        }

    }

    /**
     * Same incremental pattern as updatePhotos, keyed by key_members_server_timestamp-<groupId>.
     * Here t is 0, while updateGroupAdmins calls the same feed with t 1 and addAdmin 1.
     */
    private fun updateMembers(groupMember: GroupMember, sorting: String) {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            nameValuePairs.add(BasicNameValuePair("gid", groupMember.groupId))
            nameValuePairs.add(BasicNameValuePair("t", "0"))
            nameValuePairs.add(BasicNameValuePair("tz", TimeZone.getDefault().id))
            nameValuePairs.add(BasicNameValuePair("sorting", sorting))
            nameValuePairs.add(
                BasicNameValuePair(
                    "ts",
                    DataManager.getInstance().getString("key_members_server_timestamp-" + groupMember.groupId, "0")
                )
            )
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_members_feed, nameValuePairs)
            val response = getResponse(searchUrl)
            if (!TextUtils.isEmpty(response)) {
                val group = Gson().fromJson(response, MembersList::class.java)
                val bundle = Bundle()
                bundle.putInt("key_update_type", mType)
                if (group != null) {
                    // As in updatePhotos, the timestamp is stored before rc is checked, so it
                    // advances even when the reply reports an error.
                    DataManager.getInstance().setString(
                        "key_members_server_timestamp-" + groupMember.groupId,
                        group.server_timestamp.toString()
                    )
                    if (group.rc == 0) {
                        bundle.putInt("msgCount", group.messagesCount)
                        bundle.putInt("eCount", group.eventsCount)
                        bundle.putInt("pCount", group.photosCount)
                        bundle.putInt("mbrCount", group.membersCount)
                        // Per-group values are saved under keys prefixed with the group id. For
                        // group g42 these are g42_blockedMembersCount, g42_unApproveMemberCount
                        // and g42_sorting.
                        DataManager.getInstance().setInt(groupMember.groupId + "_blockedMembersCount", group.blockedMembersCount)
                        DataManager.getInstance().setInt(
                            groupMember.groupId + "_unApproveMemberCount",
                            group.unApproveMemberCount
                        )
                        DataManager.getInstance().setString(groupMember.groupId + "_sorting", sorting)
                        if (group.members != null && group.members.isNotEmpty()) {
                            db?.addMembers(group.members)
                        }
                        deliverResultToReceiver(0, bundle)
                    } else {
                        deliverResultToReceiver(1, bundle)
                    }
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putInt("key_update_type", mType)
            deliverResultToReceiver(1, bundle)
        }

    }

    /**
     * Fetches a group's configuration, stores its wallpaper under key_wallpaper_<groupId> (the key
     * updateGroupList clears) and saves the whole config through addGroupSettings.
     */
    private fun updateGroupSettings(groupMember: GroupMember) {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            nameValuePairs.add(BasicNameValuePair("gid", groupMember.groupId))
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_config_feed, nameValuePairs)
            val response = getResponse(searchUrl)
            if (!TextUtils.isEmpty(response)) {
                val groupConfig = Gson().fromJson(response, GroupConfig::class.java)
                val bundle = Bundle()
                bundle.putInt("key_update_type", mType)
                if (groupConfig != null && groupConfig.rc == 0) {
                    DataManager.getInstance().setString("key_wallpaper_" + groupMember.groupId, groupConfig.wallpaper)
                    db?.addGroupSettings(groupConfig)
                    deliverResultToReceiver(0, bundle)
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putInt("key_update_type", mType)
            deliverResultToReceiver(1, bundle)
        }

    }

    /**
     * Calls the rating-status feed for this user; the reply is only logged, and no result is sent
     * to the receiver whether the call succeeds or throws.
     */
    private fun updateRatingStatus() {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("platform", "Android"))
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            val searchUrl =
                Constants.buildFeedUrl(
                    this@BackgroundUpdateIntentService,
                    R.string.group_member_ratingstatus_update_feed,
                    nameValuePairs
                )
            val response = getResponse(searchUrl)
            Timber.d("response: %s", response)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the same profile feed as updateUserProfile but keeps only the email and sends no
     * result. A null or empty email leaves the stored key_email unchanged.
     */
    private fun updateUserEmail() {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.user_profile_feed, nameValuePairs)

            val response = getResponse(searchUrl)
            if (!TextUtils.isEmpty(response)) {
                val gData = Gson().fromJson(response, UserData::class.java)
                if (gData != null && !TextUtils.isEmpty(gData.email)) {
                    DataManager.getInstance().setString("key_email", gData.email)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fetches SWN messages newer than the stored modification time for the group. Unlike
     * updateMessages it uses getResponse without a retry, and an rc 0 reply with no messages is
     * reported as failure.
     */
    private fun updateSwnMessages(groupMember: GroupMember) {
        try {
            val modified_on = db!!.getSwnMessageModifiedOn(groupMember.groupId)
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            nameValuePairs.add(BasicNameValuePair("gid", groupMember.groupId))
            nameValuePairs.add(BasicNameValuePair("tz", TimeZone.getDefault().id))
            nameValuePairs.add(BasicNameValuePair("mon", modified_on))
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_swnmessage_list_feed, nameValuePairs)

            val response = getResponse(searchUrl)
            if (!TextUtils.isEmpty(response)) {
                val group = Gson().fromJson(response, MessagesList::class.java)

                val bundle = Bundle()
                bundle.putBoolean("message_update", true)
                bundle.putInt("key_update_type", mType)
                if (group != null && group.rc == 0) {
                    if (group.messages != null && group.messages.isNotEmpty()) {
                        db?.addSwnMessages(group.messages)
                        // Every message's sender details go to the SWN name cache, with no
                        // isModified filter like the one in updateMessages.
                        for (i in group.messages.indices) {
                            db!!.updateSwnUserNameInMsgCache(
                                group.messages[i].userId, group.messages[i].firstName,
                                group.messages[i].lastName, group.messages[i].getmPhoto()
                            )
                        }
                        deliverResultToReceiver(0, bundle)
                    } else {
                        deliverResultToReceiver(1, bundle)
                    }
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putBoolean("message_update", true)
            bundle.putInt("key_update_type", mType)
            deliverResultToReceiver(1, bundle)
        }

    }

    /**
     * Reuses the members feed with t 1 and addAdmin 1 and stores the returned members. No
     * timestamp or sorting is sent or saved, and no counts are copied into the bundle.
     */
    private fun updateGroupAdmins(config: GroupConfig?) {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            nameValuePairs.add(BasicNameValuePair("gid", config!!.groupId))
            nameValuePairs.add(BasicNameValuePair("tz", TimeZone.getDefault().id))
            nameValuePairs.add(BasicNameValuePair("t", "1"))
            nameValuePairs.add(BasicNameValuePair("addAdmin", "1"))
            val searchUrl =
                Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_members_feed, nameValuePairs)
            val response = getResponse(searchUrl)
            if (!TextUtils.isEmpty(response)) {
                val group = Gson().fromJson(response, MembersList::class.java)
                val bundle = Bundle()
                bundle.putInt("key_update_type", mType)
                if (group != null && group.rc == 0) {
                    if (group.members != null && group.members.isNotEmpty()) {
                        db?.addMembers(group.members)
                    }
                    deliverResultToReceiver(0, bundle)
                } else {
                    deliverResultToReceiver(1, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putInt("key_update_type", mType)
            deliverResultToReceiver(1, bundle)
        }
    }

    /**
     * Step 1 sends step1=1; step 2 sends step2=1 together with the rating id saved from an earlier
     * reply. A non-empty ratingid in a successful reply replaces
     * ApplicationController.AppratingId, and no result goes to the receiver.
     */
    private fun updateRateStep(bStep1: Boolean) {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))

            if (bStep1)
                nameValuePairs.add(BasicNameValuePair("step1", "1"))
            else {
                nameValuePairs.add(BasicNameValuePair("step2", "1"))
                nameValuePairs.add(BasicNameValuePair("rid", ApplicationController.AppratingId))
            }
            val searchUrl =
                Constants.buildFeedUrl(
                    this@BackgroundUpdateIntentService,
                    R.string.group_user_ratingstatus_feed,
                    nameValuePairs
                )
            val response = getResponse(searchUrl)
            if (!TextUtils.isEmpty(response)) {
                val group = Gson().fromJson(response, Group::class.java)
                if (group != null && group.rc == 0) {
                    val id = group.ratingid
                    if (!TextUtils.isEmpty(id)) {
                        ApplicationController.AppratingId = id
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any exception, including an HTTP error status (HttpsURLConnection throws when the input
     * stream of a 4xx or 5xx response is opened), is logged and rethrown, so the caller's catch
     * block reports failure. Callers
     * cannot tell a network failure from an error status. Most callers skip sending a result when
     * the response is empty.
     */
    private fun getResponse(strUrl: String): String? {
        var response: String? = null
        try {
            Timber.d("URL %s", strUrl)
            val url = URL(strUrl)
            // The cast only holds for https URLs; an http URL yields a plain HttpURLConnection and
            // a ClassCastException, which is rethrown like any other error.
            val conn = url.openConnection() as HttpsURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            val `is` = conn.inputStream
            val baos = ByteArrayOutputStream()
            // The whole body is read into memory in 1024-byte chunks, and baos.toString() decodes
            // it with the platform default charset.
            val buffer = ByteArray(1024)
            var bytesRead = `is`.read(buffer)
            while (bytesRead != -1) {
                baos.write(buffer, 0, bytesRead)
                bytesRead = `is`.read(buffer)
            }
            response = baos.toString()
            baos.close()
            `is`.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }

        return response
    }

    /**
     * Same read as getResponse, but errors are not rethrown. The first failure logs and calls
     * itself once with secondAttempt true, and if that also fails null is returned. At most two
     * requests are made, and callers see null instead of an exception.
     */
    private fun loadMessageFeed(strUrl: String, secondAttempt: Boolean): String? {
        var response: String? = null
        try {
            Timber.d("URL %s", strUrl)
            val url = URL(strUrl)
            val conn = url.openConnection() as HttpsURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            val `is` = conn.inputStream
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var bytesRead = `is`.read(buffer)
            while (bytesRead != -1) {
                baos.write(buffer, 0, bytesRead)
                bytesRead = `is`.read(buffer)
            }

            response = baos.toString()
            baos.close()
            `is`.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (!secondAttempt) {
                Timber.e("group_messages.php feed not loaded trying again...")
                return loadMessageFeed(strUrl, true)
            }
        }

        return response
    }

    /**
     * Sends the code and bundle to the stored receiver, or only logs when none was supplied. It is
     * called both from the worker thread and from the events task.
     */
    private fun deliverResultToReceiver(resultCode: Int, bundle: Bundle) {
        if (mReceiver != null) {
            mReceiver!!.send(resultCode, bundle)
        } else {
            Timber.d("Receiver not found")
        }
    }

    /**
     * Sums GroupDB.getUnreadCount over Leader groups, then over Member and Member - Event Manager
     * groups. For example, leader groups with 2 and 3 plus one member group with 4 give 9. An
     * exception in the leader pass, including a null list, returns the partial sum at once and
     * skips the member pass. An exception in the member pass keeps what was added so far.
     */
    private val totalMessageCount: Int
        get() {

            var total = 0
            try {
                val groupList = db!!.getGroups(Constants.GroupUID, "Leader")
                if (groupList!!.isNotEmpty()) {
                    for (i in groupList.indices) {
                        val groupId = groupList[i].groupId
                        val read = GroupDB.getUnreadCount(groupId, 0, false)
                        total += read
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return total
            }

            try {
                val groupList = db!!.getGroups(
                    Constants.GroupUID,
                    "Member", "Member - Event Manager"
                )
                if (groupList!!.isNotEmpty()) {
                    for (i in groupList.indices) {
                        val groupId = groupList[i].groupId
                        val read = GroupDB.getUnreadCount(groupId, 0, false)
                        total += read
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return total
        }

    /**
     * Fetches one group's events off the service's worker thread, sending the stored event
     * timestamp as ts. On rc 0 the reply's server_timestamp is saved before the events are stored,
     * and the counts are added to the bundle. doInBackground always returns null, and an exception
     * reports failure with an empty bundle that lacks key_update_type.
     */
    private inner class SetUpdateEvents(var groupMember: GroupMember) :
        AsyncTask<Void, Void, List<GroupMember>>() {

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): List<GroupMember>? {
            try {
                val nameValuePairs = ArrayList<NameValuePair>()
                nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
                nameValuePairs.add(BasicNameValuePair("gid", groupMember.groupId))
                nameValuePairs.add(BasicNameValuePair("tz", TimeZone.getDefault().id))
                nameValuePairs.add(
                    BasicNameValuePair(
                        "ts",
                        GroupDB.getInstance().getEventTimestamp(groupMember.groupId)
                    )
                )
                val searchUrl =
                    Constants.buildFeedUrl(this@BackgroundUpdateIntentService, R.string.group_events_feed, nameValuePairs)

                val response = getResponse(searchUrl)
                if (!TextUtils.isEmpty(response)) {
                    val events = Gson().fromJson(response, GroupEvents::class.java)
                    val bundle = Bundle()
                    bundle.putInt("key_update_type", mType)

                    if (events != null && events.rc == 0) {
                        GroupDB.getInstance().addEventTimestamp(
                            groupMember.groupId, events.server_timestamp
                                .toString()
                        )
                        bundle.putInt("msgCount", events.messagesCount)
                        bundle.putInt("eCount", events.eventsCount)
                        bundle.putInt("pCount", events.photosCount)
                        bundle.putInt("mbrCount", events.membersCount)
                        if (events.events.isNotEmpty()) {
                            db?.addEvents(events.events)
                        }
                        deliverResultToReceiver(0, bundle)
                    } else {
                        deliverResultToReceiver(1, bundle)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val bundle = Bundle()
                deliverResultToReceiver(1, bundle)
            }

            return null
        }

    }
}
