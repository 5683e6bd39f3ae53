/*
 * Shows one group's member list as a Fragment. getGroupMembers asks the view model for members,
 * and each reply with rc 0 triggers a second request that merges ad rows. That second result
 * becomes allMembers, and filterMembers passes it to MemberListAdapter. The search text, the
 * stored sort key and the See All toggle decide which rows the adapter shows, while
 * MembersSwipeHelper gives leaders a swipe-to-remove button. A background service (through a
 * ResultReceiver) and a broadcast receiver feed group updates and badge counts back in. A
 * main-looper Handler polls for a maintenance notice while the fragment is started.
 */
package com.mirivex.groupchat.ui.fragments

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextUtils.isEmpty
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.content.res.Resources
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.RetrofitClient.MaintenanceClient
import com.mirivex.groupchat.api.MaintenanceApi
import com.mirivex.groupchat.listeners.OnMemberRoleChangeListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.services.BackgroundUpdateIntentService
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.member.BlockedMemberActivity
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity
import com.mirivex.groupchat.ui.activities.member.MemberSortOrderActivity
import com.mirivex.groupchat.ui.activities.member.PendingMembersActivity
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity
import com.mirivex.groupchat.ui.activities.user.EditNonSPUserActivity
import com.mirivex.groupchat.ui.custom.SimpleDividerItemDecoration
import com.mirivex.groupchat.ui.extension.hideKeyboard
import com.mirivex.groupchat.ui.extension.toast
import com.mirivex.groupchat.utilities.AdsInfoUtils
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.Constants.GroupUID
import com.mirivex.groupchat.utilities.CustomAlertDialog
import com.mirivex.groupchat.utilities.CustomOkDialogListener
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.mirivex.groupchat.utilities.Utils.dipConverter
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatMemberOptionsLayoutBinding
import com.zalledor.app.databinding.GroupchatMembersBinding
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MembersFragment : Fragment(), OnMemberRoleChangeListener,
    View.OnClickListener {
    /**
     * Set in onCreateView and read by nearly every UI method here, so those methods rely on the
     * view having been created first.
     */
    private lateinit var binding: GroupchatMembersBinding
    /**
     * Assigned in onAttach; dialogs, popups, drawables and service intents are all built from it.
     */
    lateinit var mContext: Context
    private var mActivity: Activity? = null
    private var memberListAdapter: MemberListAdapter? = null
    private var groupMember: GroupMember? = null
    /**
     * Created in onCreate with the main-looper handler and sent with every background service
     * intent, so its onReceiveResult calls run on the main thread.
     */
    private lateinit var mResultReceiver: BackgroundUpdateResultReceiver
    /**
     * Full list from the last memberLiveData success, ad rows included. Filtering, the footer
     * count and the empty-state check all derive from this list rather than from what the adapter
     * currently shows.
     */
    private var allMembers: List<Members> = emptyList()
    /**
     * Set to true when a member screen returns or a role change is reported. This makes
     * loadInitialData fetch from the server instead of reusing allMembers.
     */
    private var isMemberRoleChange = false
    private var isReceiverRegistered = false
    private lateinit var adView: AdView
    /**
     * Picks the loading indicator: 0 uses progressBar, 1 uses the swipe-refresh spinner.
     * hideProgress sets it back to 0 after one load.
     */
    private var progressType = 0
    /**
     * Written just before memberInfoLauncher.launch, so the shared result callback can tell which
     * tap opened the screen: 200 for an avatar tap, REQUEST_MEMBER_INFO_UPDATE for a row tap.
     */
    private var requestCode = 0
    /**
     * Refreshed from DataManager each time the options popup opens. updateBadgeCounts is the code
     * that stores these counts.
     */
    private var unApproveMemberCount = 0
    private var blockedMemberCount = 0
    /**
     * True when the last pending-invite action was Resend. Only then does a successful
     * resendJoinRequest reply show the confirmation alert.
     */
    private var requestResent = true
    /**
     * Holds the maintenance popup on screen, so a new notice can replace it and onDestroyView can
     * dismiss it.
     */
    private var maintenancePopup: PopupWindow? = null

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    @Inject
    lateinit var memberListViewModel: MemberListViewModel
    /**
     * Both launchers are registered in onCreate. The Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private lateinit var memberInfoLauncher: ActivityResultLauncher<Intent>
    private lateinit var sortingBlockedPendingLauncher: ActivityResultLauncher<Intent>
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both view models are set before any lifecycle
        // method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        mActivity = activity
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 added the typed getParcelable overload; older releases only have the untyped,
            // deprecated one.
            groupMember = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("key_group_members", GroupMember::class.java)
            } else {
                it.getParcelable("key_group_members")
            }
        }
        // This callback ignores resultCode and branches only on the requestCode field, so the tap
        // that launched the screen decides what happens on return.
        memberInfoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (requestCode == 200) {
                // After an avatar-opened screen, a returned group_code replaces groupIdentifier.
                // For example, "abc" becomes the code matched by the new_member broadcast
                // receiver.
                result.data?.getStringExtra("group_code")
                    ?.let { newGroupCode ->
                        groupMember?.apply {
                            groupIdentifier = newGroupCode
                        }
                    }
            } else if (requestCode == REQUEST_MEMBER_INFO_UPDATE) {
                // After a row-opened member screen, the list is refetched and the role-change flag
                // forces later resumes to refetch as well.
                getGroupMembers(true)
                isMemberRoleChange = true
            }
        }
        sortingBlockedPendingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringExtra("sorting")?.let {
                        // The sort key is stored per group as "<groupId>_sorting". filterMembers,
                        // row binding, getGroupMembers and the service intent all read it back.
                        DataManager.getInstance().setString("${groupMember?.groupId}_sorting", it)
                    }
                    getGroupMembers(true)
                }
            }
        // The handler property is initialised when the fragment is constructed, so it already
        // exists here even though it is declared further down.
        mResultReceiver = BackgroundUpdateResultReceiver(handler)
        // Maintenance polling is started here and again in onStart. It is removed in onStop and
        // onDestroy.
        handler.post(fetchAppMaintenanceRunnable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GroupchatMembersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews creates the adapter first, because the listeners and observers set up next
        // call into it.
        initViews()
        setupListeners()
        setupObservers()

        // The banner view is created only when ads are enabled for this group. loadAds and the
        // adapter's ad rows both use it.
        if (AdsInfoUtils.isAdsEnableForMembers(groupMember)) {
            adView = AdView(mContext)
            adView.adUnitId =
                "YOUR_AD_UNIT_ID"
            adView.setAdSize(AdSize.BANNER)
        }

    }

    private fun initViews() {
        // Both start hidden: the progress bar until a load begins, and the delete bar until select
        // mode is turned on.
        binding.progressBar.visibility = View.GONE
        binding.layoutDeleteMembers.visibility = View.GONE
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(mContext, R.color.orange),
            ContextCompat.getColor(mContext, R.color.green),
            ContextCompat.getColor(mContext, R.color.blue)
        )

        binding.rvMembers.layoutManager = LinearLayoutManager(mContext)
        // The boolean passed to SimpleDividerItemDecoration is its own flag; its effect is defined
        // in that class.
        binding.rvMembers.addItemDecoration(
            SimpleDividerItemDecoration(
                mContext,
                false
            )
        )
        memberListAdapter = MemberListAdapter()
        binding.rvMembers.adapter = memberListAdapter

        // Only the Pending label on a row calls this listener, which opens the resend or withdraw
        // dialog for that member.
        memberListAdapter?.setOnClickListener(object :
            ItemClickListener {
            override fun onItemClick(members: Members?) {
                members?.let { showResendRetryDialog(it) }
            }
        })

        // Only leaders can swipe, and never on their own row or on ad rows. The same checks appear
        // in isItemSwipeable and instantiateUnderlayButton.
        object :
            MembersSwipeHelper(mContext) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder?,
                underlayButtons: MutableList<UnderlayButton>?
            ) {
                // onChildDraw calls this the first time a row is swiped after the buffer is
                // cleared. A row that fails the checks gets an empty button list, so no buttons
                // are drawn.
                viewHolder?.let { holder ->
                    val adapterPosition = holder.bindingAdapterPosition
                    memberListAdapter?.getMemberAtPosition(adapterPosition)?.let { member ->
                        if (groupMember?.roleLabel.equals(
                                "Leader",
                                ignoreCase = true
                            ) && member.userId != GroupUID && !member.isAds
                        ) {
                            underlayButtons?.apply {
                                add(
                                    UnderlayButton(
                                        "Remove", Color.parseColor("#FFFF3333")
                                    ) { pos ->
                                        memberListAdapter?.getMemberAtPosition(pos)?.let {
                                            confirmDeleteMember(
                                                it.userId ?: ""
                                            )
                                        }
                                    })
                            }
                        }
                    }
                }
            }

            // Returning false makes onSwiped restore the row and onChildDraw draw it with no
            // horizontal offset.
            override fun isItemSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean {
                val pos = viewHolder.bindingAdapterPosition
                val member = memberListAdapter?.getMemberAtPosition(pos)
                return member != null && member.userId != GroupUID && groupMember?.roleLabel.equals(
                    "Leader",
                    ignoreCase = true
                ) && !member.isAds
            }
        }.attachToRecyclerView(binding.rvMembers)
    }

    private fun setupListeners() {
        binding.tvInviteMembers.setOnClickListener(this)
        binding.ivMemberOptions.setOnClickListener { showMemberOptions() }
        binding.ivMemberSearch.setOnClickListener {
            // Search and invite bars take turns in the same space; opening search hides the invite
            // bar.
            binding.lvMemberSearch.visibility = View.VISIBLE
            binding.lvInvite.visibility = View.GONE

        }
        binding.tvCancelSearch.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty query, so the list returns to
            // its unsearched, possibly limited form.
            binding.etMemberSearch.setText("")
            binding.etMemberSearch.hideKeyboard()
            binding.lvMemberSearch.visibility = View.GONE
            binding.lvInvite.visibility = View.VISIBLE
        }

        binding.tvSearchCancel.setOnClickListener {
            // Unlike tvCancelSearch, this only clears the query; the search bar stays open.
            binding.etMemberSearch.setText("")
            binding.etMemberSearch.hideKeyboard()
        }

        binding.etMemberSearch.setOnEditorActionListener { _,
                                                           actionId,
                                                           _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etMemberSearch.hideKeyboard()
                true
            } else false
        }

        binding.etMemberSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the programmatic setText("") calls above.
                filterMembers(s?.toString() ?: "")
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Switches the next load to the swipe spinner; hideProgress switches back.
            progressType = 1  // Use the swipe refresh indicator
            getGroupMembers(true)  // Fetch fresh data
        }
        binding.tvAddMember.setOnClickListener {
            // An isClosed value of "1" or "2" blocks invitations and shows the closed-group alert.
            // Any other value, including null, opens the invite screen.
            if (groupMember?.isClosed == "1" || groupMember?.isClosed == "2") showDirectMessageAlert()
            else navigateToMembersInviteFragment()
        }

        // The delete and cancel buttons inside the delete bar use the fragment's onClick, which
        // matches them by view id.
        binding.layoutDeleteMembers.findViewById<View>(R.id.tv_delete_members)
            .setOnClickListener(this)
        binding.layoutDeleteMembers.findViewById<View>(R.id.tv_delete_cancel)
            .setOnClickListener(this)
    }

    private fun setupObservers() {
        // This is the last stage of a load. Its data is the member list with ad rows already
        // merged, and it replaces allMembers.
        memberListViewModel.memberLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Loading -> showProgress()

                is NetworkResult.Success -> {
                    hideProgress()
                    it.data?.let { list ->
                        allMembers = list as? ArrayList<Members> ?: emptyList()
                        // Refiltering with the current query keeps an active search applied after
                        // a refresh.
                        filterMembers(binding.etMemberSearch.text.toString())
                        // A full rebind follows the diff that setData already dispatched, so every
                        // visible row picks up the current sort order and select mode.
                        memberListAdapter?.notifyDataSetChanged()
                    }
                }

                is NetworkResult.Error -> hideProgress()
            }
        }

        // This is the first stage of a load: the raw server list, with badge counts and a server
        // timestamp.
        memberListViewModel.memberListLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Loading -> {
                    showProgress()
                }

                is NetworkResult.Success -> {
                    hideProgress()
                    // Each successful reply also starts a type 2 background update, whose result
                    // comes back through BackgroundUpdateResultReceiver.
                    startBackgroundUpdateService(2)
                    result.data?.let {
                        if (it.rc == 0) {
                            // The members are stored in GroupDB before the ad-merged list is
                            // requested.
                            it.members?.let { GroupDB.getInstance().addMembers(it) }
                            groupMember?.groupId?.let { it1 ->
                                DataManager.getInstance()
                                    .setString("key_members_server_timestamp-$it1", it.server_timestamp.toString())
                            }
                            updateBadgeCounts(it)
                            // Asks for the ad-merged list. The answer arrives through
                            // memberLiveData above, which is what actually updates the screen.
                            memberListViewModel.getMemberListWithAds(
                                groupMember!!
                            )
                        } else {
                            // A non-zero rc shows the server's rm text and leaves the current list
                            // unchanged.
                            context?.toast(it.rm)
                        }
                    }
                }

                is NetworkResult.Error -> {
                    hideProgress()
                    val sorting = DataManager.getInstance()
                        .getString("${groupMember?.groupId}_sorting")
                    if (sorting.isNullOrEmpty() && sorting == "FL") {
                        DataManager.getInstance()
                            .setString("${groupMember?.groupId}_sorting", "LF")
                    } else if (sorting.isNullOrEmpty() && sorting == "LF") {
                        DataManager.getInstance()
                            .setString("${groupMember?.groupId}_sorting", "FL")
                    }
                    Timber.e("Error fetching group members: ${result.message}")
                    // The generic toast is shown after the cause is logged, whatever the error
                    // message was.
                    context?.toast("Something went wrong, try later.")
                }
            }
        }

        groupsViewModel.groupListLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Loading -> {
                    showProgress()
                }

                is NetworkResult.Success -> {
                    hideProgress()
                    result.data?.let {
                        if (it.rc == 0) {
                            // A successful group-list reply only re-evaluates empty versus filled
                            // layout from the current allMembers.
                            updateUiVisibilityBasedOnMembers()
                        } else {
                            Timber.d(it.rm)
                        }
                    }
                }

                is NetworkResult.Error -> {
                    hideProgress()
                    Timber.e("Error Occurred when calling for group list: ${result.message}")
                }
            }
        }
        groupsViewModel.resendJoinRequestLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Loading -> {
                    showProgress()
                }

                is NetworkResult.Success -> {
                    hideProgress()
                    val data = result.data
                    if (data != null && data.rc == 0) {
                        // Withdraw skips the alert, but both actions refresh the list so the row's
                        // Pending state updates.
                        if (requestResent) {
                            val rootView = binding.root
                            CustomAlertDialog.customAlertDialog(
                                mContext,
                                rootView,
                                "Your invitation has been sent.",
                                "Ok",
                                object : CustomOkDialogListener {
                                    override fun onPositiveButtonClick() {}
                                }
                            )
                        }
                        getGroupMembers(true)
                    } else {
                        // A null response or a non-zero rc shows the server message, or an empty
                        // toast when there is none.
                        context?.toast(data?.rm ?: "")
                    }
                }

                is NetworkResult.Error -> {
                    hideProgress()
                    // Falls back to the string resource noNetworkErrorMessage when the error has
                    // no message.
                    context?.toast(result.message ?: getString(R.string.noNetworkErrorMessage))
                }
            }
        }

        groupsViewModel.deleteUserResult.observe(viewLifecycleOwner,
            Observer {
                when (it) {
                    is NetworkResult.Loading -> {
                        // Deletion always uses the plain progress bar, whatever progressType is
                        // set to.
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is NetworkResult.Success -> {
                        binding.progressBar.visibility = View.GONE
                        val resp = it.data
                        if (resp != null && resp.rc == 0) {
                            context?.toast("Member Deleted")
                            // Refetches with getAll true after one member or all members are
                            // removed.
                            getGroupMembers(true)
                        } else context?.toast(resp?.rm ?: "")
                    }

                    is NetworkResult.Error -> {
                        binding.progressBar.visibility = View.GONE
                        context?.toast(it.message ?: "Oops! Something went wrong.")
                    }
                }
            })
    }

    private fun updateBadgeCounts(membersListResponse: MembersList) {
        // Builds a fresh badge set from the reply and pushes it to the members tab badge in
        // TabActivity.
        val badgeCount = TabActivity.BadgeCount().apply {
            this.eventCount = membersListResponse.eventsCount
            this.messageCount = membersListResponse.messagesCount
            this.photosCount = membersListResponse.photosCount
            this.membersCount = membersListResponse.membersCount
        }
        DataManager.getInstance()
            .setInt(
                groupMember?.groupId + "_blockedMembersCount",
                membersListResponse.blockedMembersCount
            )
        DataManager.getInstance()
            .setInt(
                groupMember?.groupId + "_unApproveMemberCount",
                membersListResponse.unApproveMemberCount
            )
        TabActivity.updateBadgeCounts(activity, badgeCount, R.id.tv_members_badge_count)
    }

    /**
     * Ad rows always pass the filter, so they stay in the list during a search.
     */
    fun filterMembers(query: String) {
        val filteredList = allMembers.filter { member ->
            if (member.isAds) {
                true
            } else {
                // The name is built in the same order the row shows, so matching follows the
                // stored sort key: "LF" puts the last name first, and any other value puts the
                // first name first.
                val memberName = when (DataManager.getInstance()
                    .getString("${groupMember?.groupId}_sorting")) {
                    "FL" -> "${member.firstName} ${member.lastName}"
                    "LF" -> "${member.lastName} ${member.firstName}"
                    else -> "${member.firstName} ${member.lastName}"
                }.lowercase(Locale.getDefault()).trim()
                // Both sides are lowercased and trimmed. For example, the query " ann " matches
                // "joanne smith". An empty query matches every member.
                memberName.contains(query.lowercase(Locale.getDefault()).trim(), ignoreCase = true)

            }
        }
        // Only a non-blank query counts as a search. A blank query lets the 50-row limit apply
        // again unless See All is on.
        memberListAdapter?.setData(filteredList, isSearchActive = query.isNotBlank())
        // The footer depends on the adapter's isSearching flag, which setData has just updated.
        initFooterBottom()
    }

    private fun showMemberOptions() {
        val popupBinding =
            GroupchatMemberOptionsLayoutBinding.inflate(LayoutInflater.from(mContext))
        // -1 is MATCH_PARENT for both sides, so the popup covers the screen and its backdrop view
        // can catch outside taps.
        val popupWindow = PopupWindow(popupBinding.root, -1, -1)
        popupWindow.elevation = 8F
        popupWindow.showAtLocation(
            binding.ivMemberOptions, Gravity.TOP,
            0,
            0
        )
        // Counts come from the values updateBadgeCounts last stored, not from a new request, so
        // they can lag behind the server.
        unApproveMemberCount = DataManager.getInstance()
            .getInt("${groupMember?.groupId}_unApproveMemberCount")
        blockedMemberCount =
            DataManager.getInstance().getInt("${groupMember?.groupId}_blockedMembersCount")
        // Leaders see the pending and blocked entries only when their count is above zero. The
        // background drawable variant matches how many optional rows are shown; everyone else gets
        // the shortest form.
        if (groupMember?.roleLabel.equals("Leader", ignoreCase = true)) {
            if (unApproveMemberCount > 0 && blockedMemberCount > 0) {
                popupBinding.viewDivider1.visibility = View.VISIBLE
                popupBinding.lvPendingApproval.visibility = View.VISIBLE
                popupBinding.viewDivider2.visibility = View.VISIBLE
                popupBinding.tvBlockedMembers.visibility = View.VISIBLE
                popupBinding.memberOptionPopup.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.member_option_popup)
            } else if (unApproveMemberCount > 0) {
                popupBinding.viewDivider1.visibility = View.VISIBLE
                popupBinding.lvPendingApproval.visibility = View.VISIBLE
                popupBinding.viewDivider2.visibility = View.GONE
                popupBinding.tvBlockedMembers.visibility = View.GONE
                popupBinding.memberOptionPopup.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.member_option_popup_2)
            } else if (blockedMemberCount > 0) {
                popupBinding.viewDivider1.visibility = View.GONE
                popupBinding.lvPendingApproval.visibility = View.GONE
                popupBinding.viewDivider2.visibility = View.VISIBLE
                popupBinding.tvBlockedMembers.visibility = View.VISIBLE
                popupBinding.memberOptionPopup.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.member_option_popup_2)
            } else {
                popupBinding.viewDivider1.visibility = View.GONE
                popupBinding.lvPendingApproval.visibility = View.GONE
                popupBinding.viewDivider2.visibility = View.GONE
                popupBinding.tvBlockedMembers.visibility = View.GONE
                popupBinding.memberOptionPopup.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.member_option_popup_1)
            }
        } else {
            popupBinding.viewDivider1.visibility = View.GONE
            popupBinding.lvPendingApproval.visibility = View.GONE
            popupBinding.viewDivider2.visibility = View.GONE
            popupBinding.tvBlockedMembers.visibility = View.GONE
            popupBinding.memberOptionPopup.background =
                AppCompatResources.getDrawable(mContext, R.drawable.member_option_popup_1)
        }
        // Tapping the full-screen backdrop dismisses the popup.
        popupBinding.view.setOnClickListener { popupWindow.dismiss() }
        popupBinding.tvSortOrder.setOnClickListener {
            val intent = Intent(mContext, MemberSortOrderActivity::class.java)
            intent.putExtra("key_group_members", groupMember)
            // The sort screen returns its choice in the sorting extra, which the shared launcher
            // stores before refetching.
            sortingBlockedPendingLauncher.launch(intent)
            popupWindow.dismiss()
        }
        // The badge shows the pending count and is visible only when the count is above zero;
        // tapping it also opens the pending screen.
        popupBinding.badgePendingApproval.text = unApproveMemberCount.toString()
        popupBinding.badgePendingApproval.visibility =
            if (unApproveMemberCount > 0) View.VISIBLE else View.GONE
        popupBinding.badgePendingApproval.setOnClickListener {
            navigateToPendingMembersActivity()
            popupWindow.dismiss()
        }
        popupBinding.tvPendingApproval.setOnClickListener {
            navigateToPendingMembersActivity()
            popupWindow.dismiss()
        }
        popupBinding.tvBlockedMembers.setOnClickListener {
            navigateToBlockedMembersActivity()
            popupWindow.dismiss()
        }
    }

    private fun navigateToPendingMembersActivity() {
        val intent = Intent(mContext, PendingMembersActivity::class.java)
        intent.putExtra("key_group_members", groupMember)
        // Pending and blocked screens share the launcher, so a RESULT_OK return refetches the list
        // with the current sort key.
        sortingBlockedPendingLauncher.launch(intent)
    }

    private fun navigateToBlockedMembersActivity() {
        val intent = Intent(mContext, BlockedMemberActivity::class.java)
        intent.putExtra("key_group_members", groupMember)
        sortingBlockedPendingLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // Listens for new_member broadcasts only while resumed; onPause unregisters.
        val filter = IntentFilter("new_member")
        this.activity?.let {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
            ContextCompat.registerReceiver(
                it,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        isReceiverRegistered = true
        // Without a groupIdentifier nothing loads and only the error toast appears.
        groupMember?.groupIdentifier?.let { groupCode ->
            ApplicationController.membersGroupId = groupCode
            memberListViewModel.getMemberListWithAds(
                groupMember!!
            )
            // Ads load only under the same check that created adView in onViewCreated.
            if (AdsInfoUtils.isAdsEnableForMembers(groupMember)) loadAds()
            loadInitialData()
            // Every resume leaves select mode, which also hides the delete bar and restores the
            // invite bar.
            memberListAdapter?.let { it.modeSelect = false }
        } ?: run { context?.toast("Something went wrong. Try later.") }

    }

    private fun loadAds() {
        // Each call requests a new ad for the single shared banner view that the adapter moves
        // between ad rows.
        adView.loadAd(AdRequest.Builder().build())
        adView.adListener = LoadAdsListener()
    }

    override fun onPause() {
        super.onPause()
        // Only unregister if it was successfully registered in onResume()
        if (isReceiverRegistered) {
            // The flag stops a second unregister, which Android rejects for a receiver that is not
            // registered.
            requireActivity().unregisterReceiver(receiver)
            isReceiverRegistered = false
        }
        ApplicationController.membersGroupId = null
        // Stops a spinner that is still running so it does not show when the fragment returns.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.destroyDrawingCache()
        binding.swipeRefreshLayout.clearAnimation()
    }

    private fun loadInitialData() {
        when {
            // Cached members are reused when nothing has changed. The two background updates
            // (types 6 and 2) then bring in badge counts and group data without a full fetch.
            allMembers.isNotEmpty() && !isMemberRoleChange -> {
                hideProgress()
                startBackgroundUpdateService(6)
                startBackgroundUpdateService(2)
                updateUiVisibilityBasedOnMembers()
            }

            // With no cache, or after a role change, the list is fetched only when the device is
            // online; otherwise just the toast is shown.
            Constants.isInternetAvailable() -> getGroupMembers(true)
            else -> context?.toast("No internet Connection.")
        }
    }

    /**
     * getAll is passed through to the view model unchanged; the receiver's type 6 path passes
     * false and every other caller passes true.
     */
    fun getGroupMembers(getAll: Boolean) {
        groupMember?.groupId?.let {
            GroupDB.getInstance().getGroupAdsInfo(it, GroupUID)
        }
        memberListViewModel.getGroupMembers(
            groupMember, getAll,
            DataManager.getInstance().getString("${groupMember?.groupId}_sorting")
        )
    }

    private fun getDefaultParams(): MutableMap<String, String> {
        // Base query parameters for the maintenance request; fetchAppMaintenance adds uid when a
        // user id exists.
        return ArrayMap<String, String>().apply {
            put("i", ApplicationController.getContext().getString(R.string.instanceName))
            put("v", ApplicationController.getContext().getString(R.string.coreVersion))
            put("a", "1")
        }
    }

    private fun fetchAppMaintenance() {
        // Runs on the IO dispatcher because call.execute blocks until the response arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val params = getDefaultParams()
                GroupUID?.let { params["uid"] = it }
                val call =
                    MaintenanceClient.getMaintenanceClient(mContext).create(MaintenanceApi::class.java)
                        .getMaintenance(params)
                val response = call.execute()
                // An unsuccessful response is logged and ends this poll; the runnable still
                // schedules the next one.
                if (!response.isSuccessful) {
                    Timber.d("Maintenance Data Error: %s", response.errorBody()?.string())
                    return@launch
                }
                // Only an entry whose maintenanceversion equals the fixed string and whose status
                // is "1" is shown. A missing body, missing list or no match ends the poll quietly.
                val mVersion = response.body()?.maintenance?.mversion?.find { entry ->
                    "9.53".equals(entry.maintenanceversion, ignoreCase = true) &&
                            entry.maintenancestatus.equals("1", ignoreCase = true)
                } ?: return@launch
                // The popup is built on the main thread because it touches views.
                withContext(Dispatchers.Main) {
                    showAppMaintenanceAlert(mVersion)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error fetching app maintenance")
            }
        }
    }

    fun showAppMaintenanceAlert(mVersion: Mversion?) {
        // Skips the notice while the host activity is finishing.
        if (activity != null && requireActivity().isFinishing) return
        if (mVersion == null) return
        try {
            val popupView =
                LayoutInflater.from(mContext).inflate(R.layout.layout_popup_maintenance, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val padding = dipConverter(mContext, 10f)
            popupView.setPadding(padding, 0, padding, padding)
            // An alpha of 127 out of 255 makes the popup background about half transparent.
            popupView.background.alpha = 127
            val webView: WebView = popupView.findViewById(R.id.webView)
            webView.settings.loadsImagesAutomatically = true
            webView.settings.useWideViewPort = true
            webView.settings.javaScriptEnabled = true
            // Without a url, the title and message are shown as inline HTML joined by a line
            // break. With a url, that page is loaded instead.
            if (mVersion.url.isNullOrEmpty()) {
                webView.loadData(
                    mVersion.title + "<br/>" + mVersion.message,
                    "text/html",
                    "utf-8"
                )
            } else {
                // A scale of 1 percent together with useWideViewPort makes the page open fully
                // zoomed out.
                webView.setInitialScale(1)
                webView.loadUrl(mVersion.url)
            }

            // Any earlier notice is dismissed first, so at most one maintenance popup is shown.
            maintenancePopup?.dismiss()
            maintenancePopup = popupWindow
            popupWindow.showAtLocation(binding.swipeRefreshLayout, Gravity.TOP, 0, 0)
        } catch (e: Exception) {
            Timber.e(e, "Error showing app maintenance alert")
        }
    }

    fun updateUiVisibilityBasedOnMembers() {
        // Ad rows are ignored, so a list that holds only ads still counts as empty.
        val isListEmpty = allMembers.filterNot { it.isAds }.isEmpty()
        if (!isListEmpty) {
            binding.apply {
                viewDivider.visibility = View.VISIBLE
                viewDividerBottom.visibility = View.VISIBLE
                layoutMemberContent.visibility = View.GONE
                rvMembers.visibility = View.VISIBLE
                fvLayoutInvite.visibility = View.VISIBLE
                lvInvite.visibility = View.VISIBLE
                lvMemberSearch.visibility = View.GONE
                tvAddMember.visibility = View.GONE
            }
            // Shows the full list through setData, keeping the search flag in step with the
            // current query text.
            memberListAdapter?.setData(allMembers, binding.etMemberSearch.text.isNotBlank())
            initFooterBottom()
        } else {
            binding.apply {
                viewDivider.visibility = View.GONE
                viewDividerBottom.visibility = View.GONE
                layoutMemberContent.visibility = View.VISIBLE
                rvMembers.visibility = View.GONE
                fvLayoutInvite.visibility = View.GONE
                lvInvite.visibility = View.GONE
                lvMemberSearch.visibility = View.GONE
                tvAddMember.visibility = View.VISIBLE
                // In the empty layout the add button becomes a wide blue button. Each side margin
                // is 35 dp doubled, for example 105 px times 2 = 210 px at density 3, and the
                // vertical margins are 20 raw pixels.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                    dipConverter(mContext, 35f) * 2, 20,
                    dipConverter(mContext, 35f) * 2, 20
                )
                tvAddMember.layoutParams = layoutParams
                tvAddMember.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )
                tvAddMember.setBackgroundResource(R.drawable.rectangle_blue)
                // The footer is hidden because the empty layout has no member count to show.
                memberFooterItem.root.visibility = View.GONE
            }
        }
        // Select mode hides the invite bar in both layouts, overriding the visibility set above.
        binding.fvLayoutInvite.visibility =
            if (memberListAdapter?.modeSelect == true) View.GONE else View.VISIBLE
    }

    private fun initFooterBottom() {
        // Counts only real members; the footer text never includes ad rows.
        val members = allMembers.filterNot { it.isAds } // Filter out ads
        val size = members.size
        val totalMembersText = binding.memberFooterItem.tvMemberCount
        val showMembers = binding.memberFooterItem.tvEditMembers
        val icRemove = binding.memberFooterItem.icRemove
        val padding = dipConverter(mContext, 10f)
        totalMembersText.setPadding(padding, padding, padding, padding)
        // The remove icon inside the footer is always hidden here.
        icRemove.visibility = View.GONE

        when {
            // Case: If searching is active, hide the footer.
            memberListAdapter?.isSearching == true -> {
                binding.memberFooterItem.root.visibility = View.GONE
                return
            }

            // Case: If searching is active and the RecyclerView is visible, show the member count.
            memberListAdapter?.isSearching == true && binding.rvMembers.visibility == View.VISIBLE
                -> {
                val displayedCount =
                    memberListAdapter?.currentDisplayedMembers?.count { !it.isAds } ?: 0
                totalMembersText.text = "  ${displayedCount} Members"
                totalMembersText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.members_text_count_color
                    )
                )
                totalMembersText.setOnClickListener(null)
                binding.memberFooterItem.root.visibility = View.VISIBLE
            }

            // Case: If the total members are within the limit, show the total count.
            size <= MAX_MEMBERS_TO_SHOW_INITIALLY && binding.rvMembers.visibility == View.VISIBLE
                -> {
                totalMembersText.text = "  ${size} Members"
                totalMembersText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.members_text_count_color
                    )
                )
                totalMembersText.setOnClickListener(null)
                binding.memberFooterItem.root.visibility = if (size > 0) View.VISIBLE else View.GONE
            }

            else -> {
                // Above the limit the text works as a toggle. With 75 members collapsed it reads
                // "75 Members (See All)"; expanded, it reads "Show Less".
                if (memberListAdapter?.showAllMembers == true && binding.rvMembers.visibility == View.VISIBLE) {
                    // Case: If show all members is enabled, show "Show Less".
                    totalMembersText.text = "  Show Less"
                    totalMembersText.setTextColor(ContextCompat.getColor(mContext, R.color.blue_btn))
                } else if (binding.rvMembers.visibility == View.VISIBLE) {
                    // Case: If not showing all members, show "See All".
                    totalMembersText.text = "  $size Members (See All)"
                    totalMembersText.setTextColor(ContextCompat.getColor(mContext, R.color.blue_btn))
                }

                // Toggle between the limited and the full list.
                totalMembersText.setOnClickListener {
                    // Flipping showAllMembers and refiltering makes setData drop or restore the
                    // 50-row limit, then calls this method again to relabel the footer.
                    if (memberListAdapter != null) {
                        memberListAdapter?.showAllMembers = !memberListAdapter?.showAllMembers!!
                    }
                    filterMembers(binding.etMemberSearch.text.toString())
                }
                binding.memberFooterItem.root.visibility = View.VISIBLE
            }
        }

        // Leaders get the edit option when members are listed.
        if (groupMember != null
            && groupMember!!.isLeader
            && binding.rvMembers.visibility == View.VISIBLE
            && size > 0
        ) {
            showMembers.visibility = View.VISIBLE
            showMembers.setOnClickListener {
                memberListAdapter?.modeSelect = true
            }
        } else {
            showMembers.visibility = View.GONE
        }
    }

    private fun showResendRetryDialog(member: Members) {
        // Skips the dialog while the host activity is finishing.
        if (activity != null && requireActivity().isFinishing) return
        val inflate: View = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_pending_invite_dialog, null)
        // Reset here so that Cancel cannot leave an old Withdraw value in place for the next
        // reply.
        requestResent = true
        val dialog = Dialog(mContext)
        dialog.setContentView(inflate)
        inflate.findViewById<TextView>(R.id.tvMemberName)
            .setText(member.firstName + " " + member.lastName)
        ImageUtils.loadCircleProfileImage(
            inflate.findViewById<ImageView>(R.id.iv_user_profile),
            member.getmPhoto(), member.firstName, member.lastName,
            member.userId, Constants.minProfile
        )
        val clickListener = View.OnClickListener {
            dialog.dismiss()
            // The dialog closes on any button, and Cancel sends no request.
            if (it.id == R.id.tvCancel) return@OnClickListener
            val params = ArrayMap<String, String>()
            params["a"] = "1"
            // The instance parameter here is a fixed literal, unlike deleteMember, which reads the
            // instanceName resource.
            params["i"] = "zalledor"
            if (GroupUID != null) params["uid"] = GroupUID!!
            val token = FeedSecurity.getToken()
            if (token != null) params["token"] = token
            params["gid"] = member.groupId ?: ""
            params["euid"] = member.userId ?: ""
            // action "1" resends the invitation and "2" withdraws it. The reply is handled by the
            // resendJoinRequestLiveData observer.
            params["action"] = if (it.id == R.id.tvResend) "1" else "2"

            requestResent = it.id == R.id.tvResend
            this.groupsViewModel.resendJoinRequest(params)
        }
        inflate.findViewById<View>(R.id.tvResend).setOnClickListener(clickListener)
        inflate.findViewById<View>(R.id.tvWithdraw).setOnClickListener(clickListener)
        inflate.findViewById<View>(R.id.tvCancel).setOnClickListener(clickListener)
        val window = dialog.window
        if (window != null) {
            // The transparent window background lets the inflated layout's own shape show through.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.show()
    }


    inner class BackgroundUpdateResultReceiver(handler: Handler?) :
        ResultReceiver(handler) {
        /**
         * Only resultCode 0 is handled. key_update_type selects the branch, and a missing type
         * reads as -1 and is ignored.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            if (resultCode == 0) {
                when (resultData.getInt("key_update_type", -1)) {
                    2 -> {
                        // Type 2 returns an updated group. It replaces groupMember, is saved to
                        // GroupDB when a user id exists, and re-runs the empty-state check.
                        val updatedGroup: GroupMember? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                resultData.getParcelable(
                                    "key_group_members",
                                    GroupMember::class.java
                                )
                            } else resultData.getParcelable("key_group_members")
                        if (updatedGroup != null) {
                            groupMember = updatedGroup
                            // This flag is set for ApplicationController; its readers are outside
                            // this class.
                            ApplicationController.isGroupUpdated = true
                            GroupUID?.let { GroupDB.getInstance().addGroup(it, groupMember!!) }
                            updateUiVisibilityBasedOnMembers()
                        }
                    }

                    6 -> {
                        // Type 6 updates badges only when msgCount is present; other missing
                        // counts read as 0.
                        if (resultData.containsKey("msgCount")) {
                            TabActivity.badgeCount = TabActivity.BadgeCount().apply {
                                this.eventCount = resultData.getInt("eCount")
                                this.messageCount = resultData.getInt("msgCount")
                                this.photosCount = resultData.getInt("pCount")
                                this.membersCount = resultData.getInt("mbrCount")
                            }
                            TabActivity.updateBadgeCounts(
                                activity, TabActivity.badgeCount!!,
                                R.id.tv_members_badge_count
                            )
                        }
                        // Type 6 always ends with a fetch using getAll false, even when no counts
                        // were sent.
                        getGroupMembers(false)
                    }
                }
            }
        }
    }

    /**
     * requestType chooses the update kind, and the same value returns as key_update_type in
     * onReceiveResult. Any failure to start the service is only logged.
     */
    fun startBackgroundUpdateService(requestType: Int) {
        try {
            val updateMemberService = Intent(mContext, BackgroundUpdateIntentService::class.java)
            updateMemberService.putExtra("key_update_type", requestType)
            // The result receiver travels under this extra key, together with the group and its
            // stored sort key.
            updateMemberService.putExtra("androidx.multidex.RECEIVER", mResultReceiver)
            updateMemberService.putExtra("key_group_members", groupMember)
            updateMemberService.putExtra(
                "sorting",
                DataManager.getInstance().getString("${groupMember?.groupId}_sorting")
            )
            mContext.startService(updateMemberService)
        } catch (e: Exception) {
            Timber.e(e, "Error starting BackgroundUpdateIntentService")
        }
    }

    /**
     * Reacts only to new_member broadcasts whose gid matches this group's identifier, ignoring
     * case.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (groupMember?.groupIdentifier.equals(
                    intent.getStringExtra("gid"),
                    ignoreCase = true
                )
            ) {
                // Bumps the group's unread count, then refreshes both the group (type 2) and the
                // member list.
                groupMember?.setUnreadCount(groupMember!!.unreadCount + 1)
                startBackgroundUpdateService(2)
                getGroupMembers(true)
            }
        }
    }

    fun showProgress() {
        // The indicator shown depends on progressType at the moment of the call.
        if (progressType == 0) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    fun hideProgress() {
        if (progressType == 0) {
            binding.progressBar.visibility = View.GONE
        } else {
            // Resetting here means one pull-to-refresh affects only the load it started.
            progressType = 0  // Back to the default progress bar
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onButtonClicked(roleUpdate: String, groupId: String) {
        // The work moves to the IO dispatcher and straight back to Main, so the refetch always
        // runs on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // Only a role change in this fragment's group causes a refetch.
                if (groupMember?.groupId == groupId) {
                    isMemberRoleChange = true
                    getGroupMembers(true)
                }
            }
        }
    }

    /**
     * Main-looper handler used for maintenance polling and as the ResultReceiver's delivery
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val fetchAppMaintenanceRunnable = object : Runnable {
        override fun run() {
            fetchAppMaintenance()
            // Re-posts itself every 180000 ms: INTERVAL_FIFTEEN_MINUTES is 900000 ms, and 900000 /
            // 5 gives three minutes. The loop runs until callbacks are removed.
            handler.postDelayed(this, AlarmManager.INTERVAL_FIFTEEN_MINUTES / 5)
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing before posting keeps one polling chain even though onCreate posted the same
        // runnable moments earlier.
        handler.removeCallbacks(fetchAppMaintenanceRunnable)
        handler.post(fetchAppMaintenanceRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Polling stops while the fragment is not visible and restarts in onStart.
        handler.removeCallbacks(fetchAppMaintenanceRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check covers groups with ads disabled, where adView was never created.
        if (::adView.isInitialized) adView.destroy()
        // The popup is tied to the view hierarchy, so it is dismissed together with the view.
        maintenancePopup?.dismiss()
        maintenancePopup = null
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(fetchAppMaintenanceRunnable)
    }

    /**
     * A swipe-revealed button: onDraw records where it was painted and for which row, and onClick
     * compares a tap against that area.
     */
    class UnderlayButton(
        private val text: String,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var pos = 0
        private var clickRegion: RectF? = null
        /**
         * Returns false until the button has been drawn at least once, because clickRegion starts
         * null.
         */
        fun onClick(x: Float, y: Float): Boolean {
            clickRegion?.let {
                if (it.contains(x, y)) {
                    clickListener.onClick(pos)
                    return true
                }
            }
            return false
        }

        fun onDraw(c: Canvas, rect: RectF, pos: Int) {
            val p = Paint()

            // Draw background
            p.color = color
            p.style = Paint.Style.FILL
            c.drawRect(rect, p)

            // Draw Text
            p.color = Color.WHITE
            // Text size is 14 scaled by display density, for example 42 px at density 3.
            val fontSize = 14 * Resources.getSystem().displayMetrics.density
            p.textSize = fontSize

            val r = Rect()
            p.getTextBounds(text, 0, text.length, r)

            // Centers the text using its measured bounds. The r.left and r.bottom terms remove the
            // glyph offset from the drawing origin, so the text sits centered both ways.
            val x = rect.left + rect.width() / 2f - r.width() / 2f - r.left
            val y = rect.top + rect.height() / 2f + r.height() / 2f - r.bottom
            c.drawText(text, x, y, p)

            // The last drawn area and row become the tap target, so a click matches only what is
            // currently painted.
            clickRegion = rect
            this.pos = pos
        }
    }

    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    /**
     * Handles left swipes only (no drag). The row slides at most the total button width and leaves
     * those buttons painted in the gap.
     */
    abstract inner class MembersSwipeHelper(
        context: Context?
    ) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        private var gestureDetector: GestureDetector? = null
        /**
         * Position of the row left open, or -1 when none is open; the touch listener ignores
         * touches while it is -1.
         */
        private var swipedPos = -1
        /**
         * Passed to ItemTouchHelper as a fraction of row width. onSwiped raises it far above 1
         * after a swipe.
         */
        private var swipeThreshold = 0.5f
        /**
         * Button lists keyed by adapter position, built lazily in onChildDraw.
         */
        private val buttonsBuffer: MutableMap<Int, MutableList<UnderlayButton>>
        /**
         * Positions waiting to be redrawn closed; the subclass created in init refuses duplicates.
         */
        private val recoverQueue: Queue<Int>
        private var recyclerView: RecyclerView? = null
        var buttons: MutableList<UnderlayButton>? = null
        private val onTouchListener =
            View.OnTouchListener { _, event ->
                try {
                    if (swipedPos < 0) {
                        return@OnTouchListener false
                    }
                    // Raw screen coordinates are used because the row's bounds are taken with
                    // getGlobalVisibleRect, which is also in screen space.
                    val point = Point(event.rawX.toInt(), event.rawY.toInt())
                    val swipedViewHolder =
                        recyclerView?.findViewHolderForAdapterPosition(swipedPos)
                    val swipedItem = swipedViewHolder?.itemView
                    val rect = Rect()
                    swipedItem?.getGlobalVisibleRect(rect)
                    if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                        // Touches inside the open row's vertical band go to the tap detector. Any
                        // touch outside queues that row for closing and clears swipedPos.
                        if (rect.top < point.y && rect.bottom > point.y) {
                            gestureDetector?.onTouchEvent(event)
                        } else {
                            recoverQueue.add(swipedPos)
                            swipedPos = -1
                            recoverSwipedItem()
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error in onTouchListener for swipe helper")
                }
                // Always returns false, so the RecyclerView still scrolls and handles every touch
                // normally.
                false
            }

        abstract fun isItemSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean
        abstract fun instantiateUnderlayButton(
            viewHolder: RecyclerView.ViewHolder?,
            underlayButtons: MutableList<UnderlayButton>?
        )

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Dragging is disabled, so no move is ever accepted.
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val pos = viewHolder.bindingAdapterPosition
            // A position of -1 means the holder is no longer bound and the swipe is ignored.
            if (pos != -1) {
                if (isItemSwipeable(viewHolder)) {
                    // Opening a different row first queues the previously open one for closing.
                    if (swipedPos != pos) recoverQueue.add(swipedPos)
                    swipedPos = pos
                    buttons = buttonsBuffer[swipedPos]
                    if (buttons == null) {
                        buttons =
                            ArrayList()
                        buttonsBuffer[swipedPos] = buttons!!
                    }
                    // Clearing the buffer makes onChildDraw rebuild buttons for every row on its
                    // next draw, so they follow the current member list.
                    buttonsBuffer.clear()
                    //Extend swipe threshold to the point of button width
                    swipeThreshold = 0.5f * buttons!!.size * SWIPE_BUTTON_WIDTH_PX
                    recoverSwipedItem()
                } else {
                    // A non-swipeable row is redrawn so it returns to its resting position.
                    recyclerView?.adapter?.notifyItemChanged(pos)
                }
            }
        }

        override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
            return swipeThreshold
        }

        override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
            //min velocity to make recycle view able to detect a swipe (real users speed is
            // faster than this, just to make recycle view recognise swipe)
            return 0.1f * defaultValue
        }

        override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
            // Require a much faster fling before the item counts as swiped
            return 9.0f * defaultValue
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            var mDX = dX

            try {
                val pos =
                    viewHolder.bindingAdapterPosition
                // Unbound or non-swipeable rows are drawn with zero horizontal offset so they do
                // not slide.
                if (pos == -1) {
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        0f,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    return
                }
                val itemView = viewHolder.itemView
                if (!isItemSwipeable(viewHolder)) {
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        0f,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    return
                }
                // Buttons are drawn only during a left swipe; dX below 0 means the row is moving
                // left.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && mDX < 0) {
                    var buffer = buttonsBuffer[pos]
                    if (buffer == null) {
                        buffer =
                            ArrayList()
                        instantiateUnderlayButton(viewHolder, buffer)
                        buttonsBuffer[pos] = buffer
                    }
                    if (buffer.isNotEmpty()) {
                        // The finger offset is scaled so the row slides by the button width. For
                        // example, dX -1080 on a 1080 px row with one button becomes -1080 × 1 ×
                        // 300 / 1080 = -300.
                        mDX = mDX * buffer.size * SWIPE_BUTTON_WIDTH_PX / itemView.width
                        drawButtons(c, itemView, buffer, pos, mDX)
                    }
                }
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    mDX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            } catch (e: Exception) {
                Timber.e(e, "Error in onChildDraw for swipe helper")
            }
        }

        /**
         * Drains the queue and redraws each valid queued row so it closes; -1 entries are skipped.
         */
        @Synchronized
        private fun recoverSwipedItem() {
            while (!recoverQueue.isEmpty()) {
                val pos = recoverQueue.poll()
                if (pos != null && pos > -1) {
                    recyclerView?.adapter
                        ?.notifyItemChanged(pos)
                }
            }
        }

        private fun drawButtons(
            c: Canvas, itemView: View,
            buffer: List<UnderlayButton>, pos: Int, dX: Float
        ) {
            var right = itemView.right.toFloat()
            // The exposed gap is split evenly. With dX -300 and one button, that button fills the
            // 300 px to the left of the row's right edge.
            val dButtonWidth = -1 * dX / buffer.size
            for (button in buffer) {
                // Buttons are laid out from the right edge leftward, in list order.
                val left = right - dButtonWidth
                button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
                right = left
            }
        }

        fun attachToRecyclerView(recyclerView: RecyclerView?) {
            this.recyclerView = recyclerView
            // The touch listener handles taps on drawn buttons and closes open rows; the
            // ItemTouchHelper drives the swipe itself.
            this.recyclerView?.setOnTouchListener(onTouchListener)
            ItemTouchHelper(this).attachToRecyclerView(this.recyclerView)
        }

        init {
            buttons = ArrayList<UnderlayButton>() as MutableList<UnderlayButton>
            val gestureListener: GestureDetector.SimpleOnGestureListener =
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        // Stops at the first button that claims the tap; the event is always
                        // reported as consumed.
                        for (button in buttons ?: emptyList<UnderlayButton>()) {
                            if (button.onClick(e.x, e.y)) break
                        }
                        return true
                    }
                }
            gestureDetector = GestureDetector(context, gestureListener)

            // Queue that ignores positions already waiting to be recovered
            recoverQueue = object : LinkedList<Int>() {
                override fun add(element: Int): Boolean {
                    return if (contains(element)) false else super.add(element)
                }
            }
            buttonsBuffer = HashMap()
        }
    }

    /**
     * Shows currentDisplayedMembers, which setData derives from the list it receives using the
     * search flag, the See All toggle and the 50-member limit.
     */
    inner class MemberListAdapter : RecyclerView.Adapter<ViewHolder>() {
        var showAllMembers = false
        private var itemClickListener: ItemClickListener? = null
        private var isModeSelect = false
        /**
         * Today's date with the time stripped, made by formatting and re-parsing yyyy-MM-dd. It is
         * fixed when the adapter is created and compared with each member's joinedOn.
         */
        private val currentDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(Date())
            )
        var currentDisplayedMembers: List<Members> = emptyList()
            private set
        var isSearching = false

        fun getMemberAtPosition(position: Int): Members? {
            // Returns null for -1 or any stale index, which the swipe code relies on.
            return if (position >= 0 && position < currentDisplayedMembers.size) {
                currentDisplayedMembers[position]
            } else {
                null
            }
        }

        /**
         * Setting the mode rebinds every row so the remove icons and click handlers switch, then
         * swaps the delete and invite bars and relabels the footer.
         */
        var modeSelect: Boolean
            get() = isModeSelect
            set(modeSelect) {
                isModeSelect = modeSelect
                notifyDataSetChanged()
                binding.layoutDeleteMembers.visibility =
                    if (modeSelect) View.VISIBLE else View.GONE
                binding.fvLayoutInvite.visibility = if (modeSelect) View.GONE else View.VISIBLE
                initFooterBottom()
            }

        /**
         * Diffs against what is currently shown and then dispatches the changes, so only changed
         * rows animate.
         */
        fun setData(newMemberList: List<Members>, isSearchActive: Boolean = false) {
            isSearching = isSearchActive
            // A search or an open toggle shows the whole list; otherwise the limit applies only
            // above 50 real members.
            val listToShow = if (isSearchActive || showAllMembers) {
                newMemberList
            } else {
                // Only limit to MAX_MEMBERS_TO_SHOW_INITIALLY if not searching and toggle is off
                if (newMemberList.filter { !it.isAds }.size > MAX_MEMBERS_TO_SHOW_INITIALLY) {
                    // Ads are kept wherever they occur and members are taken in order up to 50.
                    // For example, 60 members and 2 ads become 50 members plus both ads.
                    val limitedList = mutableListOf<Members>()
                    var nonAdCount = 0
                    for (member in newMemberList) {
                        if (member.isAds) {
                            limitedList.add(member)
                        } else if (nonAdCount < MAX_MEMBERS_TO_SHOW_INITIALLY) {
                            limitedList.add(member)
                            nonAdCount++
                        }
                    }
                    limitedList
                } else {
                    newMemberList
                }
            }
            val diffCallback =
                MemberDiffCallback(currentDisplayedMembers, listToShow)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // The list must be swapped before dispatching, because the adapter's notify callbacks
            // read getItemCount and bind from it.
            currentDisplayedMembers = listToShow
            diffResult.dispatchUpdatesTo(this)
        }


        fun setOnClickListener(itemClickListener: ItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override fun getItemCount(): Int {
            return currentDisplayedMembers.size
        }

        override fun getItemViewType(position: Int): Int {
            // An index out of range falls back to a member row.
            val currentMember = currentDisplayedMembers.getOrNull(position)
            return if (currentMember != null && currentMember.isAds) {
                AD_TYPE
            } else {
                ITEM_TYPE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View
            return when (viewType) {
                ITEM_TYPE -> {
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.member_list_item, parent, false)
                    ItemViewHolder(view)
                }

                AD_TYPE -> {
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_banner_row_view, parent, false)
                    AdsViewHolder(view)
                }

                else -> {
                    // Unknown types fall back to a member row
                    view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.member_list_item, parent, false)
                    ItemViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder.itemViewType) {
                AD_TYPE -> {
                    // A single banner view is shared by all ad rows, so it is removed from its
                    // previous row before being added here; a view can have only one parent.
                    val adsViewHolder = holder as AdsViewHolder
                    val adContainer = adsViewHolder.itemView as ViewGroup
                    if (adView.parent != null) {
                        val parent = adView.parent as ViewGroup
                        parent.removeView(adView)
                    }
                    // The stored isAdsDisplay flag decides whether the banner is shown; when it is
                    // false the ad row is hidden.
                    if (DataManager.getInstance().getBoolean("isAdsDisplay")) {
                        if (adContainer.childCount != 0) adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adContainer.visibility = View.VISIBLE
                    } else {
                        adContainer.visibility = View.GONE
                    }
                }

                ITEM_TYPE -> {
                    val itemViewHolder = holder as ItemViewHolder
                    val member = currentDisplayedMembers.getOrNull(position) ?: return
                    // A member without a userId is logged and left unbound, so the recycled row
                    // keeps whatever it showed before.
                    if (member.userId == null) {
                        Timber.e("Member at position $position has a null userId. Skipping bind.")
                        return // Return early if userId is null
                    }
                    val memberName = when (DataManager.getInstance()
                        .getString("${groupMember?.groupId}_sorting")) {
                        "FL" -> "${member.firstName} ${member.lastName}"
                        "LF" -> "${member.lastName} ${member.firstName}"
                        else -> "${member.firstName} ${member.lastName}"
                    }
                    itemViewHolder.tvMemberName.text = memberName
                    // A userRegistrationType of "1" marks a non-SP user with an end icon and sends
                    // leaders to the non-SP edit screen.
                    val nonSpKeyDrawable =
                        if (member.userRegistrationType.equals("1", ignoreCase = true)) {
                            ContextCompat.getDrawable(mContext, R.drawable.ic_non_sp_user)
                        } else null
                    itemViewHolder.tvMemberName.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, nonSpKeyDrawable, null
                    )
                    // When a member has an alias role, the name moves to the bottom and the alias
                    // line appears below it.
                    if (!isEmpty(member.aliasRoleNames)) {
                        itemViewHolder.tvAliasRole.visibility = View.VISIBLE
                        itemViewHolder.tvAliasRole.text = member.aliasRoleNames
                        itemViewHolder.tvMemberName.gravity = Gravity.BOTTOM
                    } else {
                        itemViewHolder.tvAliasRole.visibility = View.GONE
                        itemViewHolder.tvMemberName.gravity = Gravity.CENTER_VERTICAL
                    }
                    // In select mode, row taps are off and each row shows a remove icon; the
                    // leader's own row keeps an invisible placeholder for alignment.
                    if (isModeSelect) {
                        itemViewHolder.ivRemove.setOnClickListener {
                            confirmDeleteMember(member.userId ?: "")
                        }
                        itemViewHolder.itemView.setOnClickListener(null)
                        itemViewHolder.ivRemove.visibility =
                            if (member.userId == GroupUID) View.INVISIBLE else View.VISIBLE
                    } else {
                        itemViewHolder.ivRemove.visibility = View.GONE
                        itemViewHolder.itemView.setOnClickListener {
                            // Only leaders can open member details; for everyone else a row tap
                            // does nothing.
                            if (groupMember?.roleLabel.equals("Leader", ignoreCase = true)
                            ) {
                                // An active search is cleared first, so the full list is in place
                                // when the detail screen returns.
                                if (binding.etMemberSearch.text.isNotEmpty()) {
                                    binding.etMemberSearch.setText("")
                                    binding.etMemberSearch.hideKeyboard()
                                }
                                val intent =
                                    if (member.userRegistrationType.equals("1", ignoreCase = true)) {
                                        Intent(
                                            context,
                                            EditNonSPUserActivity::class.java
                                        )
                                    } else {
                                        Intent(
                                            context,
                                            MemberInfoActivity::class.java
                                        )
                                    }
                                intent.putExtra("key_member_info", member)
                                intent.putExtra("key_group_members", groupMember)
                                requestCode = REQUEST_MEMBER_INFO_UPDATE
                                memberInfoLauncher.launch(intent)
                            }
                        }
                    }
                    // Role styling is reset on every bind because recycled rows may still carry
                    // the Pending look.
                    itemViewHolder.tvMemberRole.setTextColor(Color.BLACK)
                    itemViewHolder.tvMemberRole.background = null
                    itemViewHolder.tvMemberRole.setOnClickListener(null)
                    // The new-member icon appears for plain Members whose joinedOn has not passed
                    // currentDate, as decided by DateTimeUtils.
                    val allDayEventOver =
                        DateTimeUtils.isAllDayEventOver(member.joinedOn, currentDate)
                    itemViewHolder.ivNew.visibility =
                        if (member.roleLable == "Member" && !allDayEventOver) View.VISIBLE else View.GONE
                    // A Leader label is shown as is. Otherwise memberStatus 1 shows "Leader
                    // Request", except on the viewer's own row; everything else hides the label.
                    if (isEmpty(member.roleLable)) {
                        itemViewHolder.tvMemberRole.visibility = View.GONE
                    } else if (member.roleLable.equals("Leader", ignoreCase = true)) {
                        itemViewHolder.tvMemberRole.visibility = View.VISIBLE
                        itemViewHolder.tvMemberRole.text = member.roleLable
                    } else if (member.memberStatus == 1 && !member.userId.equals(
                            GroupUID,
                            ignoreCase = true
                        )
                    ) {
                        itemViewHolder.tvMemberRole.visibility = View.VISIBLE
                        itemViewHolder.tvMemberRole.text = "Leader Request"
                    } else {
                        itemViewHolder.tvMemberRole.visibility = View.GONE
                    }
                    // An invited member who has not joined yet overrides the styling above with a
                    // blue Pending label. Tapping the label opens the resend dialog, and row taps
                    // are disabled.
                    if (member.groupMemberStatus == "1" && member.inactive == "1") {
                        itemViewHolder.ivNew.visibility = View.GONE
                        itemViewHolder.itemView.setOnClickListener(null)
                        itemViewHolder.tvMemberRole.visibility = View.VISIBLE
                        itemViewHolder.tvMemberRole.text = "Pending"
                        itemViewHolder.tvMemberRole.setTextColor(
                            ContextCompat.getColor(
                                itemViewHolder.itemView.context,
                                R.color.blue
                            )
                        )
                        itemViewHolder.tvMemberRole.background = ContextCompat.getDrawable(
                            itemViewHolder.itemView.context,
                            R.drawable.btn_member_decline
                        )
                        itemViewHolder.tvMemberRole.setOnClickListener {
                            if (itemClickListener != null) itemClickListener!!.onItemClick(
                                member
                            )
                        }
                    }
                    ImageUtils.loadCircleProfileImage(
                        itemViewHolder.ivAvatar, member.getmPhoto(), member.firstName,
                        member.lastName, member.userId, Constants.minProfile
                    )
                    itemViewHolder.ivAvatar.setOnClickListener {
                        // Prefers the larger photo, falling back to the small one when it is null
                        // or empty; any photo opens the preview.
                        val fullUrl = member.getmPhoto2x()?.takeIf {it.isNotEmpty()} ?: member.getmPhoto()
                        if (!fullUrl.isNullOrEmpty()) {
                            val intent = Intent(it.context, ImagePreviewActivity::class.java)
                            intent.putExtra("image", fullUrl)
                            it.context.startActivity(intent)
                        } else {
                            // With no photo at all, a leader's avatar tap opens the member screen
                            // instead, using request code 200.
                            if (groupMember?.roleLabel.equals("Leader", ignoreCase = true)){
                                val intent =
                                    if (member.userRegistrationType.equals("1", ignoreCase = true)) {
                                        Intent(it.context, EditNonSPUserActivity::class.java)
                                    } else {
                                        Intent(it.context, MemberInfoActivity::class.java)
                                    }
                                intent.putExtra("key_member_info", member)
                                intent.putExtra("key_group_members", groupMember)
                                requestCode = 200
                                memberInfoLauncher.launch(intent)
                            }
                        }
                    }
                }
            }
        }

        inner class AdsViewHolder(itemView: View) : ViewHolder(itemView)
        inner class ItemViewHolder(view: View) : ViewHolder(view) {
            val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
            val ivRemove: ImageView = view.findViewById(R.id.iv_remove_member)
            val ivNew: ImageView = view.findViewById(R.id.iv_new)
            val tvMemberName: TextView = view.findViewById(R.id.tv_member_name)
            val tvAliasRole: TextView = view.findViewById(R.id.tv_alias_role)
            val tvMemberRole: TextView = view.findViewById(R.id.tv_member_role)
            val viewDivider = view.findViewById<View>(R.id.view_divider)

            init {
                // The layout's built-in divider is hidden because the RecyclerView item decoration
                // draws dividers.
                viewDivider?.visibility = View.GONE
            }
        }
    }

    class MemberDiffCallback(
        private val oldList: List<Members>,
        private val newList: List<Members>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Any two ad rows count as the same item, an ad never matches a member, and members match
         * on userId.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldMember = oldList[oldItemPosition]
            val newMember = newList[newItemPosition]

            // Compare by unique IDs or used a different identifier for ads
            return if (oldMember.isAds && newMember.isAds) {
                true // Consider ads as the same item
            } else if (oldMember.isAds != newMember.isAds) {
                false // One is an ad and the other is not
            } else {
                oldList[oldItemPosition].userId == newList[newItemPosition].userId
            }
        }

        /**
         * Only the fields shown in a row are compared, so a change elsewhere in Members does not
         * rebind it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldMember = oldList[oldItemPosition]
            val newMember = newList[newItemPosition]

            // For ads, treat all contents as the same (we don't need to check the actual content)
            return if (oldMember.isAds && newMember.isAds) {
                true
            } else {
                oldMember.firstName == newMember.firstName && oldMember.lastName == newMember.lastName
                        && oldMember.roleLable == newMember.roleLable && oldMember.aliasRoleNames == newMember.aliasRoleNames
                        && oldMember.userRegistrationType == newMember.userRegistrationType
                        && oldMember.groupMemberStatus == newMember.groupMemberStatus
                        && oldMember.inactive == newMember.inactive && oldMember.joinedOn == newMember.joinedOn
                        && oldMember.getmPhoto() == newMember.getmPhoto()
            }
        }
    }


    private fun confirmDeleteMember(memberId: String) {
        AlertDialog.Builder(mContext)
            .setMessage("Do you really want to remove this member from the group?")
            .setCancelable(false)
            .setNegativeButton("NO") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            .setPositiveButton("YES") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // The reply is handled by the deleteUserResult observer, which refetches on
                // success.
                deleteMember(memberId)
            }
            .create()
            .show()
    }

    private fun deleteMember(memberId: String) {
        val params = ArrayMap<String, String>()
        params["i"] = resources.getString(R.string.instanceName)
        params["gid"] = groupMember?.groupId ?: ""
        params["uid"] = memberId
        if (GroupUID != null) params["luid"] = GroupUID!!
        // reJoinStatus "0" is sent on every removal request here, single or bulk.
        params["reJoinStatus"] = "0"
        groupsViewModel.deleteUser(params)
    }

    private fun deleteAllMembers() {
        AlertDialog.Builder(mContext)
            .setMessage("Do you really want to remove all members from the group?")
            .setCancelable(false)
            .setNegativeButton("NO") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            .setPositiveButton("YES") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                val params = ArrayMap<String, String>()
                params["i"] = resources.getString(R.string.instanceName)
                params["gid"] = groupMember?.groupId ?: ""
                // A bulk removal sends an empty uid with action "removeall" and the leader's id as
                // luid.
                params["uid"] = ""
                if (GroupUID != null) params["luid"] = GroupUID!!
                params["reJoinStatus"] = "0"
                params["action"] = "removeall"
                groupsViewModel.deleteUser(params)
            }
            .create()
            .show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The delete bar's Delete button removes all members after a confirmation, not only
            // marked ones.
            R.id.tv_delete_members -> {
                deleteAllMembers()
            }

            // Cancel leaves select mode, which restores the invite bar and hides the delete bar.
            R.id.tv_delete_cancel -> {
                memberListAdapter?.modeSelect = false
            }

            R.id.tv_invite_members -> {
                if (groupMember?.isClosed == "1" || groupMember?.isClosed == "2") showDirectMessageAlert()
                else navigateToMembersInviteFragment()
            }
        }
    }


    interface ItemClickListener {
        fun onItemClick(members: Members?)
    }

    private fun navigateToMembersInviteFragment() {
        val bundle = Bundle()
        bundle.putParcelable("key_group_members", groupMember)
        val fragmentManager = requireActivity().supportFragmentManager

        fragmentManager.beginTransaction().apply {
            // The invite screen replaces this fragment in fragment_container and is not added to
            // the back stack.
            disallowAddToBackStack()
            replace(R.id.fragment_container,
                MembersInviteFragment().apply { arguments = bundle })
            commitAllowingStateLoss()
        }
        // Runs the replacement immediately instead of on the next main-loop pass.
        fragmentManager.executePendingTransactions()
    }

    private fun showDirectMessageAlert() {
        try {
            // Any failure to show the dialog is only logged.
            AlertDialog.Builder(mContext).setMessage("This group is closed.").setPositiveButton(
                "Ok"
            ) { dialog, which -> dialog.dismiss() }.create().show()
        } catch (e: Exception) {
            Timber.e(e, "Error showing direct message alert")
        }
    }

    companion object {
        private const val ITEM_TYPE = 1
        private const val AD_TYPE = 2
        /**
         * Maximum number of real members shown before See All; ads do not count toward it.
         */
        const val MAX_MEMBERS_TO_SHOW_INITIALLY = 50
        /**
         * Stored in requestCode before a row tap opens a member screen; avatar taps use 200.
         */
        private const val REQUEST_MEMBER_INFO_UPDATE = 347
        /**
         * Width in pixels of each swipe button; onChildDraw and onSwiped scale offsets and
         * thresholds by it.
         */
        const val SWIPE_BUTTON_WIDTH_PX = 300
    }
}
