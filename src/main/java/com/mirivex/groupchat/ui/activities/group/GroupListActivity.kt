/*
 * The groups are kept in GroupDB. refreshGroupList asks the base class's groups view model to
 * fetch, and the observers react to each reply. showGroups always rebuilds both adapters from
 * GroupDB, filtered by the search text, rather than from a reply. The flag isFullList and the ids
 * of a pending hide or reopen are set before a request and read when its reply arrives. The
 * broadcast receiver is registered in onResume and removed in onPause, so those two calls must
 * stay paired.
 */
package com.mirivex.groupchat.ui.activities.group

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import com.zalledor.app.databinding.CommonGroupRowBinding
import com.zalledor.app.databinding.GroupchatListLayoutBinding
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

/**
 * Home screen: the signed-in user's groups, as leader and as member, from the local cache and
 * refreshed from the server. A row opens the group's tabs; pending invitations and role changes
 * are answered in the row, and closed groups can be reopened (leader) or hidden.
 */
class GroupListActivity : BaseSubscriptionActivity() {

    @Inject
    lateinit var fcmViewModel: FCMViewModel

    @Inject
    lateinit var messageViewModel: MessageViewModel

    @Inject
    lateinit var viewModel: SubscriptionViewModel

    /**
     * This is the local cache that showGroups, composeMessage, removeMissingGroups and the hide
     * handler read or change.
     */
    @Inject
    lateinit var groupDB: GroupDB

    private lateinit var binding: GroupchatListLayoutBinding
    /**
     * Leader rows and member rows use two instances of the same adapter in two recyclers.
     */
    private val leaderAdapter = GroupAdapter()
    private val memberAdapter = GroupAdapter()

    /** True while the requested list is the whole list (timestamp "0"), so missing groups are gone. */
    private var isFullList = false
    /**
     * This holds the group of the pending hide request, because the hide reply itself does not say
     * which group to delete from the cache.
     */
    private var hiddenGroupId: String? = null
    /**
     * This holds the group of the pending reopen, so a successful reply can post the reopen
     * message to it.
     */
    private var reopenedGroupId: String? = null

    /** MyFCMMessagingService sends "group_list" when a group is added, changed or removed. */
    private val groupListReceiver = object : BroadcastReceiver() {
        // A broadcast asks for a partial refresh, but it arrives only while the screen is between
        // onResume and onPause.
        override fun onReceive(context: Context, intent: Intent) {
            refreshGroupList(false)
        }
    }

