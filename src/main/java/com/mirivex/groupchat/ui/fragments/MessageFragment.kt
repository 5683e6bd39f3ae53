/*
 * Runs the group's message list and the composer in its bottom bar. Reads always go to GroupDB.
 * Replies from the background service, paging results and results observed from
 * MessageListViewModel are written to the store first, and then showMessages redraws through
 * loadAllMessages using the shared totalMessages and adapter. The composer keeps one attachment at
 * a time in attachmentType and its fields, which activity results fill in. sendMessage turns the
 * draft into feed parameters and then either gives a photo or file to PhotoUploader or posts a
 * form on Dispatchers.IO. onPhotoUpload parses the reply, resets the draft and refreshes the list.
 */
package com.mirivex.groupchat.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener
import com.mirivex.groupchat.fileupload.PhotoUploader
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Messages
import com.mirivex.groupchat.mvp.data.MessagesList
import com.mirivex.groupchat.mvp.data.Questions
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.services.BackgroundUpdateIntentService
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.event.LocationActivity
import com.mirivex.groupchat.ui.activities.member.PendingMembersActivity
import com.mirivex.groupchat.ui.activities.message.AddQuestionActivity
import com.mirivex.groupchat.ui.activities.message.AddScheduleActivity
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity
import com.mirivex.groupchat.ui.activities.photo.PendingPhotosActivity
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity
import com.mirivex.groupchat.ui.activities.setting.PrivacyPolicyActivity
import com.mirivex.groupchat.ui.adapters.IRefreshView
import com.mirivex.groupchat.ui.adapters.MessageAdapter
import com.mirivex.groupchat.utilities.AdsInfoUtils
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.mirivex.groupchat.utilities.NetworkUtils
import com.mirivex.groupchat.utilities.showAlertForPermission
import com.zalledor.app.R
import com.zalledor.app.databinding.FragmentMessagesBinding

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The Messages tab of TabActivity. The list is always drawn from GroupDB; BackgroundUpdateIntentService
 * (type 3) refreshes it on every resume, on pull-to-refresh and on a "message_received" broadcast,
 * and older pages are fetched while scrolling. The bottom bar composes a group message in place.
 */
class MessageFragment : Fragment(), IRefreshView, View.OnClickListener, OnPhotoUploadListener {

    /**
     * These three view models are injected in onAttach, before any lifecycle callback that uses
     * them.
     */
    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    @Inject
    lateinit var messageListViewModel: MessageListViewModel

    @Inject
    lateinit var permissionViewModel: RequestPermissionViewModel

    private var binding: FragmentMessagesBinding? = null
    /**
     * mContext and mActivity are captured in onCreate and used for toasts, Intents, registering
     * the receiver and starting the service.
     */
    private var mContext: Context? = null
    private var mActivity: Activity? = null

    // Read and written by loadAllMessages (LoadAllMessages.kt).
    var groupMember: GroupMember? = null
    var loadingAllMessages = false
    /**
     * The adapter is built with this list, so it must be refilled in place and never replaced.
     */
    val totalMessages = ArrayList<Messages>()
    var adapter: MessageAdapter? = null
    var latestCommentMsgId = ""
    var layoutMessagesHeader: View? = null
    var isBannerOn: String? = null
    var showAdTimer = false
    var showAdTimerAttempt = false
    /**
     * After setAdFreePop runs, this holds the stored ad-free banner count.
     */
    var count = 0

    private var adView: AdView? = null
    private var messageId: String? = null
    /**
     * The last page loaded by loadNextPage. It starts at 0, so the first scroll to the bottom asks
     * for page 1.
     */
    private var currentPage = 0
    private var isLastPage = false
    /**
     * Set while a page request is in flight, so that repeated scroll events at the bottom do not
     * start duplicate requests.
     */
    private var isPageLoading = false
    /**
     * The Handler on the main looper makes onReceiveResult run on the main thread, where it
     * touches the views.
     */
    private val resultReceiver = BackgroundUpdateResultReceiver(Handler(Looper.getMainLooper()))
    /**
     * Registered in onCreate, because launchers must exist before the fragment starts.
     */
    private lateinit var requestPermissions: ActivityResultLauncher<Array<String>>

    // Compose state. One attachment at a time: 8 photo, 9 location, 10 question, 6 file, 0 none.
    private var attachmentType = 0
    private var isImportant = false
    private var scheduleDate = ""
    private var scheduleTime = ""
    private var question: Questions? = null
    private var location = ""
    private var address = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var mapType = "roadmap"
    /**
     * images holds the gallery picks, mCurrentPhotoPath a camera shot and mCurrentFilePath a
     * copied file. Only the one that matches attachmentType is filled.
     */
    private var images = ArrayList<String?>()
    private var mCurrentPhotoPath = ""
    private var mCurrentFilePath = ""

