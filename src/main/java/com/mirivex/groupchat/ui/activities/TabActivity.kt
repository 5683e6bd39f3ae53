/*
 * Hosts one group's screen: a header of tab icons over a single fragment container, where tab ids
 * 0–5 select the message, events, photos, members, share and direct message fragments. onCreate
 * reads the GroupMember from the intent and seeds per-group badge baselines in DataManager. It
 * then either shows the requested tab or, after recreation, restores currentTabId and the header
 * from saved state. Header clicks go through onClick to displayFragment, which asks a get…Fragment
 * helper for the fragment and commits a replace; each helper also highlights its own icon. Other
 * code pushes new counts through the static updateBadgeCounts, and the settings launcher writes
 * edits from the settings screens back into mGroupMember and the header.
 */
package com.mirivex.groupchat.ui.activities

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.ui.activities.setting.GroupMemberSettingsActivity
import com.mirivex.groupchat.ui.activities.setting.GroupSettingsActivity
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment
import com.mirivex.groupchat.ui.fragments.EventsFragment
import com.mirivex.groupchat.ui.fragments.MembersFragment
import com.mirivex.groupchat.ui.fragments.MembersInviteFragment
import com.mirivex.groupchat.ui.fragments.MessageFragment
import com.mirivex.groupchat.ui.fragments.PhotosFragment
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DrawRectangle
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.LayoutGroupsFrgmentContainerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate from the intent. If the extra is missing, onCreate finishes and returns
     * before any other member reads it, so the rest of the class treats it as initialized.
     */
    private lateinit var mGroupMember: GroupMember
    /**
     * Optional message id from the intent. It is added to every fragment bundle when it is not
     * empty.
     */
    private var msgId: String? = null

    /**
     * Comes from the key_uid extra and is put in the bundle only for tab 5. It is cleared to ""
     * once a direct message fragment is returned, so later tab-5 visits pass an empty key_uid.
     */
    private var directMessageMemberId:String = ""
    /**
     * Handed to the direct message fragment through setInitialMembers; when it is null, an empty
     * list is passed instead.
     */
    private var directMessageMembersList: ArrayList<Members>? = null
    /**
     * Stays -1 until a fragment is produced. It is saved in onSaveInstanceState, and
     * updateBadgeCounts uses it to hide the open tab's badge and to advance that tab's baseline.
     */
    private var currentTabId = -1

    companion object {
        /**
         * Shared store for the per-group baselines ("<groupId>_msgCount", "_eCount", "_pCount",
         * "_mbrCount") and the per-group wallpaper key.
         */
        private val dataManager = DataManager.getInstance()

        /**
         * Lives in the companion, so it is shared by every TabActivity instance. It is filled in
         * onCreate and set back to null in onDestroy.
         */
        var badgeCount: BadgeCount? = null

        /**
         * The safe cast makes this a no-op for a null activity or any activity that is not a
         * TabActivity.
         */
        @JvmStatic
        fun updateBadgeCounts(activity: Activity?, newBadgeCount: BadgeCount, hiddenBadgeId: Int) {
            (activity as? TabActivity)?.updateBadgeCounts(newBadgeCount, hiddenBadgeId)
        }
    }

    /**
     * Each tag serves both as the replace tag and as the lookup key, so the get…Fragment helpers
     * reuse a fragment the manager still holds instead of creating a new one.
     */
    private val MESSAGE_FRAGMENT_TAG = "MESSAGE_FRAGMENT_TAG"
    private val EVENTS_FRAGMENT_TAG = "EVENTS_FRAGMENT_TAG"
    private val PHOTOS_FRAGMENT_TAG = "PHOTOS_FRAGMENT_TAG"
    private val MEMBERS_FRAGMENT_TAG = "MEMBERS_FRAGMENT_TAG"
    private val SHARE_FRAGMENT_TAG = "SHARE_FRAGMENT_TAG"
    private val DIRECT_MESSAGE_FRAGMENT_TAG = "DIRECT_MESSAGE_FRAGMENT_TAG"
    lateinit var binding: LayoutGroupsFrgmentContainerBinding

    class BadgeCount {
        @JvmField var messageCount = 0
        @JvmField var eventCount = 0
        @JvmField var photosCount = 0
        @JvmField var membersCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGroupsFrgmentContainerBinding.inflate(layoutInflater)
        val root = binding.root
        
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        
        // Light status and navigation bar icons
        val window = window
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        // Pads the root by the combined system bar, display cutout and keyboard insets, so content
        // is laid out inside them. The insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            view.updatePadding(
                left = systemInsets.left,
                top = systemInsets.top,
                right = systemInsets.right,
                bottom = systemInsets.bottom
            )
            windowInsets
        }
        
        setContentView(root)
        
        ApplicationController.sendTrackerAppScreen(this, Constants.GA_GROUP_HOME_SCREEN)
        
        val intent = intent
        // Uses the typed getter on API 33 and later and the older untyped getter with a cast below
        // that. A missing or wrong-typed extra shows a toast and finishes, and the return leaves
        // onCreate before anything touches the lateinit field.
        mGroupMember = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_group_members", GroupMember::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
        }) ?: run {
            Toast.makeText(this, "Group details not found!", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        msgId = getIntent().getStringExtra("key_message_id")
        // The default of "" means an absent key_uid leaves directMessageMemberId empty.
        intent.extras?.getString("key_uid", "")?.let {
            directMessageMemberId = it
        }
        
        directMessageMembersList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("DIRECT_MESSAGE_MEMBERS_LIST", Members::class.java)
        } else {
            intent.getParcelableArrayListExtra("DIRECT_MESSAGE_MEMBERS_LIST")
        }
        
        badgeCount = BadgeCount().apply {
            messageCount = mGroupMember.messagesCount
            eventCount = mGroupMember.eventsCount
            membersCount = mGroupMember.membersCount
            photosCount = mGroupMember.photosCount
        }

        val msgCountKey = "${mGroupMember.groupId}_msgCount"
        // -1 marks a group whose baselines were never stored. On the first open, all four
        // baselines are written from the current counts, so no badge shows at first. For example,
        // groupId 7 with messagesCount 12 stores 7_msgCount=12, and a later update carrying 15
        // messages shows 3. Only the message key is checked because all four keys are written
        // together.
        if (dataManager.getInt(msgCountKey, -1) == -1) {
            badgeCount?.let { dataManager.setInt(msgCountKey, it.messageCount) }
            badgeCount?.let { dataManager.setInt("${mGroupMember.groupId}_eCount", it.eventCount) }
            badgeCount?.let { dataManager.setInt("${mGroupMember.groupId}_pCount", it.photosCount) }
            badgeCount?.let { dataManager.setInt("${mGroupMember.groupId}_mbrCount", it.membersCount) }
        }

        // With no extra, the tab index defaults to 0, the message tab.
        val tabIndex = intent.getIntExtra("key_fragment", 0)

        binding.headerLayout.tvName.text = mGroupMember.name
        binding.headerLayout.tvGroupId.text = "Group Code: ${mGroupMember.groupIdentifier}"
        
        initializeMobileAds()
        setupClickListeners()
        loadHeaderWallpaper()
        setupOnBackPressed()

        // After recreation the fragment manager restores the shown fragment itself. currentTabId
        // and the header are then restored from the saved state.
        if (savedInstanceState == null) {
            displayFragment(tabIndex)
        } else {
            currentTabId = savedInstanceState.getInt("key_current_tab", -1)
            restoreTabHeader(currentTabId)
        }
    }

    /**
     * MobileAds.initialize runs on the IO dispatcher inside lifecycleScope, so it does not block
     * onCreate. When the isTestAdsEnabled resource is true, a request configuration listing fixed
     * test device ids is also applied.
     */
    private fun initializeMobileAds() {
        lifecycleScope.launch(Dispatchers.IO) {
            MobileAds.initialize(this@TabActivity) {}
        }
        if (resources.getBoolean(R.bool.isTestAdsEnabled)) {
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(
                    listOf(
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        "7733B9FC14A452F58E74291CC9D7A923",
                        "E9F7AF48ECECC82A66549F91B6116B25",
                        "086DFE9CD200AD9CFB65BAC29792697E",
                        "3A7EE0FBF6BB35D6CF189F143179EB12",
                        "664DE1CAFE06AD4136DF70EA5F200251",
                        "3BD06741A029EBAD68A84F07FF9628E4"
                    )
                ).build()
            MobileAds.setRequestConfiguration(configuration)
        }
    }

    /**
     * All eight header views share this activity's onClick.
     */
    private fun setupClickListeners() {
        val headerBinding = binding.headerLayout
        headerBinding.ivChats.setOnClickListener(this)
        headerBinding.ivEvents.setOnClickListener(this)
        headerBinding.ivMedia.setOnClickListener(this)
        headerBinding.ivMembers.setOnClickListener(this)
        headerBinding.ivMessage.setOnClickListener(this)
        headerBinding.ivShare.setOnClickListener(this)
        headerBinding.ivSettings.setOnClickListener(this)
        headerBinding.ivBack.setOnClickListener(this)
    }

    /**
     * A wallpaper stored for this group overrides the group's own wallpaper field.
     */
    private fun loadHeaderWallpaper() {
        val wallPaperUrl = dataManager.getString("key_wallpaper_${mGroupMember.groupId}") ?: mGroupMember.wallpaper
        // guessFileName derives a file name from the URL, for example "forest.jpg". The part
        // before the last dot ("forest") is then looked up as a bundled drawable.
        val fileName = URLUtil.guessFileName(wallPaperUrl, null, null)
        
        // Prefer a bundled drawable named like the wallpaper file
        if (!TextUtils.isEmpty(fileName)) {
            val baseName = fileName.substring(0, fileName.lastIndexOf('.'))
            if (!TextUtils.isEmpty(baseName)) {
                // getIdentifier returns 0 when nothing matches, hence the resId > 0 check. A match
                // uses the bundled image and skips the network load below.
                val resId = resources.getIdentifier(baseName, "drawable", packageName)
                if (resId > 0) {
                    binding.headerLayout.ivTabBackground.setImageResource(resId)
                    return
                }
            }
        }
        ImageUtils.displayImage(binding.headerLayout.ivTabBackground, wallPaperUrl, ApplicationController.screenWidth.toInt(), 0, 0)
    }

    /**
     * Returns early once state is saved, because commit() after onSaveInstanceState throws an
     * IllegalStateException.
     */
    private fun displayFragment(fragmentId: Int) {
        if (isFinishing || supportFragmentManager.isStateSaved) return

        binding.headerLayout.headerOverlayView.visibility = View.GONE

        val fragmentBundle = Bundle().apply {
            putParcelable("key_group_members", mGroupMember)
            if (!TextUtils.isEmpty(msgId)) putString("key_message_id", msgId)
        }
        
        ApplicationController.messageListGroupId = null

        // Tab 5 leaves the icons alone here because getDirectMessageFragment sets them itself,
        // only after its checks pass. A refused direct message therefore keeps the current tab's
        // icons. The pending key_uid is handed over once and cleared when the fragment is given.
        if (fragmentId != 5) {
            resetTabIcons()
        } else {
            fragmentBundle.putString("key_uid", directMessageMemberId)
        }

        // Each helper both returns a fragment and updates its icon and tracking. Tab 5 may return
        // null when it is refused, and unknown ids map to null; in both cases nothing is
        // committed.
        val (fragment, tag) = when (fragmentId) {
            0 -> getMessageFragment() to MESSAGE_FRAGMENT_TAG
            1 -> getEventsFragment() to EVENTS_FRAGMENT_TAG
            2 -> getPhotosFragment() to PHOTOS_FRAGMENT_TAG
            3 -> getMembersFragment() to MEMBERS_FRAGMENT_TAG
            4 -> getShareFragment() to SHARE_FRAGMENT_TAG
            5 -> getDirectMessageFragment() to DIRECT_MESSAGE_FRAGMENT_TAG
            else -> null to null
        }

        // currentTabId changes only when a fragment is produced, so a refused direct message keeps
        // the previous tab for badge handling.
        if (fragment != null) {
            currentTabId = fragmentId
            if (fragmentId == 5) directMessageMemberId = ""
        }

        fragment?.let {
            // An already added fragment, such as one reached by clicking the open members tab
            // again, is skipped. A reused fragment keeps its original arguments, so a newer msgId
            // or key_uid is not delivered to it.
            if (!it.isAdded) {
                if (it.arguments == null) {
                    it.arguments = fragmentBundle
                }
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, it, tag)
                    // updateHeader only posts drawing work to the placeholder view. Calling it
                    // inside this block does not make it part of the transaction.
                    updateHeader(fragmentId)
                    commit()
                }
            }
        }
    }

    /**
     * Shrinks every tab icon and enables every header tab view. The chosen helper then enlarges
     * and, for tabs 0–2 and 5, disables its own icon. ivShare's image is not changed here.
     */
    private fun resetTabIcons() {
        binding.headerLayout.apply {
            ivChats.setImageResource(R.drawable.smallmessage)
            ivEvents.setImageResource(R.drawable.smallevents)
            ivMedia.setImageResource(R.drawable.smallphotos)
            ivMembers.setImageResource(R.drawable.smallmembers)
            ivMessage.setImageResource(R.drawable.smalldirect_message)
            
            ivMessage.isEnabled = true
            ivChats.isEnabled = true
            ivEvents.isEnabled = true
            ivMedia.isEnabled = true
            ivMembers.isEnabled = true
            ivShare.isEnabled = true
        }
    }

    /**
     * Runs only after recreation and reproduces the icon state the get…Fragment helpers would set,
     * without tracking or a fragment lookup. Ids outside 0..5, such as the -1 saved when no tab
     * was shown, leave the header untouched. Tabs 3 and 4 both enlarge ivMembers and keep it
     * enabled, matching their helpers.
     */
    private fun restoreTabHeader(tabId: Int) {
        if (tabId !in 0..5) return
        binding.headerLayout.headerOverlayView.visibility = View.GONE
        resetTabIcons()
        binding.headerLayout.apply {
            when (tabId) {
                0 -> { ivChats.isEnabled = false; ivChats.setImageResource(R.drawable.bigmessage) }
                1 -> { ivEvents.isEnabled = false; ivEvents.setImageResource(R.drawable.bigevents) }
                2 -> { ivMedia.isEnabled = false; ivMedia.setImageResource(R.drawable.bigphotos) }
                3, 4 -> ivMembers.setImageResource(R.drawable.bigmembers)
                5 -> { ivMessage.isEnabled = false; ivMessage.setImageResource(R.drawable.bigdirect_message) }
            }
        }
        updateHeader(tabId)
    }

    /**
     * A disabled view does not fire its click listener, so disabling the icon stops repeat clicks
     * on the open tab.
     */
    private fun getMessageFragment(): Fragment {
        binding.headerLayout.ivChats.isEnabled = false
        sendTrackingEvent(Constants.GA_GROUP_MESSAGES_TRACK_ACTION, Constants.GA_GROUP_MESSAGES_TRACK)
        binding.headerLayout.ivChats.setImageResource(R.drawable.bigmessage)
        return supportFragmentManager.findFragmentByTag(MESSAGE_FRAGMENT_TAG) ?: MessageFragment()
    }

    private fun getEventsFragment(): Fragment {
        // Clears the stored scrollPos and onScrollPos values every time the events tab is chosen.
        DataManager.getInstance().apply {
            setInt("scrollPos", 0)
            setBoolean("onScrollPos", false)
        }
        binding.headerLayout.ivEvents.isEnabled = false
        sendTrackingEvent(Constants.GA_GROUP_EVENTS_TRACK_ACTION, Constants.GA_GROUP_EVENTS_TRACK)
        binding.headerLayout.ivEvents.setImageResource(R.drawable.bigevents)
        return supportFragmentManager.findFragmentByTag(EVENTS_FRAGMENT_TAG) ?: EventsFragment()
    }

    private fun getPhotosFragment(): Fragment {
        binding.headerLayout.ivMedia.isEnabled = false
        // Resets the shared Constants.isPhotoVisited flag on each visit to the photos tab.
        Constants.isPhotoVisited = false
        sendTrackingEvent(Constants.GA_GROUP_PHOTOS_TRACK_ACTION, Constants.GA_GROUP_PHOTOS_TRACK)
        binding.headerLayout.ivMedia.setImageResource(R.drawable.bigphotos)
        return supportFragmentManager.findFragmentByTag(PHOTOS_FRAGMENT_TAG) ?: PhotosFragment()
    }

    /**
     * Unlike tabs 0–2, ivMembers stays enabled. A repeat click re-sends tracking and re-highlights
     * the icon, but displayFragment skips the transaction because the tagged fragment is already
     * added.
     */
    private fun getMembersFragment(): Fragment {
        sendTrackingEvent(Constants.GA_GROUP_MEMBERS_TRACK_ACTION, Constants.GA_GROUP_MEMBERS_TRACK)
        binding.headerLayout.ivMembers.setImageResource(R.drawable.bigmembers)
        return supportFragmentManager.findFragmentByTag(MEMBERS_FRAGMENT_TAG) ?: MembersFragment()
    }

    /**
     * The share tab highlights ivMembers, not ivShare, which is consistent with updateHeader
     * drawing both tabs at position 3.
     */
    private fun getShareFragment(): Fragment {
        sendTrackingEvent(Constants.GA_GROUP_SHARE_TRACK_ACTION, Constants.GA_GROUP_SHARE_TRACK)
        binding.headerLayout.ivMembers.setImageResource(R.drawable.bigmembers)
        return supportFragmentManager.findFragmentByTag(SHARE_FRAGMENT_TAG) ?: MembersInviteFragment()
    }

    /**
     * Checks run in this order: the group is closed (isClosed "1" or "2"); no network;
     * message_responses missing or its direct-reply flag not 1; isDirectRepliesOn not "1", "3" or
     * "4"; membersCount of 1 or less. Any refusal returns null. Tracking is sent after the closed
     * check but before the network check, so it is recorded even when a later check refuses.
     */
    private fun getDirectMessageFragment(): Fragment? {
        if (mGroupMember.isClosed == "1" || mGroupMember.isClosed == "2") {
            showDirectMessageAlert("This group is closed.")
            return null
        }
        sendTrackingEvent(Constants.GA_GROUP_DIRECT_COMPOSE_TRACK_ACTION, Constants.GA_GROUP_DIRECT_COMPOSE_TRACK)
        
        if (!Constants.isInternetAvailable()) {
            Toast.makeText(this, "No network connection, please try later.", Toast.LENGTH_SHORT).show()
            return null
        }
        
        val responses = mGroupMember.message_responses
        // A null message_responses gives null, which is not 1, so a group without responses counts
        // as switched off.
        if (responses?.isResponseDirectReplyOn != 1) {
            showDirectMessageAlert("Direct Message is switched off for this group.")
            return null
        }

        val replyOn = mGroupMember.isDirectRepliesOn
        if (replyOn.equals("1", ignoreCase = true) || replyOn.equals("3", ignoreCase = true) || replyOn.equals("4", ignoreCase = true)) {
            if (mGroupMember.membersCount <= 1) {
                showDirectMessageAlert("Please invite a member before sending a direct message.")
                return null
            }
            
            // The icons are set only here, after every check has passed. That is why
            // displayFragment skips resetTabIcons for tab 5.
            binding.headerLayout.apply {
                ivChats.setImageResource(R.drawable.smallmessage)
                ivEvents.setImageResource(R.drawable.smallevents)
                ivMedia.setImageResource(R.drawable.smallphotos)
                ivMembers.setImageResource(R.drawable.smallmembers)
                ivMessage.setImageResource(R.drawable.bigdirect_message)
                
                ivMessage.isEnabled = false
                ivChats.isEnabled = true
                ivEvents.isEnabled = true
                ivMedia.isEnabled = true
                ivMembers.isEnabled = true
                ivShare.isEnabled = true
            }
            
            val existing = supportFragmentManager.findFragmentByTag(DIRECT_MESSAGE_FRAGMENT_TAG)
            
            // A tagged fragment of another type falls back to a new instance. setInitialMembers is
            // called on reused and new fragments alike.
            return (existing as? DirectMessageFragment ?: DirectMessageFragment()).apply {
                setInitialMembers(directMessageMembersList ?: arrayListOf())
            }
        }
        showDirectMessageAlert("Direct Message is switched off for this group.")
        return null
    }

    /**
     * format is a format string that receives the group name as its argument. Nothing is sent when
     * the name is empty.
     */
    private fun sendTrackingEvent(action: String, format: String) {
        if (!TextUtils.isEmpty(mGroupMember.name)) {
            ApplicationController.sendTrackerEvent(action, String.format(format, mGroupMember.name))
        }
    }

    /**
     * The drawing is posted to the placeholder's message queue rather than run at once. Header
     * positions are 0–3 for tabs 0–3, 3 for tab 4 and 4 for tab 5.
     */
    private fun updateHeader(fragmentId: Int) {
        binding.headerLayout.headerIconPlaceHolder.post {
            // Share and direct message tabs use header positions 3 and 4
            var headerId = fragmentId
            if (fragmentId == 4) headerId = 3
            else if (fragmentId == 5) headerId = 4
            
            binding.headerLayout.headerIconPlaceHolder.background = 
                DrawRectangle(binding.headerLayout.headerIconPlaceHolder, headerId)
        }
    }

    /**
     * Back and settings are handled first and return. Every other id maps to a tab id, and unknown
     * ids (-1) are ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) {
            // Going through the dispatcher makes the callback registered in setupOnBackPressed
            // apply to the header back button as well.
            onBackPressedDispatcher.onBackPressed()
            return
        } else if (view.id == R.id.iv_settings) {
            sendTrackingEvent(Constants.GA_GROUP_SETTINGS_TRACK_ACTION, Constants.GA_GROUP_SETTINGS_TRACK)
            // A role of "leader", in any case, opens group settings, and any other non-empty role
            // opens member settings. An empty role only shows a toast.
            if (!TextUtils.isEmpty(mGroupMember.roleLabel)) {
                val settingsIntent = if (mGroupMember.roleLabel.equals("leader", ignoreCase = true)) {
                    Intent(this, GroupSettingsActivity::class.java)
                } else {
                    Intent(this, GroupMemberSettingsActivity::class.java)
                }.apply {
                    putExtra("key_group_members", mGroupMember)
                }
                settingsLauncher.launch(settingsIntent)
            } else {
                Toast.makeText(this, "Something went wrong, try later.", Toast.LENGTH_SHORT).show()
            }
            return
        }

        val fragmentId = when (view.id) {
            R.id.iv_chats -> 0
            R.id.iv_events -> 1
            R.id.iv_media -> 2
            R.id.iv_members -> 3
            R.id.iv_share -> 4
            R.id.iv_message -> 5
            else -> -1
        }
        if (fragmentId != -1) displayFragment(fragmentId)
    }

    /**
     * Registered as a property initializer, that is, during construction, because
     * registerForActivityResult must be called before the activity is started. The wallpaper
     * refresh and the rate dialog check run for every result code, including a cancel.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // Reloads only a stored per-group wallpaper. Unlike loadHeaderWallpaper, this path
                // does not fall back to the group's field or look for a bundled drawable.
                val wallPaperUrl = dataManager.getString("key_wallpaper_${mGroupMember.groupId}")
                if (!TextUtils.isEmpty(wallPaperUrl)) {
                    ImageUtils.displayImage(binding.headerLayout.ivTabBackground, wallPaperUrl, ApplicationController.screenWidth.toInt(), 0, 0)
                }
                
                // onPause turns status 1 into 2. So if the status is 1 when the user leaves for
                // settings, the rate dialog shows on the way back.
                if (ApplicationController.rateDialogStatus == 2.toShort()) showRateAppDialog()

                // Group fields are applied only on RESULT_OK with data, and each string extra is
                // applied only when present.
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val data = result.data!!
                    data.getStringExtra("group_name")?.let {
                        mGroupMember.name = it
                        binding.headerLayout.tvName.text = it
                    }
                    data.getStringExtra("group_code")?.let {
                        mGroupMember.groupIdentifier = it
                        binding.headerLayout.tvGroupId.text = "Group Code: $it"
                    }
                    data.getStringExtra("group_response")?.let {
                        mGroupMember.isDirectRepliesOn = it
                    }
                    // Read with a default of 0. The value is written into message_responses and
                    // saved to GroupDB under Constants.GroupUID and the group id, so later
                    // getDirectMessageFragment checks see it.
                    val isDMOn = data.getIntExtra("IsDirectMessagingOn", 0)
                    mGroupMember.message_responses?.isResponseDirectReplyOn = isDMOn
                    mGroupMember.message_responses?.let {
                        GroupDB.getInstance().addMessageResponse(Constants.GroupUID, mGroupMember.groupId, it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    override fun onResume() {
        super.onResume()
        try {
            // Cancels all of this app's shown notifications every time the screen resumes.
            val notMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notMgr.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate when savedInstanceState is present.
        outState.putInt("key_current_tab", currentTabId)
    }

    override fun onPause() {
        super.onPause()
        // Moves the rate dialog status from 1 to 2, which the settings result callback checks.
        if (ApplicationController.rateDialogStatus == 1.toShort()) ApplicationController.rateDialogStatus = 2
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared static holder.
        badgeCount = null
    }

    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // As the task root, back opens the group list and finishes instead of leaving the
                // app. Otherwise the callback disables itself and dispatches again, so the next
                // handler, or the default finish, runs.
                if (isTaskRoot) {
                    val intent = Intent(this@TabActivity, GroupListActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /**
     * Any exception while building or showing the dialog is printed and swallowed.
     */
    private fun showDirectMessageAlert(message: String) {
        try {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                .create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each unread value is the new count minus the stored baseline. For example, a stored 7_eCount
     * of 4 and a new eventCount of 6 show "2" on the events badge. A badge is visible only when
     * unread is above 0 and its tab is not open. Tab 4 does not hide the members badge.
     */
    private fun updateBadgeCounts(newBadgeCount: BadgeCount, hiddenBadgeId: Int) {
        val prevMsg = dataManager.getInt("${mGroupMember.groupId}_msgCount")
        val prevEve = dataManager.getInt("${mGroupMember.groupId}_eCount")
        val prevPho = dataManager.getInt("${mGroupMember.groupId}_pCount")
        val prevMem = dataManager.getInt("${mGroupMember.groupId}_mbrCount")

        val unreadMsg = newBadgeCount.messageCount - prevMsg
        val unreadEve = newBadgeCount.eventCount - prevEve
        val unreadPho = newBadgeCount.photosCount - prevPho
        val unreadMem = newBadgeCount.membersCount - prevMem

        binding.headerLayout.apply {
            tvMessageBadgeCount.text = unreadMsg.toString()
            tvEventBadgeCount.text = unreadEve.toString()
            tvPhotosBadgeCount.text = unreadPho.toString()
            tvMembersBadgeCount.text = unreadMem.toString()

            tvMessageBadgeCount.visibility = if (unreadMsg > 0 && currentTabId != 0) View.VISIBLE else View.GONE
            tvEventBadgeCount.visibility = if (unreadEve > 0 && currentTabId != 1) View.VISIBLE else View.GONE
            tvPhotosBadgeCount.visibility = if (unreadPho > 0 && currentTabId != 2) View.VISIBLE else View.GONE
            tvMembersBadgeCount.visibility = if (unreadMem > 0 && currentTabId != 3) View.VISIBLE else View.GONE
        }

        // Each branch requires a different currentTabId, so at most one runs. The open tab's
        // baseline is advanced to the new count and the view with hiddenBadgeId is hidden. In the
        // earlier example, with tab 1 open, 7_eCount becomes 6 and the next update starts from
        // there.
        if (unreadMsg > 0 && currentTabId == 0) {
            dataManager.setInt("${mGroupMember.groupId}_msgCount", newBadgeCount.messageCount)
            findViewById<View>(hiddenBadgeId)?.visibility = View.GONE
        } else if (unreadEve > 0 && currentTabId == 1) {
            dataManager.setInt("${mGroupMember.groupId}_eCount", newBadgeCount.eventCount)
            findViewById<View>(hiddenBadgeId)?.visibility = View.GONE
        } else if (unreadPho > 0 && currentTabId == 2) {
            dataManager.setInt("${mGroupMember.groupId}_pCount", newBadgeCount.photosCount)
            findViewById<View>(hiddenBadgeId)?.visibility = View.GONE
        } else if (unreadMem > 0 && currentTabId == 3) {
            dataManager.setInt("${mGroupMember.groupId}_mbrCount", newBadgeCount.membersCount)
            findViewById<View>(hiddenBadgeId)?.visibility = View.GONE
        }
    }
}
