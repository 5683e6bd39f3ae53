/*
 * Shows a group's message feed in a RecyclerView, mixing message rows with banner-ad rows
 * according to each Messages item's isAds flag. For each recycled message row, onBindViewHolder
 * first clears it through resetView and then fills the avatar, name, time, highlight, attachment,
 * direct-message, comment and emoji areas. What appears depends on the message fields and on the
 * GroupMember's isDirectRepliesOn and isClosed values. In a closed group, a plain member can tap a
 * leave link on the first row, which opens a confirmation dialog. Confirming starts
 * LeaveGroupTask, which sends the request off the main thread and, on success, deletes the local
 * group and returns to the group list.
 */
package com.mirivex.groupchat.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.AsyncTask
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Messages
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.ui.activities.message.DirectMessageSessionActivity
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkUtils
import com.zalledor.app.R

import java.util.ArrayList
import java.util.HashMap

/**
 * The list passed to a constructor is stored by reference, so addAll and clearAll change the
 * caller's list as well as the adapter's rows.
 */
class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only inside onBindViewHolder, from the avatar view, so the leave dialog, LeaveGroupTask
     * and leaveGroupRequest need at least one message row to have been bound before they run.
     */
    private var context: Context? = null
    private val messageList: ArrayList<Messages>
    private val groupMember: GroupMember
    private val refreshView: IRefreshView
    /**
     * Right margin in pixels that resetView puts back on every attachment layout before a row is
     * filled again.
     */
    private val attachmentLayoutMargin: Int
    /**
     * Holds the leave action chosen from the row's click handler; LeaveGroupTask reads this field,
     * not its own parameter, to decide which toasts to show.
     */
    private var action: String? = null
    /**
     * Passed to addCommentsViews on every bind and replaced through setCommentMessageId, so a new
     * value only reaches rows that are bound after the change.
     */
    private var latestCommentMsgId: String
    /**
     * One AdView shared by every ad row; it stays null with the first constructor, so ad rows then
     * receive no content.
     */
    private var adView: AdView? = null

    /**
     * Builds an adapter without an ad; ad items in the list still get the banner layout but
     * nothing is added to it.
     */
    constructor(groupMember: GroupMember, messageList: ArrayList<Messages>, refreshView: IRefreshView, latestCommentMsgId: String) {
        this.messageList = messageList
        this.groupMember = groupMember
        this.refreshView = refreshView
        // Density is multiplied before truncating to Int. With density 2.75 this gives 2.75 * 15,
        // truncated to 41 px.
        attachmentLayoutMargin = (ApplicationController.density * 15).toInt()
        this.latestCommentMsgId = latestCommentMsgId
    }

    /**
     * Same setup as the first constructor, plus the AdView that onBindViewHolder moves into
     * whichever ad row is bound.
     */
    constructor(groupMember: GroupMember, messageList: ArrayList<Messages>, refreshView: IRefreshView, latestCommentMsgId: String, adView: AdView) {
        this.messageList = messageList
        this.groupMember = groupMember
        this.refreshView = refreshView
        attachmentLayoutMargin = (ApplicationController.density * 15).toInt()
        this.latestCommentMsgId = latestCommentMsgId
        this.adView = adView
    }

    /**
     * The view type comes from getItemViewType, so the ad layout is inflated exactly for list
     * items whose isAds() is true.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_AD) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_banner_row_view, parent, false)
            return AdsViewHolder(view)
        }
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_message_row, parent, false)
        return MessageViewHolder(view)
    }

    // I'll use 0 if list item otherwise 1 for ads.
    override fun getItemViewType(position: Int): Int {
        return if (messageList[position].isAds()) VIEW_TYPE_AD else VIEW_TYPE_REGULAR
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = messageList[position]
        // Ad rows and message rows are told apart by holder class rather than by position,
        // matching the view type chosen at creation.
        if (holder is AdsViewHolder) {
            val adslayout = holder.itemView as ViewGroup
            if (adView != null) {
                // An Android view can have only one parent, and the same AdView is reused for
                // every ad row, so it must be detached from its previous row before addView, which
                // would otherwise throw IllegalStateException.
                if (adView!!.parent != null) {
                    (adView!!.parent as ViewGroup).removeView(adView)
                }
                // The stored "isAds Display" flag decides whether the banner is shown; when adView
                // is null, the row's visibility is left as it was.
                if (DataManager.getInstance().getBoolean("isAdsDisplay")) {
                    adslayout.addView(adView)
                    adslayout.visibility = View.VISIBLE
                } else {
                    adslayout.visibility = View.GONE
                }
            }
        } else if (holder is MessageViewHolder) {
            // Any exception thrown while binding is printed and swallowed, which leaves the row
            // only partly filled instead of crashing the list.
            try {
                val messageViewHolder = holder as MessageViewHolder
                context = messageViewHolder.ivUser.context
                // Holders are recycled, so views and margins added for an earlier message are
                // cleared before this one is drawn.
                resetView(messageViewHolder)
                messageViewHolder.messageRowView.visibility = View.VISIBLE
                // The trimmed text is kept in builder, which is handed to addLocationView; the
                // body is set from builder again after the attachment step, so the text shown is
                // whatever builder holds at that point.
                val builder = StringBuilder()
                builder.append(msg.message.trim())
                holder.tvMessageBody.text = builder.toString()
                holder.tvUserName.visibility = View.VISIBLE
                holder.tvMessageTime.visibility = View.VISIBLE
                holder.tvSeeMessage.visibility = View.GONE
                holder.tvMessageBody.visibility = View.VISIBLE
                holder.tvDeletedMessage.visibility = View.GONE
                holder.smileyLayout.visibility = View.GONE
                // Both name parts must be non-null; otherwise the avatar is drawn from "-"
                // placeholders and the name reads "- -".
                if (msg.firstName != null && msg.lastName != null) {
                    ImageUtils.loadCircleProfileImage(holder.ivUser, msg.getmPhoto(), msg.firstName, msg.lastName, msg.userId, Constants.minProfile)
                    holder.tvUserName.text = msg.firstName + " " + msg.lastName
                } else {
                    ImageUtils.loadCircleProfileImage(holder.ivUser, msg.getmPhoto(), "-", "-", msg.userId, Constants.minProfile)
                    holder.tvUserName.text = "- -"
                }
                // Scheduled messages are shown in italic with a filter colour;
                // isScheduledMessageSent decides between the plain time and a "Sending on:" label
                // with an event icon.
                if (msg.isScheduleOn != null && msg.isScheduleOn == "1") {
                    holder.tvMessageTime.setTextColor(ContextCompat.getColor(context!!, R.color.map_color_filter))
                    holder.tvMessageTime.setTypeface(null, Typeface.ITALIC)
                    if (DateTimeUtils.isScheduledMessageSent(msg.scheduleTime)) {
                        holder.tvMessageTime.setCompoundDrawables(null, null, null, null)
                        holder.tvMessageTime.compoundDrawablePadding = 0
                        holder.tvMessageTime.setText(DateTimeUtils.formatToYesterdayOrToday(msg.scheduleTime))
                    } else {
                        holder.tvMessageTime.setText("Sending on: " + DateTimeUtils.formatToYesterdayOrToday(msg.scheduleTime))
                        holder.tvMessageTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_groupchat_messages_events), null, null, null)
                        holder.tvMessageTime.compoundDrawablePadding = 5
                    }
                } else {
                    // Ordinary messages undo the italic, colour and icon that a scheduled message
                    // may have left on this recycled view.
                    holder.tvMessageTime.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
                    holder.tvMessageTime.setTypeface(null, Typeface.NORMAL)
                    holder.tvMessageTime.text = DateTimeUtils.formatMessageDateTime(msg.createdOnTimeStamp, false, true)
                    holder.tvMessageTime.setCompoundDrawables(null, null, null, null)
                    holder.tvMessageTime.compoundDrawablePadding = 0
                }
                // Only an isMarkedImportant value of "1", in any letter case, gives the yellow
                // background; every other value, including null, gives white.
                holder.messageRow.setBackgroundColor(ContextCompat.getColor(context!!, if ("1".equals(msg.isMarkedImportant, ignoreCase = true)) R.color.important_yellow else R.color.white))
                // If the layout has no attachment container, the attachment, direct-message,
                // comment and emoji steps below are all skipped.
                if (holder.attachmentLayout != null) {
                    // Labels are compared ignoring case; "attachment" also needs a non-empty
                    // attachment value, and any other label adds nothing.
                    if (msg.attachmentTypeLabel != null) {
                        if ("photo".equals(msg.attachmentTypeLabel, ignoreCase = true)) {
                            MessageAttachment.addPhotoAttachment(holder.attachmentLayout!!, msg, groupMember)
                        } else if ("mcq".equals(msg.attachmentTypeLabel, ignoreCase = true)) {
                            MessageAttachment.addPollsView(holder.attachmentLayout!!, groupMember, msg, refreshView)
                        } else if ("location".equals(msg.attachmentTypeLabel, ignoreCase = true)) {
                            holder.tvMessageBody.text = builder.toString()
                            MessageAttachment.addLocationView(holder.attachmentLayout!!, msg, builder)
                        } else if ("attachment".equals(msg.attachmentTypeLabel, ignoreCase = true) && !TextUtils.isEmpty(msg.attachment)) {
                            MessageAttachment.addAttachmentView(holder.attachmentLayout!!, msg)
                        }
                    }
                    // For a direct message the badge shows directMessageCount minus the unread
                    // count from GroupDB, for example 5 − 2 = 3 with tight padding; a result of 0
                    // or less hides the badge and uses wider padding.
                    if ("1".equals(msg.isDirectMessage, ignoreCase = true)) {
                        holder.directMsgView.visibility = View.VISIBLE
                        holder.tvComments.visibility = View.GONE
                        val count = msg.directMessageCount - GroupDB.getUnreadCount(msg.parentMessageId, 0, true)
                        if (count > 0) {
                            holder.tvDirectMessageCount.text = count.toString()
                            holder.tvDirectMessageCount.visibility = View.VISIBLE
                            holder.directMsgView.setPadding(10, 10, 10, 10)
                        } else {
                            holder.tvDirectMessageCount.visibility = View.GONE
                            holder.directMsgView.setPadding(30, 12, 30, 12)
                        }
                    } else {
                        // The comments link is shown only in modes "3" and "4"; any other
                        // isDirectRepliesOn value hides it.
                        if ("3".equals(groupMember.isDirectRepliesOn, ignoreCase = true) || "4".equals(groupMember.isDirectRepliesOn, ignoreCase = true)) {
                            holder.tvComments.visibility = View.VISIBLE
                        } else {
                            holder.tvComments.visibility = View.GONE
                        }
                    }
                    // In modes "3" and "4", comment views are added even for direct messages,
                    // whose comments link was hidden just above.
                    if ("3".equals(groupMember.isDirectRepliesOn, ignoreCase = true) || "4".equals(groupMember.isDirectRepliesOn, ignoreCase = true)) MessageAttachment.addCommentsViews(holder.commentLayout, holder.tvComments, msg, latestCommentMsgId)
                    // Emoji reactions are hidden for direct messages and for modes "0" and "1";
                    // any other mode, including null, shows them.
                    if ("1".equals(msg.isDirectMessage, ignoreCase = true) || "0".equals(groupMember.isDirectRepliesOn, ignoreCase = true) || "1".equals(groupMember.isDirectRepliesOn, ignoreCase = true)) {
                        holder.smileyLayout.visibility = View.GONE
                    } else {
                        holder.smileyLayout.visibility = View.VISIBLE
                        MessageAttachment.showEmojy(holder.smileyLayout, msg, refreshView)
                    }
                }
                // A message with empty text, such as a photo without a caption, hides the body
                // view entirely.
                holder.tvMessageBody.visibility = if (TextUtils.isEmpty(builder)) View.GONE else View.VISIBLE
                holder.tvMessageBody.text = builder.toString()
                // For isClosed values "1" and "2", every tap handler on the row is removed, so the
                // row no longer responds to taps.
                if (groupMember.isClosed == "1" || groupMember.isClosed == "2") {
                    holder.ivUser.setOnClickListener(null)
                    holder.messageRow.setOnClickListener(null)
                    holder.tvMessageBody.setOnClickListener(null)
                    holder.tvComments.setOnClickListener(null)
                    holder.directMsgView.setOnClickListener(null)
                    holder.commentLayout.setOnClickListener(null)
                    holder.ivSmiley.setOnClickListener(null)
                    // Only the "Member" role is handled here, and only the row whose text equals
                    // the closing notice gets the leave link; for other roles tvLeaveGroup is not
                    // changed in this block.
                    if (groupMember.roleLabel == "Member") {
                        if (msg.message == "This group has been closed.") {
                            holder.tvLeaveGroup.visibility = View.VISIBLE
                            // The link can be tapped only on the first row; on any other row it is
                            // visible but has no handler.
                            if (position == 0) {
                                holder.tvLeaveGroup.setTextColor(ContextCompat.getColor(context!!, R.color.rate_app_blue_start))
                                holder.tvLeaveGroup.setOnClickListener { v: View? ->
                                    if (Constants.isInternetAvailable()) {
                                        // The field is set before the dialog opens because
                                        // LeaveGroupTask reads it later in onPostExecute.
                                        action = "delete"
                                        leaveConfirmation(action!!)
                                    } else {
                                        Toast.makeText(context!!, "Internet connection is not available.", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } else {
                                holder.tvLeaveGroup.setOnClickListener(null)
                            }
                        } else {
                            holder.tvLeaveGroup.visibility = View.GONE
                        }
                    }
                } else {
                    // In an open group, one listener serves both the whole row and the body text,
                    // so both open the same screen.
                    val itemClickListener = ItemClickListener(msg)
                    holder.messageRow.setOnClickListener(itemClickListener)
                    holder.tvMessageBody.setOnClickListener(itemClickListener)
                    // The avatar opens a full-size preview only when the message has a non-empty
                    // photo URL; otherwise the avatar is made non-clickable.
                    if (msg.getmPhoto() != null && msg.getmPhoto()!!.isNotEmpty()) {
                        holder.ivUser.setOnClickListener(ImageClickListener(msg.getmPhoto()!!, msg.getmPhoto2x()))
                    } else {
                        holder.ivUser.setOnClickListener(null)
                        holder.ivUser.isClickable = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the attachment and comment containers and hides them, together with the
     * direct-message view, so the bind step shows only what the current message needs; it also
     * puts back the standard right margin.
     */
    private fun resetView(holder: MessageViewHolder) {
        holder.attachmentLayout!!.removeAllViews()
        holder.attachmentLayout!!.visibility = View.GONE
        holder.directMsgView.visibility = View.GONE
        holder.commentLayout.removeAllViews()
        holder.commentLayout.visibility = View.GONE
        val attachmentLayoutParams = holder.attachmentLayout!!.layoutParams as RelativeLayout.LayoutParams
        attachmentLayoutParams.rightMargin = attachmentLayoutMargin
        holder.attachmentLayout!!.layoutParams = attachmentLayoutParams
    }

    // show leave confirmation dialog
    private fun leaveConfirmation(action: String) {
        try {
            // context is non-null only after a message row has been bound; if it is null, the
            // resulting exception is caught and printed, and no dialog appears.
            val builder = AlertDialog.Builder(context!!)
            builder.setMessage("Are you sure you want to leave this group?")
            builder.setPositiveButton(
                    "Leave"
            ) { dialog: DialogInterface, i: Int ->
                dialog.dismiss()
                // The dialog is dismissed first, then the leave request runs in the background
                // with the chosen action as its only parameter.
                LeaveGroupTask().execute(action)
            }
            builder.setNegativeButton(
                    "No"
            ) { dialog: DialogInterface, i: Int -> dialog.dismiss() }
            val od = builder.create()
            od.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the action as params[0] and returns the raw response text, which onPostExecute
     * parses back on the main thread.
     */
    inner class LeaveGroupTask : AsyncTask<String?, String?, String>() {
        @Deprecated("Deprecated in Java", ReplaceWith("super.onPreExecute()", "android.os.AsyncTask"))
        override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: String?): String {
            // The network call runs on the AsyncTask worker thread, away from the main thread.
            return leaveGroupRequest(params[0]!!)
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            // The response is parsed as a Group: an rc of 0 means success, any other rc shows the
            // server message rm, and a null parse result falls to the final else branch.
            val response = Gson().fromJson(result, Group::class.java)
            if (response != null) {
                if (response.rc != 0) {
                    Toast.makeText(context, response.rm, Toast.LENGTH_SHORT).show()
                } else {
                    // The local group record is deleted before leaving the screen so that the
                    // group list no longer contains it.
                    GroupDB.getInstance().deleteGroup(Constants.GroupUID, groupMember.groupId)
                    if ("delete".equals(action, ignoreCase = true)) {
                        Toast.makeText(context, "You have left the group.", Toast.LENGTH_SHORT).show()
                    }
                    // CLEAR_TOP brings an existing group-list activity to the front, and the
                    // current screen is then finished; this assumes context is an Activity.
                    val intent = Intent(context, GroupListActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    if (context != null) {
                        context!!.startActivity(intent)
                    }
                    if (context != null) {
                      val mainActivity = context as Activity
                        mainActivity.finish()
                    }
                }
            } else {
                if ("delete".equals(action, ignoreCase = true)) {
                    Toast.makeText(context, "Unable to the leave the group.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the form fields uid, gid, action and token and sends them to the group settings feed
     * URL; this blocks, which is why it is called only from doInBackground.
     */
    private fun leaveGroupRequest(action: String): String {
        val queryMap: MutableMap<String, String> = HashMap()
        queryMap["uid"] = Constants.GroupUID
        queryMap["gid"] = groupMember.groupId
        queryMap["action"] = action
        queryMap["token"] = FeedSecurity.getToken()
        val url = Constants.buildFeedUrl(context, R.string.group_settings_feed)
        return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(queryMap))
    }

    /**
     * A null list makes the !! throw; otherwise the items are appended and the whole list is
     * redrawn.
     */
    fun addAll(messages: List<Messages>?) {
        messageList.addAll(messages!!)
        notifyDataSetChanged()
    }

    /**
     * The list is cleared without notifying the adapter, so the RecyclerView keeps showing the old
     * rows until a notify call, such as the one in addAll, is made.
     */
    fun clearAll() {
        if (!messageList.isEmpty()) {
            messageList.clear()
        }
    }

    /**
     * A null id is ignored, and rows that are already bound keep the old id until they are bound
     * again.
     */
    fun setCommentMessageId(id: String?) {
        if (id != null) {
            latestCommentMsgId = id
        }
    }

    /**
     * No bounds check is done, so an out-of-range position throws IndexOutOfBoundsException from
     * the list.
     */
    fun getItem(position: Int): Messages {
      return messageList[position]
    }

    /**
     * Holds no view references; onBindViewHolder uses its itemView as the ViewGroup that receives
     * the AdView.
     */
    inner class AdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Looks up each child view once, when the holder is created, so that binding does not search
     * the view tree again.
     */
    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivUser: ImageView = view.findViewById<View>(R.id.iv_avatar) as ImageView
        val tvUserName: TextView = view.findViewById<View>(R.id.tv_member_name) as TextView
        val tvMessageTime: TextView = view.findViewById<View>(R.id.tv_time) as TextView
        val tvDirectMessageCount: TextView= view.findViewById<View>(R.id.tv_direct_message_count) as TextView

        // Message body textview
        val tvMessageBody: TextView=view.findViewById(R.id.tv_message_text)!!
        val tvComments: TextView= view.findViewById<View>(R.id.tv_comments) as TextView
        val directMsgView: View = view.findViewById<View>(R.id.layout_direct_message)!!
        /**
         * Nullable because a row layout may lack the container; binding checks for null before
         * adding attachments.
         */
        val attachmentLayout:LinearLayout? = view.findViewById(R.id.layout_message_attachment) as LinearLayout?
        val commentLayout: LinearLayout = view.findViewById<View>(R.id.comments_layout) as LinearLayout
        val smileyLayout: View = view.findViewById<View>(R.id.smiley_layout)!!
        /**
         * The whole item view, assigned in init; it receives the background colour and the row
         * click handler.
         */
        val messageRow: View
        val tvDeletedMessage: TextView = view.findViewById<View>(R.id.tv_deleted_message) as TextView
        val tvSeeMessage: TextView = view.findViewById<View>(R.id.tv_see_message) as TextView
        val tvLeaveGroup: TextView = view.findViewById<View>(R.id.tv_leave_group) as TextView
        val ivSmiley: ImageView= view.findViewById<View>(R.id.iv_smiley) as ImageView
        val messageRowView:LinearLayout= view.findViewById<View>(R.id.layout_message_row_view) as LinearLayout

        //Initializing views
        init {
            messageRow = view
        }
    }

    /**
     * Direct messages open the session screen with request code 55, other non-ad messages open the
     * detail screen with request code 0, and ads do nothing; both paths cast the view's context to
     * Activity.
     */
    private inner class ItemClickListener(private val msg: Messages) : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                if ("1".equals(msg.isDirectMessage, ignoreCase = true)) {
                    val intent = Intent(v.context, DirectMessageSessionActivity::class.java)
                    intent.putExtra("key_message", msg)
                    intent.putExtra("key_group_members", groupMember)
                    (v.context as Activity).startActivityForResult(intent, 55)
                } else {
                    if (!msg.isAds()) {
                        val intent = Intent(v.context, MessageDetailActivity::class.java)
                        intent.putExtra("key_message", msg)
                        intent.putExtra("key_group_members", groupMember)
                        (v.context as Activity).startActivityForResult(intent, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Sends both the thumbnail URL and the full-size URL to the preview screen; the full-size URL
     * may be null.
     */
    class ImageClickListener(private var imageThumbUrl: String, var imageUrl: String?) : View.OnClickListener {
        override fun onClick(view: View) {
            val intent = Intent(view.context, ImagePreviewActivity::class.java)
            intent.putExtra("image", imageUrl)
            intent.putExtra("imageThumb", imageThumbUrl)
            view.context.startActivity(intent)
        }

    }

    /**
     * The two view-type values returned by getItemViewType and checked in onCreateViewHolder, plus
     * string values for the direct-reply modes.
     */
    companion object {
        // Variable that will check for the item type.
        private const val VIEW_TYPE_REGULAR = 0
        private const val VIEW_TYPE_AD = 1
        private const val COMMENTS = "3"
        private const val ALLOW_ALL_TO_MESSAGE = "4"
    }
}