    /**
     * Reloads the list when a message arrives for this group.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (groupMember?.groupIdentifier.equals(intent.getStringExtra("gid"), ignoreCase = true)) {
                refreshMessages()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the @Inject fields are set before any later
        // lifecycle code can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context
        mActivity = activity
        arguments?.let { args ->
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("key_group_members", GroupMember::class.java)
            } else {
                args.getParcelable("key_group_members")
            }
            // The id of a message opened from a notification. openMessageFromNotification uses it
            // once.
            messageId = args.getString("key_message_id")
        }
        requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.any { it }) {
                showImagesPicker()
            } else {
                showAlertForPermission(requireContext(), getString(R.string.permission_not_granted)) { dialog, _ ->
                    dialog.dismiss()
                    permissionViewModel.goToSettings(requireContext())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a member from the arguments no part of the screen is set up.
        val member = groupMember ?: return
        val viewBinding = binding ?: return
        layoutMessagesHeader = viewBinding.layoutMessagesHeader

        // The banner is only created here. onResume loads an ad into it each time the tab comes
        // back.
        if (AdsInfoUtils.isAdsEnableForMessage(member)) {
            adView = AdView(requireContext()).apply {
                adUnitId = getString(R.string.ad_unit_id)
                setAdSize(AdSize.BANNER)
                adListener = LoadAdsListener()
            }
        }
        adapter = adView?.let { MessageAdapter(member, totalMessages, this, latestCommentMsgId, it) }
            ?: MessageAdapter(member, totalMessages, this, latestCommentMsgId)
        viewBinding.rvData.layoutManager = LinearLayoutManager(mContext)
        viewBinding.rvData.adapter = adapter
        viewBinding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Triggered while scrolling down once the list cannot move further down. The next
                // page is requested then.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        viewBinding.layoutSwipeRefresh.setOnRefreshListener { refreshMessages() }

        viewBinding.layoutPopupView.root.visibility = View.GONE
        viewBinding.adFreeTimerPopup.visibility = View.GONE
        viewBinding.messageProgress.visibility = View.GONE
        viewBinding.hideAdFree.setOnClickListener(this)
        viewBinding.clickableRowAdfree.setOnClickListener(this)
        viewBinding.adfreeMore.setOnClickListener(this)
        viewBinding.btnNewMessage.setOnClickListener(this)
        val postingPolicy = GroupDB.getInstance().getGroupSettings(member.groupId)?.postingPolicy
        // The posting-policy link shows only when the group's stored settings contain policy text.
        viewBinding.tvGroupsCompliance.visibility = if (TextUtils.isEmpty(postingPolicy)) View.GONE else View.VISIBLE
        viewBinding.tvGroupsCompliance.setOnClickListener(this)
        initCompose()
        showRoleRequest()

        messageListViewModel.messageListLiveData.observe(viewLifecycleOwner, MessageFragmentObserver { result ->
            when (result) {
                is NetworkResult.Loading<*> -> binding?.messageProgress?.visibility = View.VISIBLE
                is NetworkResult.Success<*> -> {
                    binding?.messageProgress?.visibility = View.GONE
                    val messages = (result.data as? MessagesList)?.messages
                    // Messages are written to GroupDB, and the redraw reads them back from there
                    // rather than from this result.
                    if (!messages.isNullOrEmpty()) GroupDB.getInstance().addMessages(messages)
                    showMessages()
                }
                is NetworkResult.Error<*> -> {
                    binding?.messageProgress?.visibility = View.GONE
                    Toast.makeText(mContext, "Something went wrong, Please try again later.", Toast.LENGTH_SHORT).show()
                }
            }
        })
        groupsViewModel.getMemberRoleLiveData().observe(viewLifecycleOwner, MessageFragmentObserver { result ->
            when (result) {
                is NetworkResult.Success<*> -> {
                    binding?.messageProgress?.visibility = View.GONE
                    val group = result.data as? Group
                    // On rc 0, isUpdateRole is set to "0" so that showRoleRequest will not show
                    // the request again. The popup is closed and the list refreshed.
                    if (group != null && group.rc == 0) {
                        groupMember?.isUpdateRole = "0"
                        binding?.layoutPopupView?.approveLeader?.root?.visibility = View.GONE
                        updatePopupVisibility()
                        refreshMessages()
                    } else {
                        Toast.makeText(mContext, group?.rm ?: "Something went wrong.", Toast.LENGTH_SHORT).show()
                    }
                }
                is NetworkResult.Error<*> -> {
                    binding?.messageProgress?.visibility = View.GONE
                    Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show()
                }
                is NetworkResult.Loading<*> -> binding?.messageProgress?.visibility = View.VISIBLE
            }
        })

        // The stored list is drawn first, and then a pending notification message opens on top of
        // it.
        showMessages()
        openMessageFromNotification()
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("message_received")
        // From API 33 an export flag has to be passed when registering the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            mActivity?.registerReceiver(receiver, filter)
        }
        // While the tab is visible, ApplicationController.messageListGroupId holds this group's
        // code, and onPause clears it.
        ApplicationController.messageListGroupId = groupMember?.groupIdentifier
        showMessages()
        // The cached messages show at once, while refreshMessages starts the background update.
        refreshMessages()
        adView?.loadAd(AdRequest.Builder().build())
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, so the receiver is registered only while the tab
        // is resumed.
        mActivity?.unregisterReceiver(receiver)
        ApplicationController.messageListGroupId = null
        binding?.layoutSwipeRefresh?.isRefreshing = false
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        layoutMessagesHeader = null
        // The adapter belongs to the view and is created again in onViewCreated, so it is dropped
        // together with the binding.
        adapter = null
        adView?.destroy()
        adView = null
    }

    /**
     * A message id from a notification opens that message once; it is then dropped from the
     * arguments so that coming back to the tab does not open it again.
     */
    private fun openMessageFromNotification() {
        val id = messageId
        // Clearing the field and the argument means the message opens only once, even if
        // onViewCreated runs again for a new view.
        if (!TextUtils.isEmpty(id)) {
            messageId = null
            arguments?.remove("key_message_id")
            val intent = Intent(mContext, MessageDetailActivity::class.java)
            intent.putExtra("key_message_id", id)
            intent.putExtra("key_group_members", groupMember)
            startActivityForResult(intent, 0)
        }
    }

