/*
 * Shows a direct message thread and sends replies to it. onCreate reads the message and group,
 * shows that message at once, and calls loadSession to request the whole thread from
 * MessageListViewModel. The LiveData observer hands the list to onSessionLoaded, which sorts it
 * into sessionMessages and calls showSession to rebuild every row. Text replies go out from
 * sendReply on an IO coroutine and photo replies through PhotoUploader; both answers arrive in
 * onPhotoUpload, which reloads the thread on success. While the screen is resumed, a broadcast
 * receiver reloads the thread when a message for this group arrives.
 */
package com.mirivex.groupchat.ui.activities.message

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.fileupload.PhotoUploader
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Messages
import com.mirivex.groupchat.mvp.data.MessagesList
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.fragments.MessageFragmentObserver
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.mirivex.groupchat.utilities.NetworkUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatDirectmessageSepratorBinding
import com.zalledor.app.databinding.GroupchatDirectmessageSessionlistBinding
import com.zalledor.app.databinding.LayoutMessageRowCommonBinding

import java.io.File
import java.io.IOException
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * One direct message thread: the first message and every reply, oldest first under a date
 * separator per day, with a reply box. The thread is fetched by the id of its first message
 * (ParentMessageId, or the message's own id when that is empty). Opening it marks the thread's
 * messages as read for the list's unread badge.
 */
class DirectMessageSessionActivity : BaseActivity(), View.OnClickListener, OnPhotoUploadListener {

    @Inject
    lateinit var messageListViewModel: MessageListViewModel

    @Inject
    lateinit var permissionViewModel: RequestPermissionViewModel

    private lateinit var binding: GroupchatDirectmessageSessionlistBinding
    private lateinit var message: Messages
    private lateinit var groupMember: GroupMember
    /**
     * The thread's id. It is fixed in onCreate and sent as msid when loading and as rmid when
     * replying.
     */
    private var parentMessageId = ""
    /**
     * Rebuilt on every non-empty load. Before the first load it holds only the message from the
     * intent.
     */
    private val sessionMessages = ArrayList<Messages>()
    /**
     * The file the camera is told to write into. onActivityResult uploads from this path only if
     * the file exists.
     */
    private var mCurrentPhotoPath = ""

    /**
     * Reloads the thread when a message arrives for this group.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (groupMember.groupIdentifier.equals(intent.getStringExtra("gid"), ignoreCase = true)) {
                loadSession()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupchatDirectmessageSessionlistBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Direct Message")

        val msg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_message", Messages::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("key_message") as? Messages
        }
        val group = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_group_members", GroupMember::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
        }
        if (msg == null || group == null) {
            Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        message = msg
        groupMember = group
        // Example: a reply whose parentMessageId is 57, and a first message with an empty
        // parentMessageId and messageId 57, both open thread 57.
        parentMessageId = if (TextUtils.isEmpty(msg.parentMessageId)) msg.messageId else msg.parentMessageId

        // A closed group keeps its threads readable but takes no replies.
        if (groupMember.isClosed == "1" || groupMember.isClosed == "2") {
            binding.layoutReply.visibility = View.GONE
        }
        binding.tvDmReply.setOnClickListener(this)
        binding.ivComposePen.setOnClickListener(this)
        binding.ivComposeCamera.setOnClickListener(this)
        binding.rlMemberCount.setOnClickListener(this)
        binding.layoutSwipeRefresh.setOnRefreshListener { loadSession() }

        // Loading shows the swipe spinner. A Success whose data is not a MessagesList, or has no
        // messages, only stops the spinner. Error keeps the rows already shown.
        messageListViewModel.messageListLiveData.observe(this, MessageFragmentObserver { result ->
            when (result) {
                is NetworkResult.Loading<*> -> binding.layoutSwipeRefresh.isRefreshing = true
                is NetworkResult.Success<*> -> {
                    binding.layoutSwipeRefresh.isRefreshing = false
                    (result.data as? MessagesList)?.messages?.let { onSessionLoaded(it) }
                }
                is NetworkResult.Error<*> -> {
                    binding.layoutSwipeRefresh.isRefreshing = false
                    Toast.makeText(this, "Something went wrong, Please try again later.", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Showing the intent's message first keeps the screen from being empty until the request
        // returns; onSessionLoaded later replaces it.
        sessionMessages.add(message)
        showSession()
        loadSession()
    }

    /**
     * Calling finish() inside onCreate skips onResume and onPause, so the receiver is only
     * registered once groupMember and the other fields are set.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("message_received")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_EXPORTED exists only from API 33, so older releases register without that
            // flag.
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        // Holds this group's identifier only while the screen is resumed; onPause sets it back to
        // null.
        ApplicationController.messageListGroupId = groupMember.groupIdentifier
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws, so both calls must stay in matching callbacks.
        unregisterReceiver(receiver)
        ApplicationController.messageListGroupId = null
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_dm_reply -> sendReply()
            R.id.iv_compose_pen -> {
                binding.etDmReply.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.etDmReply, InputMethodManager.SHOW_IMPLICIT)
            }
            R.id.iv_compose_camera -> {
                // Without permission, a request is made, and onRequestPermissionsResult opens the
                // camera once it is granted.
                if (permissionViewModel.haveCameraPermission(this)) initCamera()
                else permissionViewModel.requestCamera(this)
            }
            R.id.rl_member_count -> {
                val intent = Intent(this, DirectMessageMembersAddActivity::class.java)
                intent.putExtra("group_id", groupMember.groupId)
                intent.putExtra("pr_id", parentMessageId)
                // Whatever result comes back, onActivityResult reloads the thread so the member
                // count is refreshed.
                startActivityForResult(intent, Constants.ADD_DM_MEMBER)
            }
        }
    }

    private fun loadSession() {
        // When offline, the request is skipped and the spinner is stopped so a pull-to-refresh
        // does not keep spinning; the rows already shown stay.
        if (!Constants.isInternetAvailable()) {
            binding.layoutSwipeRefresh.isRefreshing = false
            Toast.makeText(this, "No network connection.", Toast.LENGTH_SHORT).show()
            return
        }
        val params: ArrayMap<String, String> = getArrayMapParams()
        params["uid"] = Constants.GroupUID
        params["gid"] = groupMember.groupId
        // The thread is fetched by its first message's id, not by the tapped message's id.
        params["msid"] = parentMessageId
        params["tz"] = TimeZone.getDefault().id
        messageListViewModel.getMessageById(params)
    }

    /**
     * The first message of the thread is stored again so the list shows its new reply count, and
     * that count is recorded as read.
     */
    private fun onSessionLoaded(messages: List<Messages>) {
        // An empty answer leaves the current rows in place instead of blanking the thread.
        if (messages.isEmpty()) return
        sessionMessages.clear()
        // sortedBy is stable, so messages with equal timestamps keep the server's order.
        sessionMessages.addAll(messages.sortedBy { it.createdOnTimeStamp })
        // If the first message is missing from the answer, message keeps its earlier value and
        // nothing is stored.
        sessionMessages.firstOrNull { it.messageId == parentMessageId }?.let { root ->
            message = root
            GroupDB.getInstance().addMessages(arrayListOf(root))
            GroupDB.incrementUnreadCount(parentMessageId, root.directMessageCount, true)
        }
        Constants.isMessageUpdate = true
        showSession()
    }

    private fun showSession() {
        // Every call rebuilds the whole list, so each row and separator is inflated again on each
        // load.
        binding.directMessageList.removeAllViews()
        var lastDay: String? = null
        // The LinkedHashSet counts each author once, so three replies by one user add a single
        // participant.
        val participants = LinkedHashSet<String>()
        message.msgAdmin?.let { if (it.isNotEmpty()) participants.add(it) }
        for (msg in sessionMessages) {
            msg.userId?.let { participants.add(it) }
            val day = DateTimeUtils.formatDMDate(msg.createdOn)
            // A separator is added whenever the day label differs from the previous row's. Because
            // messages are sorted by time, rows from Monday 9:00, Monday 18:00 and Tuesday 8:00
            // give a Monday separator and two rows, then a Tuesday separator and one row.
            if (day != lastDay) {
                val separator = GroupchatDirectmessageSepratorBinding.inflate(layoutInflater, binding.directMessageList, false)
                separator.tvTime.text = day
                binding.directMessageList.addView(separator.root)
                lastDay = day
            }
            binding.directMessageList.addView(getMessageRow(msg))
        }
        // The thread's MembersCount counts those it was sent to, who may not have written yet.
        binding.tvMemberCount.text = "${maxOf(message.membersCount, participants.size)} Members"
        // Posted so the scroll runs after the rebuilt rows have been laid out rather than against
        // the old content height.
        binding.layoutScroll.post { binding.layoutScroll.fullScroll(View.FOCUS_DOWN) }
    }

    private fun getMessageRow(msg: Messages): View {
        val row = LayoutMessageRowCommonBinding.inflate(layoutInflater, binding.directMessageList, false)
        ImageUtils.loadCircleProfileImage(row.ivAvatar, msg.getmPhoto(), msg.firstName, msg.lastName, msg.userId, Constants.minProfile)
        // A missing name part shows as a dash, so a member with neither part reads "- -".
        row.tvMemberName.text = "${msg.firstName ?: "-"} ${msg.lastName ?: "-"}"
        row.tvChat.text = msg.message
        row.tvChat.visibility = if (TextUtils.isEmpty(msg.message)) View.GONE else View.VISIBLE
        row.tvTime.text = DateTimeUtils.formatMessageDateTime(msg.createdOn)
        row.tvDateTime.visibility = View.GONE
        row.layoutDirectMessage.visibility = View.GONE
        // A reply scheduled for later shows when it will be sent.
        if (msg.isScheduleOn == "1" && !DateTimeUtils.isScheduledMessageSent(msg.scheduleTime)) {
            // Reached only for a message with isScheduleOn "1" whose schedule time DateTimeUtils
            // reports as not yet passed; every other message hides the timer and text.
            row.ivGroupChatScheduleTimer.visibility = View.VISIBLE
            row.tvScheduledMessage.visibility = View.VISIBLE
            row.tvScheduledMessage.text = "Sending on: " + DateTimeUtils.formatToYesterdayOrToday(msg.scheduleTime)
        } else {
            row.ivGroupChatScheduleTimer.visibility = View.GONE
            row.tvScheduledMessage.visibility = View.GONE
        }
        // The grid is added only for photo messages that actually carry photos, and the label is
        // compared ignoring case.
        if ("photo".equals(msg.attachmentTypeLabel, ignoreCase = true) && !msg.photoList.isNullOrEmpty()) {
            row.messageItems.addView(ImageUtils.getImageGrid(this, msg.photoList, groupMember, msg.messageId))
        }
        return row.root
    }

    /**
     * Everyone in the thread but the sender, comma-joined.
     */
    private fun getRecipients(): String {
        // Collects the root's msgAdmin and every author in first-seen order, then drops the
        // current user. Example: msgAdmin 7 and authors 7, 9 and 12, with 12 as the current user,
        // give "7,9". Members who have not written anything are not included.
        val ids = LinkedHashSet<String>()
        message.msgAdmin?.let { if (it.isNotEmpty()) ids.add(it) }
        sessionMessages.forEach { msg -> msg.userId?.let { ids.add(it) } }
        ids.remove(Constants.GroupUID)
        return TextUtils.join(",", ids)
    }

    private fun getReplyParams(text: String): HashMap<String?, String?> {
        val params = HashMap<String?, String?>()
        params["gid"] = groupMember.groupId
        params["uid"] = Constants.GroupUID
        params["iso"] = "0"
        params["ms"] = Constants.getEncodedValue(text, false)
        params["tz"] = TimeZone.getDefault().id
        params["idm"] = "1"
        params["to"] = getRecipients()
        // rmid ties the reply to this thread. Each caller adds mat afterwards, which marks a text
        // reply apart from a photo reply.
        params["rmid"] = parentMessageId
        params["token"] = FeedSecurity.getToken()
        return params
    }

    private fun sendReply() {
        val text = binding.etDmReply.text.toString().trim()
        // A reply of only spaces trims to empty and is silently not sent.
        if (text.isEmpty()) return
        if (!Constants.isInternetAvailable()) {
            Toast.makeText(this, "No network connection.", Toast.LENGTH_SHORT).show()
            return
        }
        val params = getReplyParams(text)
        params["mat"] = "a"
        progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            // The network call runs on Dispatchers.IO, and the lifecycleScope coroutine resumes on
            // the main thread for onPhotoUpload. If the activity is destroyed first, the scope is
            // cancelled and the answer is dropped.
            val response = withContext(Dispatchers.IO) {
                val url = Constants.buildFeedUrl(this@DirectMessageSessionActivity, R.string.group_send_direct_message_feed)
                val fields = HashMap<String, String>()
                // Copies the params into a non-null map for NetworkUtils. A null value becomes an
                // empty string, and every key set by getReplyParams and sendReply is non-null.
                params.forEach { (key, value) -> fields[key!!] = value ?: "" }
                NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(fields))
            }
            onPhotoUpload(response)
        }
    }

    /**
     * The reply of both text and photo replies.
     */
    override fun onPhotoUpload(response: String?) {
        // An answer that arrives after the screen has started finishing does nothing.
        if (isFinishing) return
        progressBar.visibility = View.GONE
        // Gson returns null for a null response and throws on malformed JSON, and both cases end
        // in the same failure toast.
        val result = try {
            Gson().fromJson(response, CreateMessageResponse::class.java)
        } catch (e: Exception) {
            null
        }
        if (result == null) {
            Toast.makeText(this, "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show()
        } else if (result.rc != 0) {
            Toast.makeText(this, result.rm, Toast.LENGTH_SHORT).show()
        } else {
            // Only success clears the box, so after a failure the typed text stays for another
            // try. The key_messages_sent counter rises by one per sent reply.
            binding.etDmReply.setText("")
            val instance = DataManager.getInstance()
            instance.setInt("key_messages_sent", instance.getInt("key_messages_sent", 0) + 1)
            Constants.isMessageUpdate = true
            loadSession()
        }
    }

    private fun initCamera() {
        // Checked before any file is created, so a device without a camera gets a toast and no
        // empty file.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(this, "No camera available on this device.", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val photoFile: File = Constants.createImageFile(this)
            mCurrentPhotoPath = photoFile.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(applicationContext, photoFile))
            // Request code 2 is the one onActivityResult checks for the captured photo.
            startActivityForResult(intent, 2)
        } catch (e: IOException) {
            // A file that cannot be created is only logged, and the camera is not opened.
            Timber.e(e)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial does nothing further; the camera opens only when the first grant result is a
        // grant.
        if (requestCode == Constants.REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initCamera()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.ADD_DM_MEMBER) {
            // Reloads whatever the result code, so closing the members screen without changes also
            // refreshes the thread.
            loadSession()
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && File(mCurrentPhotoPath).exists()) {
            // The photo goes out as a reply in the thread, with any typed text.
            val params = getReplyParams(binding.etDmReply.text.toString().trim())
            // mat, Photo and phcount turn the same reply parameters into a one-photo reply, with
            // the same thread and recipients.
            params["mat"] = "photo"
            params["Photo"] = "image"
            params["phcount"] = "1"
            val url = Constants.buildFeedUrl(this, R.string.group_send_direct_message_feed)
            // PhotoUploader reports to this activity as its listener, so its answer lands in
            // onPhotoUpload just like a text reply's.
            PhotoUploader(this, this, 4, url, params, mCurrentPhotoPath, "0").execute()
        }
    }
}