    /**
     * This is registered as a field, so it exists before the activity starts, as
     * registerForActivityResult requires. Only an OK result from the search screen reloads the
     * list.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) refreshGroupList(false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling finish in onCreate skips onResume and onPause, so the code there that uses
        // binding and the receiver never runs uninitialised.
        if (Constants.GroupUID.isNullOrEmpty()) {
            startActivity(Intent(this, GroupWelcome::class.java))
            finish()
            return
        }
        binding = GroupchatListLayoutBinding.inflate(layoutInflater)
        // The list has its own header, so it replaces the frame, as TabActivity does, and pads
        // itself by the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            // Bars, cutout and keyboard are padded together, so the content stays above the
            // keyboard while it is shown.
            view.updatePadding(left = insets.left, top = insets.top, right = insets.right, bottom = insets.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        setContentView(binding.root)
        ApplicationController.sendTrackerAppScreen(this, Constants.GA_GROUPS_LIST_SCREEN)

        setupViews()
        observeResults()

        // Expired subscriptions are found and synced by the base class once billing answers.
        observeBillingState()
        viewModel.refreshPurchaseStatus()

        // After a sign-in or a join the whole list is asked for.
        val firstVisit = DataManager.getInstance().getBoolean(Constants.KEY_FIRST_VISIT, false)
        // The flag is cleared at once, so only the first creation after it was set asks for the
        // whole list, and a rotation then refreshes normally.
        DataManager.getInstance().setBoolean(Constants.KEY_FIRST_VISIT, false)
        refreshGroupList(firstVisit)
        // This runs only on a fresh start, so a recreation does not join the group again or cancel
        // the notification again.
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent lets later reads of intent see the new one, not the one that created the
        // activity.
        setIntent(intent)
        handleIntent(intent)
        refreshGroupList(false)
    }

    override fun onResume() {
        super.onResume()
        // From Android 13 a runtime receiver must say whether it is exported, while the older call
        // has no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(groupListReceiver, IntentFilter("group_list"), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(groupListReceiver, IntentFilter("group_list"))
        }
        val dataManager = DataManager.getInstance()
        // Any of the three flags, set elsewhere, asks for one refresh. All of them are reset
        // first, so the next resume does not repeat it.
        if (dataManager.getBoolean("refresh_list", false) || Constants.IS_GROUP_LIST_LOAD || Constants.isGroupUpdate) {
            dataManager.setBoolean("refresh_list", false)
            Constants.IS_GROUP_LIST_LOAD = false
            Constants.isGroupUpdate = false
            refreshGroupList(false)
        }
        registerPushToken()
        // Redrawing from the cache on each resume shows changes made on other screens before any
        // reply arrives.
        showGroups()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering a receiver that is not registered throws, so this must stay matched with
        // the registration in onResume.
        unregisterReceiver(groupListReceiver)
    }

    // The home screen offers no purchase; the base class keeps the subscription state.
    override fun onProductsLoaded(products: List<ProductDetails>) {}

    override fun onSubscriptionStatusChanged(isSubscribed: Boolean) {}

    override fun showLoading(isLoading: Boolean) {}

    private fun setupViews() {
        for (recycler in listOf(binding.groupLeaderListRecycler, binding.groupMemberListRecycler)) {
            recycler.layoutManager = LinearLayoutManager(this)
            recycler.isNestedScrollingEnabled = false
        }
        binding.groupLeaderListRecycler.adapter = leaderAdapter
        binding.groupMemberListRecycler.adapter = memberAdapter
        // Pulling to refresh asks only for changes, never for the whole list.
        binding.layoutSwipeRefresh.setOnRefreshListener { refreshGroupList(false) }

        val header = binding.groupchatHeader
        header.ivGroupAdd.setOnClickListener { showGroupSelectionPopups(null) }
        header.ivGroupCompose.setOnClickListener { composeMessage() }
        header.ivGroupProfile.setOnClickListener { startActivity(Intent(this, RegisterUserActivity::class.java)) }
        val searchGroups = View.OnClickListener { searchLauncher.launch(Intent(this, SearchGroupActivity::class.java)) }
        header.tvGroupSearch.setOnClickListener(searchGroups)
        binding.tvBottombarSearch.setOnClickListener(searchGroups)
        binding.btnSearchGroup.setOnClickListener(searchGroups)
        binding.btnCreateGroup.setOnClickListener {
            startActivity(Intent(this, CreateGroupActivity::class.java).putExtra("is_from_list", true))
        }

        // The search field filters the list; a code that matches none of my groups is joined.
        header.etGroupSearch.doAfterTextChanged { showGroups() }
        // Only the go, done and search actions are handled, and returning false lets any other
        // action through.
        header.etGroupSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEARCH) {
                return@setOnEditorActionListener false
            }
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            val code = view.text.toString().trim()
            // A join is tried only when the filter leaves both lists empty. For example, a code
            // that matches none of the user's groups is joined, while text matching any group only
            // filters.
            if (code.isNotEmpty() && leaderAdapter.itemCount + memberAdapter.itemCount == 0) joinGroup(code)
            true
        }
    }

    private fun handleIntent(intent: Intent) {
        // A value of -1 means the intent came from no notification, so nothing is cancelled.
        val notificationId = intent.getIntExtra("key_notification_id", -1)
        if (notificationId != -1) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        }
        // After sign-up the group found by its code is joined here.
        val code = intent.getStringExtra("gi")
        // Both the flag and a non-empty code are needed before a join is sent.
        if (intent.getBooleanExtra("isJoinGroup", false) && !code.isNullOrEmpty()) joinGroup(code)
    }

    private fun refreshGroupList(clearFeed: Boolean) {
        // For example, clearFeed false with a cached timestamp of "0" still marks the reply as
        // whole, so removeMissingGroups runs on it.
        isFullList = clearFeed || groupDB.getGroupListTimestamp(Constants.GroupUID) == "0"
        groupsViewModel.getGroupList(clearFeed)
    }

    private fun observeResults() {
        groupsViewModel.groupListLiveData.observe(this) { result ->
            if (result is NetworkResult.Loading) {
                // While swipe refresh shows its own spinner, the list progress stays hidden.
                if (!binding.layoutSwipeRefresh.isRefreshing) binding.listProgress.visibility = View.VISIBLE
                return@observe
            }
            hideProgress()
            val group = result.data
            if (group != null && group.rc == 0) {
                // Groups are pruned only after a whole-list reply, because a partial reply need
                // not name every group.
                if (isFullList) removeMissingGroups(group)
                startRateAppTimer(group.ratingStatus)
            } else if (result is NetworkResult.Error) {
                // A failed request is only logged, with no message for the user.
                Timber.e("Group list error: %s", result.message)
            } else if (!group?.rm.isNullOrEmpty()) {
                showToast(group?.rm)
            }
            // This runs for every result that is not loading, errors included, so the cached
            // groups are shown in every case.
            showGroups()
        }
        groupsViewModel.getJoinGroupLiveData().observe(this) { result ->
            onGroupResult(result) {
                // The search text is cleared so the filter cannot hide the new group, and then the
                // whole list is requested.
                binding.groupchatHeader.etGroupSearch.setText("")
                refreshGroupList(true)
            }
        }
        // After an invitation or role offer is answered, the whole list is reloaded, so removed
        // groups are pruned and new roles appear.
        groupsViewModel.getMemberStatusLiveData().observe(this) { result -> onGroupResult(result) { refreshGroupList(true) } }
        groupsViewModel.getMemberRoleLiveData().observe(this) { result -> onGroupResult(result) { refreshGroupList(true) } }
        groupsViewModel.getHideGroupLiveData().observe(this) { result ->
            onGroupResult(result) {
                // The cached row is deleted only once the server confirms the hide, and showGroups
                // then drops it from view.
                hiddenGroupId?.let { groupDB.deleteGroup(Constants.GroupUID, it) }
                showGroups()
            }
        }
        groupsViewModel.getReopenLiveData().observe(this) { result ->
            onGroupResult(result) {
                reopenedGroupId?.let { postReopenMessage(it) }
                showToast("Group reopen successfully.")
                refreshGroupList(true)
            }
        }
    }

    /**
     * Shared handling of the row actions' replies: rc 0 runs onSuccess, another rc shows the
     * server's message, and a failed request a generic one.
     */
    private fun onGroupResult(result: NetworkResult<Group>, onSuccess: () -> Unit) {
        // Here loading shows the progress even during a swipe refresh, unlike the list observer.
        if (result is NetworkResult.Loading) {
            binding.listProgress.visibility = View.VISIBLE
            return
        }
        hideProgress()
        val group = result.data
        when {
            group != null && group.rc == 0 -> onSuccess()
            group != null && !group.rm.isNullOrEmpty() -> showAlertDialog("", group.rm)
            else -> showToast("Oops! something went wrong.")
        }
    }