    /**
     * Asks the background service for the group's latest messages; the reply comes to
     * resultReceiver. Offline, the stored list is shown.
     */
    fun refreshMessages() {
        // Offline, the spinner is stopped and the stored list redrawn, and no request is made.
        if (!Constants.isInternetAvailable()) {
            binding?.layoutSwipeRefresh?.isRefreshing = false
            Toast.makeText(mContext, "No network connection.", Toast.LENGTH_SHORT).show()
            showMessages()
            return
        }
        val context = mContext ?: return
        binding?.layoutSwipeRefresh?.isRefreshing = true
        val intent = Intent(context, BackgroundUpdateIntentService::class.java)
        // Update type 3 is the value BackgroundUpdateResultReceiver checks for. Replies with any
        // other type are ignored.
        intent.putExtra("key_update_type", 3)
        // resultReceiver is passed under the "androidx.multidex.RECEIVER" key, and the service's
        // reply comes back to it.
        intent.putExtra("androidx.multidex.RECEIVER", resultReceiver)
        intent.putExtra("key_group_members", groupMember)
        context.startService(intent)
    }

    /**
     * Redraws the list from GroupDB, which keeps a group's messages newest first.
     */
    fun showMessages() {
        val member = groupMember ?: return
        // The isAdded check stops redraws for a fragment that is no longer attached, for example
        // when a late reply arrives.
        if (binding == null || !isAdded) return
        loadAllMessages(GroupDB.getInstance().getMessages(member.groupId))
    }

    /**
     * An ad row goes in before the messages at indices 4, 9, 14 and so on, when there are at least
     * five messages. Each ad row is a copy of the message after it, marked as an ad.
     */
    fun insertAdInMessages(list: List<Messages>): List<Messages> {
        val messages = ArrayList<Messages>()
        for (i in list.indices) {
            // With 10 messages, ad copies go in before the messages at indices 4 and 9, giving 12
            // rows. With 4 messages no ads are added.
            if (list.size >= 5 && i % 5 == 4) {
                messages.add(list[i].copy(true))
            }
            messages.add(list[i])
        }
        return messages
    }

    /**
     * Shows the ad-free offer after a short wait, at most twice in all (adFreeBannerCount).
     */
    suspend fun setAdFreePop() {
        // After the delay the view may be gone or the popup already shown, so both are checked
        // before anything is drawn.
        delay(AD_FREE_POPUP_DELAY)
        val viewBinding = binding ?: return
        if (!isAdded || viewBinding.adFreeTimerPopup.visibility == View.VISIBLE) return
        val dataManager = DataManager.getInstance()
        viewBinding.adfreeRowTitle.text = dataManager.getString("bannerTitle", "")
        viewBinding.adfreeRowSubTitle.text = dataManager.getString("bannerDesc", "")
        viewBinding.adFreeTimerPopup.visibility = View.VISIBLE
        // The stored count goes up by one each time the popup actually appears.
        count = dataManager.getInt("adFreeBannerCount", 0) + 1
        dataManager.setInt("adFreeBannerCount", count)
    }

    private fun loadNextPage() {
        val member = groupMember ?: return
        // Nothing is requested while a page is loading, after the last page, or offline.
        if (isPageLoading || isLastPage || !Constants.isInternetAvailable()) return
        isPageLoading = true
        // currentPage only advances when a reply succeeds. A failed page is asked for again with
        // the same number on the next scroll.
        val page = currentPage + 1
        binding?.messageProgress?.visibility = View.VISIBLE
        val params = ArrayList<NameValuePair>()
        params.add(BasicNameValuePair("uid", Constants.GroupUID))
        params.add(BasicNameValuePair("gid", member.groupId))
        params.add(BasicNameValuePair("tz", TimeZone.getDefault().id))
        params.add(BasicNameValuePair("mon", ""))
        params.add(BasicNameValuePair("pn", page.toString()))
        // Each page asks for PAGE_SIZE (20) messages.
        params.add(BasicNameValuePair("nords", PAGE_SIZE.toString()))
        val url = Constants.buildFeedUrl(mContext, R.string.group_chats_feed, params)
        DownloadOrRetreiveTask(mContext, "group_messages", null, "group_messages", url, MessagesList(),
            MessagesList::class.java, true, OnGsonRetreivedListener { result, status ->
                isPageLoading = false
                binding?.messageProgress?.visibility = View.GONE
                val messagesList = result as? MessagesList
                if (status == 200 && messagesList != null && messagesList.rc == 0) {
                    currentPage = page
                    val messages = messagesList.messages
                    // An explicit islastpage of 1 or an empty page stops further paging until the
                    // fragment is created again.
                    isLastPage = messagesList.islastpage == 1 || messages.isNullOrEmpty()
                    if (!messages.isNullOrEmpty()) {
                        GroupDB.getInstance().addMessages(messages)
                        showMessages()
                    }
                }
            }).execute()
    }

    /**
     * Reply of the background service. Counts come only with a successful update; the list is
     * redrawn from GroupDB either way.
     */
    inner class BackgroundUpdateResultReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // A reply that arrives after the view is gone or the fragment is detached is ignored.
            if (binding == null || !isAdded) return
            binding?.layoutSwipeRefresh?.isRefreshing = false
            // Only replies to the type-3 update sent by refreshMessages are handled.
            if (resultData == null || resultData.getInt("key_update_type", -1) != 3) return
            // A result code of 0 means the update succeeded. Only then are the comment id, the tab
            // badge counts and the pending approvals refreshed.
            if (resultCode == 0) {
                latestCommentMsgId = resultData.getString("latest_comments_message_id", "") ?: ""
                val badgeCount = TabActivity.BadgeCount()
                badgeCount.messageCount = resultData.getInt("msgCount")
                badgeCount.eventCount = resultData.getInt("eCount")
                badgeCount.photosCount = resultData.getInt("pCount")
                badgeCount.membersCount = resultData.getInt("mbrCount")
                TabActivity.updateBadgeCounts(mActivity, badgeCount, R.id.tv_message_badge_count)
                showPendingApprovals(resultData.getInt("unapproved_count"), resultData.getInt("unapproved_member_count"))
            }
            showMessages()
        }
    }

    /**
     * Leaders see how many photos, or else join requests, wait for their approval, with a link
     * to review them.
     */
    private fun showPendingApprovals(photoCount: Int, memberCount: Int) {
        val popup = binding?.layoutPopupView?.approvePhoto ?: return
        // The popup is only for leaders. It stays hidden when both counts are zero or below.
        if (groupMember?.isLeader != true || (photoCount <= 0 && memberCount <= 0)) {
            popup.root.visibility = View.GONE
        } else {
            // Photos take precedence. With 0 photos and 3 members waiting, the popup shows 3 and
            // the review link opens PendingMembersActivity.
            val isPhotos = photoCount > 0
            popup.root.visibility = View.VISIBLE
            popup.tvUnapprovedCount.text = (if (isPhotos) photoCount else memberCount).toString()
            popup.tvApprovalText.text = if (isPhotos) "Photo(s) waiting for your approval." else "Member(s) waiting for your approval."
            popup.tvReview.setOnClickListener {
                val intent = Intent(mContext, if (isPhotos) PendingPhotosActivity::class.java else PendingMembersActivity::class.java)
                intent.putExtra("key_group_members", groupMember)
                startActivity(intent)
            }
        }
        // The outer popup container follows its children, so it is recomputed after each change.
        updatePopupVisibility()
    }

    /**
     * A member asked to become a Leader answers here; the request text comes from the server.
     */
    private fun showRoleRequest() {
        val member = groupMember ?: return
        val popup = binding?.layoutPopupView?.approveLeader ?: return
        // Shown only to members who are not already leaders and whose isUpdateRole is "1". The
        // answer goes to memberRoleUpdate, and its result is handled by the role observer in
        // onViewCreated.
        if ("1" == member.isUpdateRole && !member.isLeader) {
            popup.root.visibility = View.VISIBLE
            popup.tvAcceptRejectHeader.text = member.rolePendingText
            // Accept sends "ua" and decline sends "ud" to memberRoleUpdate.
            popup.tvAccept.setOnClickListener { groupsViewModel.memberRoleUpdate(member.groupId, "ua") }
            popup.tvDecline.setOnClickListener { groupsViewModel.memberRoleUpdate(member.groupId, "ud") }
        } else {
            popup.root.visibility = View.GONE
        }
        updatePopupVisibility()
    }

    private fun updatePopupVisibility() {
        val popup = binding?.layoutPopupView ?: return
        // The container is visible while at least one of its two popups is visible.
        val anyShown = popup.approveLeader.root.visibility == View.VISIBLE || popup.approvePhoto.root.visibility == View.VISIBLE
        popup.root.visibility = if (anyShown) View.VISIBLE else View.GONE
    }

    override fun initRefresh() {
        binding?.messageProgress?.visibility = View.VISIBLE
    }

    /**
     * A vote, comment or reaction changed the message: it is fetched again and stored.
     */
    override fun onRefresh(uid: String?, isInserted: Boolean) {
        fetchMessage(uid, false)
    }

    /**
     * A leader opened the results: the message is fetched through the view feed, which records
     * the view.
     */
    override fun onUpdateRefresh(uid: String?, isUpdated: Boolean) {
        fetchMessage(uid, true)
    }

    private fun fetchMessage(id: String?, isView: Boolean) {
        val member = groupMember
        // Without a member or a message id nothing is fetched, and the spinner that initRefresh
        // turned on is hidden again.
        if (member == null || id.isNullOrEmpty()) {
            binding?.messageProgress?.visibility = View.GONE
            return
        }
        val params = ArrayMap<String, String>()
        params["a"] = "1"
        params["i"] = getString(R.string.instanceName)
        params["v"] = getString(R.string.coreVersion)
        params["uid"] = Constants.GroupUID
        params["gid"] = member.groupId
        params["msid"] = id
        params["tz"] = TimeZone.getDefault().id
        // isView chooses between getMessageView and getMessageById, with the same parameters.
        if (isView) messageListViewModel.getMessageView(params) else messageListViewModel.getMessageById(params)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.hide_ad_free -> binding?.adFreeTimerPopup?.visibility = View.GONE
            R.id.clickable_row_adfree, R.id.adfree_more -> {
                binding?.adFreeTimerPopup?.visibility = View.GONE
                startActivity(Intent(mContext, AdFreePurchaseActivity::class.java))
            }
            R.id.tv_groups_compliance -> {
                val intent = Intent(mContext, PrivacyPolicyActivity::class.java)
                intent.putExtra("title", "Posting Policy")
                intent.putExtra("url", GroupDB.getInstance().getGroupSettings(groupMember?.groupId)?.postingPolicy)
                startActivity(intent)
            }
            R.id.btn_new_message, R.id.rect_compose_box, R.id.iv_compose_pen -> openCompose()
            R.id.iv_compose_camera -> {
                openCompose()
                // The camera icon either starts picking a photo or, when an attachment already
                // exists, offers to remove it. This follows the one-attachment rule.
                if (attachmentType == 0) selectImage() else removeAttachment()
            }
            // The dots button shows or hides the attachment toolbar.
            R.id.imageView_dots -> binding?.bottomBar?.let {
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.message_overlay_view -> closeCompose()
            R.id.tv_send_message -> sendMessage()
            R.id.iv_camera -> if (attachmentType == 0) selectImage() else removeAttachment()
            R.id.iv_location -> if (attachmentType == 0) {
                val intent = Intent(mContext, LocationActivity::class.java)
                intent.putExtra("is_event", false)
                startActivityForResult(intent, REQUEST_LOCATION)
            } else removeAttachment()
            R.id.iv_polls -> if (attachmentType == 0) {
                val intent = Intent(mContext, AddQuestionActivity::class.java)
                intent.putExtra("key_group_members", groupMember)
                startActivityForResult(intent, REQUEST_QUESTION)
            } else removeAttachment()
            R.id.iv_attachment -> if (attachmentType == 0) openFilePicker() else removeAttachment()
            R.id.iv_delete_file -> clearAttachment()
            R.id.iv_event -> {
                val intent = Intent(mContext, AddScheduleActivity::class.java)
                // The schedule screen opens with the current date and time already filled in, when
                // they are set.
                if (scheduleDate.isNotEmpty()) intent.putExtra("selected_date", scheduleDate)
                if (scheduleTime.isNotEmpty()) intent.putExtra("selected_time", scheduleTime)
                startActivityForResult(intent, REQUEST_SCHEDULE)
            }
            R.id.iv_important -> {
                // The important flag is only local state until getBaseParams sends it as imp.
                // onPhotoUpload clears it after a successful send.
                isImportant = !isImportant
                binding?.ivImportant?.setImageResource(if (isImportant) R.drawable.ic_important_active else R.drawable.ic_important_inactive)
                binding?.etMessage?.setBackgroundColor(ContextCompat.getColor(view.context, if (isImportant) R.color.important_yellow else R.color.white))
            }
        }
    }

    /**
     * Leaders may post when the group takes any responses, members only when everyone may message
     * ("4"); nobody posts in a closed group.
     */
    private fun canCompose(): Boolean {
        val member = groupMember ?: return false
        // A group whose isClosed is "1" or "2" allows no posts.
        if (member.isClosed == "1" || member.isClosed == "2") return false
        val replies = member.isDirectRepliesOn
        // Any replies value other than "1", "3" or "4", including null, blocks leaders too. A
        // member with "3" cannot post but a leader can.
        return if (member.isLeader) replies == "1" || replies == "3" || replies == "4" else replies == "4"
    }

    private fun initCompose() {
        val viewBinding = binding ?: return
        // When posting is not allowed, the whole bar and the new-message button are hidden and no
        // listeners are attached.
        if (!canCompose()) {
            viewBinding.messageBottomBar.visibility = View.GONE
            viewBinding.btnNewMessage.visibility = View.GONE
            return
        }
        listOf(viewBinding.rectComposeBox, viewBinding.ivComposePen, viewBinding.ivComposeCamera, viewBinding.imageViewDots,
            viewBinding.messageOverlayView, viewBinding.tvSendMessage, viewBinding.ivCamera, viewBinding.ivLocation,
            viewBinding.ivPolls, viewBinding.ivAttachment, viewBinding.ivEvent, viewBinding.ivImportant,
            viewBinding.ivDeleteFile).forEach { it.setOnClickListener(this) }
        viewBinding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit checks the send button again, because it depends on the text as well
                // as on the attachment.
                updateSendButton()
            }
        })
        viewBinding.locationMap.visibility = View.GONE
        // clearAttachment and closeCompose together put the composer into its empty, folded
        // starting state.
        clearAttachment()
        closeCompose()
    }

    private fun openCompose() {
        val viewBinding = binding ?: return
        if (!canCompose()) return
        viewBinding.rectComposeBox.visibility = View.GONE
        viewBinding.layoutTypingArea.visibility = View.VISIBLE
        viewBinding.bottomBar.visibility = View.VISIBLE
        viewBinding.messageOverlayView.visibility = View.VISIBLE
        // The field takes focus before the soft keyboard is requested, because showSoftInput works
        // on the focused view.
        viewBinding.etMessage.requestFocus()
        (mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(viewBinding.etMessage, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Folds the compose area back to its one-line box; a draft and its attachment are kept.
     */
    private fun closeCompose() {
        val viewBinding = binding ?: return
        hideKeyboard()
        viewBinding.rectComposeBox.visibility = View.VISIBLE
        viewBinding.layoutTypingArea.visibility = View.GONE
        viewBinding.bottomBar.visibility = View.GONE
        viewBinding.messageOverlayView.visibility = View.GONE
    }

    private fun hideKeyboard() {
        val token = binding?.etMessage?.windowToken ?: return
        (mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
    }

    private fun updateSendButton() {
        val viewBinding = binding ?: return
        // Text made only of spaces with no attachment keeps Send disabled. A bare attachment
        // enables it.
        val enabled = viewBinding.etMessage.text.toString().isNotBlank() || attachmentType != 0
        viewBinding.tvSendMessage.isEnabled = enabled
        viewBinding.tvSendMessage.setTextColor(ContextCompat.getColor(viewBinding.root.context, if (enabled) R.color.blue else R.color.gray))
    }

    /**
     * Clears the attachment and its preview; the text, schedule and importance stay.
     */
    private fun clearAttachment() {
        val viewBinding = binding ?: return
        // attachmentType 0 is what lets the four icons start a new attachment again.
        attachmentType = 0
        question = null
        location = ""
        address = ""
        latitude = 0.0
        longitude = 0.0
        images = ArrayList()
        mCurrentPhotoPath = ""
        mCurrentFilePath = ""
        viewBinding.layoutPhotoAttachment.visibility = View.GONE
        viewBinding.layoutLocationAttachment.visibility = View.GONE
        viewBinding.messageRowMcq.root.visibility = View.GONE
        viewBinding.layoutFileAttachmentBase.visibility = View.GONE
        listOf(viewBinding.ivCamera, viewBinding.ivLocation, viewBinding.ivPolls, viewBinding.ivAttachment)
            .forEach { it.visibility = View.VISIBLE }
        updateSendButton()
    }

    private fun removeAttachment() {
        val context = mContext ?: return
        AlertDialog.Builder(context)
            .setTitle("Attachment")
            .setItems(arrayOf("Delete", "Cancel")) { dialog, item ->
                dialog.dismiss()
                // Item 0 ("Delete") clears the attachment, and "Cancel" only closes the dialog.
                if (item == 0) clearAttachment()
            }.show()
    }

    /**
     * Only the icon of the chosen attachment stays, and tapping it offers to remove it.
     */
    private fun setAttachment(type: Int, preview: View, icon: View) {
        val viewBinding = binding ?: return
        attachmentType = type
        // The other three icons are hidden, so a second attachment of another kind cannot be
        // added.
        listOf(viewBinding.ivCamera, viewBinding.ivLocation, viewBinding.ivPolls, viewBinding.ivAttachment)
            .forEach { it.visibility = if (it == icon) View.VISIBLE else View.GONE }
        preview.visibility = View.VISIBLE
        updateSendButton()
    }

    private fun showPhotoAttachment(path: String) {
        val viewBinding = binding ?: return
        viewBinding.ivPhotoDefault.visibility = View.GONE
        // The preview always shows one image, which for a gallery pick is its first photo.
        ImageUtils.loadImageAsBitmap(viewBinding.ivPhotoAttachment, path)
        setAttachment(8, viewBinding.layoutPhotoAttachment, viewBinding.ivCamera)
    }

    private fun showLocationAttachment() {
        val viewBinding = binding ?: return
        viewBinding.tvLocation.setText(location)
        viewBinding.tvAddress.setText(address)
        // The address line is hidden when the location came back without an address.
        viewBinding.layoutAddress.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
        setAttachment(9, viewBinding.layoutLocationAttachment, viewBinding.ivLocation)
    }

    /**
     * A preview of the question: text and the options that are set; nothing can be answered here.
     */
    private fun showQuestionAttachment(questions: Questions) {
        val viewBinding = binding ?: return
        val mcq = viewBinding.messageRowMcq
        mcq.tvQuestion.text = questions.question
        val options = listOf(questions.option1, questions.option2, questions.option3, questions.option4)
        val rows = listOf(mcq.layoutOptionOne, mcq.layoutOptionTwo, mcq.layoutOptionThree, mcq.layoutOptionFour)
        val labels = listOf(mcq.tvOptionOne, mcq.tvOptionTwo, mcq.tvOptionThree, mcq.tvOptionFour)
        for (i in rows.indices) {
            // Options that are null or empty hide their row, so a two-option question shows two
            // rows.
            rows[i].visibility = if (TextUtils.isEmpty(options[i])) View.GONE else View.VISIBLE
            labels[i].text = options[i]
        }
        listOf(mcq.tvOptionOneCount, mcq.tvOptionTwoCount, mcq.tvOptionThreeCount, mcq.tvOptionFourCount,
            mcq.ivOptionOneArrow, mcq.ivOptionTwoArrow, mcq.ivOptionThreeArrow, mcq.ivOptionFourArrow,
            mcq.tvAddComment, mcq.layoutComment, mcq.tvSend).forEach { it.visibility = View.GONE }
        question = questions
        setAttachment(10, mcq.root, viewBinding.ivPolls)
    }

    private fun showScheduleView() {
        val viewBinding = binding ?: return
        // The schedule shows as set only when both the date and the time are present.
        if (scheduleDate.isNotEmpty() && scheduleTime.isNotEmpty()) {
            viewBinding.tvSchedule.text = "* Scheduled: $scheduleDate $scheduleTime"
            viewBinding.tvSchedule.visibility = View.VISIBLE
            viewBinding.ivEvent.setImageResource(R.drawable.ic_groupchat_messages_events_sel)
        } else {
            viewBinding.tvSchedule.visibility = View.GONE
            viewBinding.ivEvent.setImageResource(R.drawable.ic_groupchat_messages_events)
        }
    }

    private fun selectImage() {
        val context = mContext ?: return
        val options = arrayOf("Take Photo", "Choose from Library", "Cancel")
        AlertDialog.Builder(context)
            .setTitle("Attach Photo!")
            .setItems(options) { dialog, item ->
                when (item) {
                    // Without camera permission, requestCamera asks for it. The grant is handled
                    // in onRequestPermissionsResult, which then opens the camera.
                    0 -> if (permissionViewModel.haveCameraPermission(context)) initCamera() else permissionViewModel.requestCamera(this)
                    1 -> openMediaStore()
                    else -> dialog.dismiss()
                }
            }.show()
    }

    private fun openMediaStore() {
        requestPermissions.launch(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        )
    }

    private fun showImagesPicker() {
        val intent = Intent(mContext, MultipleImagePickerActivity::class.java)
        // The picker is told not to upload and to allow several photos. The chosen paths come back
        // under REQUEST_GALLERY as "images".
        intent.putExtra(Constants.KEY_UPLOAD, false)
        intent.putExtra("key_group_members", groupMember)
        intent.putExtra(Constants.KEY_MULTI_SELECT, true)
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    private fun initCamera() {
        val context = mContext ?: return
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(context, "No camera available on this device.", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val photoFile = Constants.createImageFile(context)
            // The path is saved before the camera opens, so onActivityResult can check that the
            // file was actually written.
            mCurrentPhotoPath = photoFile.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(context, photoFile))
            startActivityForResult(intent, REQUEST_CAMERA)
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    private fun openFilePicker() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_FILE)
        } catch (e: Exception) {
            Toast.makeText(mContext, "Failed to load file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies a picked file into the app's Downloads folder and returns the copy, or null when it
     * cannot be read.
     */
    private fun copyFile(uri: Uri, fileName: String): File? {
        val context = mContext ?: return null
        return try {
            // File(...).name keeps only the last part of the name; for example, "a/b/report.pdf"
            // becomes "report.pdf". A blank name becomes file_ followed by the current time in
            // milliseconds.
            val name = File(fileName).name.ifBlank { "file_" + System.currentTimeMillis() }
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            } ?: return null
            file
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == Constants.REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initCamera()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing in the draft.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMERA -> if (File(mCurrentPhotoPath).exists()) {
                // A camera shot clears any gallery list, so sendMessage takes the single-photo
                // branch.
                images = ArrayList()
                showPhotoAttachment(mCurrentPhotoPath)
            }
            REQUEST_GALLERY -> {
                val picked = data?.getStringArrayListExtra("images")
                if (!picked.isNullOrEmpty()) {
                    // A gallery pick clears the camera path, so sendMessage uploads the whole
                    // images list.
                    mCurrentPhotoPath = ""
                    images = ArrayList(picked)
                    showPhotoAttachment(picked[0])
                }
            }
            REQUEST_LOCATION -> {
                val lat = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                val lng = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
                // A result is ignored if either coordinate is exactly 0.0.
                if (lat != 0.0 && lng != 0.0) {
                    latitude = lat
                    longitude = lng
                    location = data?.getStringExtra("loc") ?: ""
                    address = data?.getStringExtra("address") ?: ""
                    // A missing or blank map type falls back to "roadmap".
                    mapType = data?.getStringExtra("map_type")?.ifBlank { null } ?: "roadmap"
                    showLocationAttachment()
                }
            }
            REQUEST_QUESTION -> (data?.getSerializableExtra("question") as? Questions)?.let { showQuestionAttachment(it) }
            REQUEST_SCHEDULE -> {
                // A result without a date or time clears the schedule.
                scheduleDate = data?.getStringExtra("date") ?: ""
                scheduleTime = data?.getStringExtra("time") ?: ""
                showScheduleView()
            }
            REQUEST_FILE -> {
                val uri = data?.data ?: return
                val fileName = FileUtils.getFileName(mContext, uri) ?: "file_" + System.currentTimeMillis()
                val file = copyFile(uri, fileName)
                // The size limit is read from storage with 8 as the default, and the toast reports
                // it in MB. A file at or over the limit is deleted again.
                val maxSize = DataManager.getInstance().getInt(Constants.KEY_POST_MAX_SIZE, 8)
                if (file == null) {
                    Toast.makeText(mContext, "Failed to load file", Toast.LENGTH_SHORT).show()
                } else if (FileUtils.getFileSize(file.length()) >= maxSize) {
                    file.delete()
                    Toast.makeText(mContext, "Files larger than " + maxSize + "MB are not supported", Toast.LENGTH_SHORT).show()
                } else {
                    mCurrentFilePath = file.absolutePath
                    binding?.let {
                        it.tvFileAttachment.text = fileName
                        setAttachment(6, it.layoutFileAttachmentBase, it.ivAttachment)
                    }
                }
            }
        }
    }

    private fun getBaseParams(): HashMap<String?, String?> {
        val params = HashMap<String?, String?>()
        params["i"] = getString(R.string.instanceName)
        params["uid"] = Constants.GroupUID
        params["gid"] = groupMember?.groupId
        // iso is "1" only when a date is set, and then st carries the date and time joined by a
        // space.
        params["iso"] = if (scheduleDate.isNotEmpty()) "1" else "0"
        params["st"] = if (scheduleDate.isNotEmpty()) "$scheduleDate $scheduleTime" else ""
        params["tz"] = TimeZone.getDefault().id
        params["idm"] = "0"
        params["imp"] = if (isImportant) "1" else "0"
        params["token"] = FeedSecurity.getToken()
        return params
    }

    /**
     * Photos and files go up through PhotoUploader; text, a question or a location are posted as a
     * form. Either way the reply arrives in onPhotoUpload.
     */
    private fun sendMessage() {
        val viewBinding = binding ?: return
        val text = viewBinding.etMessage.text.toString().trim()
        if (text.isEmpty() && attachmentType == 0) return
        if (!Constants.isInternetAvailable()) {
            Toast.makeText(mContext, "No network connection, please try later.", Toast.LENGTH_SHORT).show()
            return
        }
        val activity = mActivity ?: return
        hideKeyboard()
        val url = Constants.buildFeedUrl(mContext, R.string.group_messages_create_feed)
        val params = getBaseParams()
        // Photos (type 8) and files (type 6) go through PhotoUploader. The other kinds, and plain
        // text, are posted as a form below.
        if (attachmentType == 8 || attachmentType == 6) {
            params["ms"] = Constants.getEncodedValue(text, false)
            params["loca"] = ""
            params["addr"] = ""
            params["msid"] = "0"
            params["islph"] = "0"
            if (attachmentType == 6) {
                params["mat"] = "file"
                params["att"] = "image"
                params["phcount"] = "1"
                // A file upload sends the single copied file from mCurrentFilePath.
                PhotoUploader(activity, this, 5, url, params, mCurrentFilePath, "0").execute()
            } else if (mCurrentPhotoPath.isNotEmpty()) {
                params["mat"] = "photo"
                params["Photo"] = "image"
                params["phcount"] = "1"
                // A camera shot is sent alone. Otherwise, the next branch sends the gallery list
                // with phcount set to its size, so 3 picks give "3".
                PhotoUploader(activity, this, 4, url, params, mCurrentPhotoPath, "0").execute()
            } else {
                params["mat"] = "photo"
                params["Photo"] = "image"
                params["phcount"] = images.size.toString()
                PhotoUploader(activity, this, 3, url, params, images, "0", true).execute()
            }
            return
        }
        // In the form branch, location and address are always sent, even when empty. lat and lon
        // stay "0" unless a location is attached.
        params["ms"] = Constants.getEncodedValue(text, true)
        params["loca"] = Constants.getEncodedValue(location, true)
        params["addr"] = Constants.getEncodedValue(address, true)
        params["lat"] = "0"
        params["lon"] = "0"
        val questions = question
        if (attachmentType == 9) {
            params["mat"] = "location"
            params["lat"] = latitude.toString()
            params["lon"] = longitude.toString()
            params["osl"] = "Onsite"
            params["mapt"] = mapType
        } else if (attachmentType == 10 && questions != null) {
            params["q"] = Constants.getEncodedValue(questions.question, true)
            // A "Comments" question is sent as q without options. Any other type is sent as mcq
            // with all four options.
            if ("Comments".equals(questions.type, ignoreCase = true)) {
                params["mat"] = "q"
            } else {
                params["mat"] = "mcq"
                params["op1"] = Constants.getEncodedValue(questions.option1, true)
                params["op2"] = Constants.getEncodedValue(questions.option2, true)
                params["op3"] = Constants.getEncodedValue(questions.option3, true)
                params["op4"] = Constants.getEncodedValue(questions.option4, true)
            }
            params["ico"] = if (questions.isCommentsOn) "1" else "0"
        } else {
            params["mat"] = "a"
        }
        viewBinding.messageProgress.visibility = View.VISIBLE
        // Send is disabled while the form is posted, and onPhotoUpload turns it back on through
        // updateSendButton when the post fails.
        viewBinding.tvSendMessage.isEnabled = false
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                val fields = HashMap<String, String>()
                // Entries with null keys are dropped and null values become empty strings, because
                // the entity is built from non-null strings.
                params.forEach { (key, value) -> if (key != null) fields[key] = value ?: "" }
                NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(fields))
            }
            // The coroutine returns to the main thread, so onPhotoUpload can update the views.
            onPhotoUpload(response)
        }
    }

    /**
     * The create feed's reply, for every kind of message sent from this tab.
     */
    override fun onPhotoUpload(response: String?) {
        val viewBinding = binding ?: return
        viewBinding.messageProgress.visibility = View.GONE
        val result = try {
            // An unreadable or null response leaves result null, and it is reported as a failed
            // send.
            Gson().fromJson(response, CreateMessageResponse::class.java)
        } catch (e: Exception) {
            null
        }
        if (result == null) {
            updateSendButton()
            Toast.makeText(mContext, "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show()
        } else if (result.rc != 0) {
            updateSendButton()
            Toast.makeText(mContext, result.rm, Toast.LENGTH_SHORT).show()
        } else {
            val dataManager = DataManager.getInstance()
            dataManager.setInt("key_messages_sent", dataManager.getInt("key_messages_sent", 0) + 1)
            // This check has to come before clearAttachment below, which resets attachmentType to
            // 0.
            if (attachmentType == 8) {
                val key = groupMember?.groupId + "_pCount"
                dataManager.setInt(key, dataManager.getInt(key, 0) + 1)
            }
            Constants.isMessageUpdate = true
            Constants.IS_GROUP_LIST_LOAD = true
            viewBinding.etMessage.setText("")
            isImportant = false
            viewBinding.ivImportant.setImageResource(R.drawable.ic_important_inactive)
            viewBinding.etMessage.setBackgroundColor(ContextCompat.getColor(viewBinding.root.context, R.color.white))
            scheduleDate = ""
            scheduleTime = ""
            showScheduleView()
            // Only a successful send clears the text, importance, schedule and attachment. A
            // failed send keeps the draft so it can be sent again.
            clearAttachment()
            closeCompose()
            Toast.makeText(mContext, "Message sent!", Toast.LENGTH_SHORT).show()
            refreshMessages()
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val AD_FREE_POPUP_DELAY = 3000L
        /**
         * The request codes are distinct, so each onActivityResult branch matches only the screen
         * it started.
         */
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_QUESTION = 3
        private const val REQUEST_SCHEDULE = 5
        private const val REQUEST_FILE = 6
        private const val REQUEST_LOCATION = 9
        private const val REQUEST_GALLERY = 200
    }
}