    private fun hideProgress() {
        binding.listProgress.visibility = View.GONE
        // Both indicators are reset, whichever of the two was showing.
        binding.layoutSwipeRefresh.isRefreshing = false
    }

    /** A whole list names every group the user still has; the others are dropped from the cache. */
    private fun removeMissingGroups(group: Group) {
        // Ids are taken from leaders and members together, and a null list counts as empty. For
        // example, with A, B and C cached and a reply naming A and C, only B is deleted.
        val ids = (group.leaders.orEmpty() + group.members.orEmpty()).map { it.groupId }.toSet()
        for (cached in groupDB.getAllGroups(Constants.GroupUID)) {
            if (cached.groupId !in ids) groupDB.deleteGroup(Constants.GroupUID, cached.groupId)
        }
    }

    /**
     * A rating status of "1" asks for the rate-app dialog; the timer then shows it if the user
     * stays active in the app for its whole run.
     */
    private fun startRateAppTimer(ratingStatus: String?) {
        // The timer starts only while rateDialogStatus is 0. Setting it to 1 first stops later
        // replies from starting the timer again.
        if (ratingStatus == "1" && ApplicationController.rateDialogStatus.toInt() == 0) {
            ApplicationController.rateDialogStatus = 1
            ApplicationController.rateAppCountDownTimer.start()
        }
    }

    /** Registers this device's push token with the server once per run, after sign-in. */
    private fun registerPushToken() {
        // The step is skipped once a registration is done or running in this process, and when the
        // live_user_test resource is true.
        if (ApplicationController.isPushCheckDone || resources.getBoolean(R.bool.live_user_test)) return
        // With no stored FCM token there is nothing to send, and the flag stays false so a later
        // resume tries again.
        val params = fcmTokenParams ?: return
        // The flag is set before the reply so that resumes during the request do not send it
        // twice. An error clears it again, which allows a retry.
        ApplicationController.isPushCheckDone = true
        val url = Constants.buildFeedUrlForRetrofit(this, R.string.baseGroupsPushRegistrationUrl, false)
        fcmViewModel.sendFCMTokenToServer(url, params).observe(this) { result ->
            if (result is NetworkResult.Success) {
                DataManager.getInstance().setBoolean("token", true)
            } else if (result is NetworkResult.Error) {
                ApplicationController.isPushCheckDone = false
            }
        }
    }

    private fun showGroups() {
        val query = binding.groupchatHeader.etGroupSearch.text.toString().trim()
        val leaders = groupDB.getGroups(Constants.GroupUID, "Leader")
        // The member list also takes the role "Member - Event Manager".
        val members = groupDB.getGroups(Constants.GroupUID, "Member", "Member - Event Manager")
        leaderAdapter.setGroups(leaders.filter { matches(it, query) })
        memberAdapter.setGroups(members.filter { matches(it, query) })
        binding.groupLeaderListRecycler.visibility = if (leaderAdapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.groupMemberListRecycler.visibility = if (memberAdapter.itemCount > 0) View.VISIBLE else View.GONE
        // The create-or-join block depends on the unfiltered lists, so a search with no match does
        // not bring it up.
        binding.layoutCreateJoin.visibility = if (leaders.isEmpty() && members.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun matches(group: GroupMember, query: String): Boolean {
        // The match ignores case and looks at the name or the group code, and an empty query
        // matches every group.
        return query.isEmpty() || group.name.orEmpty().contains(query, true) || group.groupIdentifier.orEmpty().contains(query, true)
    }

    /**
     * A value of "1" or "2" counts as closed, and any other value, null included, counts as open.
     */
    private fun isClosed(group: GroupMember) = group.isClosed == "1" || group.isClosed == "2"

    /** A group the user may post to: a leader's, or a member's where all may message. */
    private fun composeMessage() {
        val groups = ArrayList<GroupMember>()
        groups.addAll(groupDB.getGroups(Constants.GroupUID, "Leader").filter { !isClosed(it) })
        groups.addAll(groupDB.getGroups(Constants.GroupUID, "Member", "Member - Event Manager")
            .filter { !isClosed(it) && it.isDirectRepliesOn == "4" })
        if (groups.isEmpty()) {
            showToast("No groups found to post a message.")
            return
        }
        val intent = Intent(this, SelectGroupActivity::class.java)
        intent.putParcelableArrayListExtra("key_group", groups)
        intent.putExtra("key_new_msg_from", true)
        startActivity(intent)
    }

    private fun openGroup(group: GroupMember) {
        val intent = Intent(this, TabActivity::class.java)
        intent.putExtra("key_group_members", group)
        // As a notification does: a new group with no one else in it opens on the share tab.
        if (!DataManager.getInstance().getBoolean("cg-" + group.groupId, false) && group.membersCount <= 1) {
            // For example, a group whose cg- flag is not set and that has 0 or 1 members opens on
            // tab 4, while a set flag always opens the default tab.
            intent.putExtra("key_fragment", 4)
        }
        startActivity(intent)
    }

    private fun joinGroup(code: String) {
        val map = getDefaultParams()
        map["action"] = "join"
        map["uid"] = Constants.GroupUID
        map["gi"] = code
        map["token"] = FeedSecurity.getToken()
        groupsViewModel.requestJoinGroup(map)
    }

    private fun showClosedGroupOptions(group: GroupMember) {
        val builder = AlertDialog.Builder(this)
            .setMessage("This group is closed.")
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .setNeutralButton("Hide") { _, _ -> hideGroup(group) }
        // Only a leader, matched in any case, gets Reopen, and every user gets Hide and Cancel.
        if (group.roleLabel.equals("leader", true)) {
            builder.setPositiveButton("Reopen") { _, _ ->
                reopenedGroupId = group.groupId
                // The id is stored before the request so that the reply handler can post the
                // reopen message to this group.
                groupsViewModel.reopenGroup(group.groupId)
            }
        }
        builder.create().show()
    }

    private fun hideGroup(group: GroupMember) {
        hiddenGroupId = group.groupId
        val map = getDefaultParams()
        map["action"] = "grouphide"
        map["uid"] = Constants.GroupUID
        map["gid"] = group.groupId
        map["token"] = FeedSecurity.getToken()
        groupsViewModel.hideGroupRequest(map)
    }

    /** The group's members are told in a message, as the settings screen does when reopening. */
    private fun postReopenMessage(groupId: String) {
        val params = HashMap<String, String>()
        // This map is built from scratch, not from the default parameters, and it carries the
        // instance name under i.
        params["i"] = getString(R.string.instanceName)
        params["uid"] = Constants.GroupUID
        params["gid"] = groupId
        params["tz"] = TimeZone.getDefault().id
        params["iso"] = "0"
        params["idm"] = "0"
        params["mat"] = "a"
        params["ms"] = "This group has been reopened."
        params["st"] = ""
        params["imp"] = "0"
        params["mute"] = "1"
        params["token"] = FeedSecurity.getToken()
        messageViewModel.createGroupReopenMessage(params)
    }

    private fun bindRow(row: CommonGroupRowBinding, group: GroupMember) {
        row.groupchatRowTitle.text = group.name
        ImageUtils.loadGroupCircleImage(row.ivAvatar, group.icon, Constants.minProfile)
        // In the subtitle a pending invitation takes priority over a role offer, and a role offer
        // over a closed group.
        val invitePending = group.easyMemberStatus == 1
        val rolePending = group.isUpdateRole == "1"
        val closed = isClosed(group)
        row.groupchatRowSubTitle.text = when {
            invitePending -> group.memberPendingText
            rolePending -> group.rolePendingText
            closed -> "This group is closed."
            else -> "Group Code: ${group.groupIdentifier}"
        }
        // Accept and Decline are shown only for a pending invitation or role offer, and their
        // listeners pick the request by that same state.
        val answerVisibility = if (invitePending || rolePending) View.VISIBLE else View.GONE
        row.tvAccept.visibility = answerVisibility
        row.tvDecline.visibility = answerVisibility
        // An invitation is answered with act 1/2; a role offered by a leader is taken (l) or
        // declined, staying a member (m).
        row.tvAccept.setOnClickListener {
            if (invitePending) groupsViewModel.memberStatusChange(group.groupId, "1")
            else groupsViewModel.memberRoleUpdate(group.groupId, "l")
        }
        row.tvDecline.setOnClickListener {
            if (invitePending) groupsViewModel.memberStatusChange(group.groupId, "2")
            else groupsViewModel.memberRoleUpdate(group.groupId, "m")
        }
        row.groupchatRowClose.visibility = if (closed) View.VISIBLE else View.GONE
        row.groupchatRowClose.setOnClickListener { showClosedGroupOptions(group) }
        // The cache counts the messages already seen; the server's count seeds it.
        val unread = group.messagesCount - GroupDB.getUnreadCount(group.groupId, group.unreadCount, false)
        // For example, 12 messages with 9 counted by GroupDB shows 3. A result of 0 or less hides
        // the badge, and so does a pending invitation.
        row.tvMessageCount.text = unread.toString()
        row.tvMessageCount.visibility = if (unread > 0 && !invitePending) View.VISIBLE else View.GONE
        // A row with a pending invitation opens nothing until the invitation is answered.
        row.groupItem.setOnClickListener { if (!invitePending) openGroup(group) }
    }

    /**
     * Its list is replaced whole by setGroups, which redraws every row.
     */
    private inner class GroupAdapter : RecyclerView.Adapter<GroupAdapter.RowHolder>() {
        private var groups: List<GroupMember> = emptyList()

        inner class RowHolder(val row: CommonGroupRowBinding) : RecyclerView.ViewHolder(row.root)

        fun setGroups(groups: List<GroupMember>) {
            this.groups = groups
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            return RowHolder(CommonGroupRowBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount() = groups.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            bindRow(holder.row, groups[position])
        }
    }
}
