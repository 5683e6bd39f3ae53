/*
 * Shows an event's attendees in yes, no, maybe, unknown and waitlist tabs. The list is fetched
 * through EventsViewModel once the view exists, and the screen is redrawn whenever a tab is
 * picked. onCreateView registers the observers before onViewCreated starts the fetch. A success
 * with rc 0 fills the counts and opens the yes tab through selectTab, which resets any selection,
 * restyles the tab row and hands the tab's list to one of three adapters. For a leader or EMA,
 * ResponseTabAdapter selections drive a name label in the search field, the shared memberId
 * string, Done's colours and the direct-message screen. On the unknown tab, checked rows are
 * nudged through AttendeesViewModel.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.mvp.data.Attendees
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.UserInfo
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesDetailActivity
import com.mirivex.groupchat.ui.activities.event.attendance.adapter.ResponseTabAdapter
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity
import com.mirivex.groupchat.ui.adapters.AttendeesAdapter
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.CustomAlertDialog
import com.mirivex.groupchat.utilities.CustomOkDialogListener
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.KeyboardVisibilityEvent
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import com.zalledor.app.databinding.FragmentAttendanceInviteResBinding
import com.zalledor.app.databinding.LayoutMemberInviteItemBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class ResponseTabFragment : Fragment() {
    // //////////////////////////////////
    // Companion Objects
    // //////////////////////////////////
    companion object {
        /**
         * The tvSelectAll label is also the select-all state: isAllSelected compares the label
         * against DESELECT_ALL, so these two strings must stay distinct and be the only texts
         * written to tvSelectAll.
         */
        private const val DESELECT_ALL = "Deselect All"
        private const val SELECT_ALL = "Select All"
    }

    // Component injection
    @Inject
    lateinit var eventsViewModel: EventsViewModel

    /**
     * Sends nudge requests; its result is observed only when groupMember is a leader or EMA.
     */
    @Inject
    lateinit var viewModel: AttendeesViewModel

    // Object Classes
    private var mActivity: Activity? = null
    /**
     * Set in onCreate; the many !! reads of mContext and mActivity below depend on onCreate having
     * run first.
     */
    private var mContext: Context? = null
    /**
     * Non-null only between onCreateView and onDestroyView; calls written as binding?. do nothing
     * outside that span.
     */
    private var binding: FragmentAttendanceInviteResBinding? = null

    // UI Components
    private var adapter: AttendeesAdapter? = null
    /**
     * Exists only after a leader or EMA has opened a non-empty unknown tab; the selectAll handler,
     * nudgeSelectedMembers and the nudge observer dereference it with !!.
     */
    private var unkAdapter: UnKnownResponseAdapter? = null
    /**
     * A new adapter is built each time a leader or EMA opens a non-empty standard tab; its
     * selection feeds the name label and the direct-message list.
     */
    private var tabAdapter: ResponseTabAdapter? = null

    // Data Classes
    private var attendees: Attendees? = null
    /**
     * Read from the arguments in onCreate; its isLeaderOREMA flag decides which listeners,
     * observers and adapters are set up, so it must be in place before onCreateView runs.
     */
    private var groupMember: GroupMember? = null

    // Data Type
    private var memberId: String? = null
    private var groupId: String? = null
    private var event: String? = null
    /**
     * Set by the Message Member tap and cleared by selectTab on every tab change.
     */
    private var isSelectionModeActive = false
    /**
     * A single instance, so updateSelectedMemberText can detach and reattach exactly this listener
     * around its own setText calls.
     */
    private val memberSearchWatcher = EditTextWatcher()
    /**
     * Main-thread handler that the watcher uses to debounce its visible-row check.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Currently selected tab
    private var currentTabType = ResponseType.YES


    // Define an enum for response types
    private enum class ResponseType {
        /**
         * Declaration order matters: updateViews indexes its layout, text, count and background
         * lists by ordinal, so YES is 0 and WAITLIST is 4 in both places.
         */
        YES, NO, MAYBE, UNKNOWN, WAITLIST
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        mActivity = requireActivity()
        // When no arguments are passed, groupMember, event and groupId all stay null.
        arguments?.let { p ->
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getParcelable; older releases use the untyped
                // call with a safe cast, so a value of another type yields null instead of
                // throwing.
                p.getParcelable("key_group_members", GroupMember::class.java)
            } else {
                p.getParcelable<Parcelable>("key_group_members") as? GroupMember
            }
            // When arguments exist but have no event key, event becomes an empty string rather
            // than null.
            event = p.getString("event", "")
            groupId = p.getString("group_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAttendanceInviteResBinding.inflate(inflater, container, false)
        // Observers are attached here, before onViewCreated calls getAttendees, so the result
        // posted by that request is seen.
        observeViewModels()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set once; selectTab later swaps only the adapter.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        setupClickListeners()
        getAttendees()

    }

    /**
     * Observes LiveData from ViewModels.
     */
    private fun observeViewModels() {
        // getNudgeResult registers nothing unless groupMember is a leader or EMA.
        getAttendeesResult()
        getNudgeResult()
    }

    /**
     * Sets up all click listeners for the fragment's UI elements.
     */
    private fun setupClickListeners() {
        val b = binding ?: return // Exit if binding is null to prevent crashes

        // --- Tab Selection Listeners ---
        b.layoutYes.setOnClickListener { selectTab(ResponseType.YES) }
        b.layoutNo.setOnClickListener { selectTab(ResponseType.NO) }
        b.layoutMaybe.setOnClickListener { selectTab(ResponseType.MAYBE) }
        b.layoutWaitlist.setOnClickListener { selectTab(ResponseType.WAITLIST) }
        // Before the unknown tab is built, the message button is hidden and Done and the ops bar
        // are shown; selectTab then adjusts them by role and list, for example setupStandardTab
        // hides Done again for a non-leader.
        b.layoutUnknown.setOnClickListener {b.btnMessageMember.visibility = View.GONE
            b.messageMemberDivider.visibility = View.GONE
            b.btnOps.visibility = View.VISIBLE
            b.btnContinueCancel.visibility = View.GONE
            b.btnDone.visibility = View.VISIBLE

            selectTab(ResponseType.UNKNOWN) }

        // --- Leader/EMA Specific Listeners ---
        groupMember?.takeIf { it.isLeaderOREMA }?.let {

            // Enters selection mode: the message button gives way to the search bar and tabAdapter
            // starts showing selectable rows. Inside this listener it is the clicked
            // btnMessageMember, not the group member.
            b.btnMessageMember.setOnClickListener {
                isSelectionModeActive = true
                it.visibility = View.GONE
                b.messageMemberDivider.visibility = View.GONE
                b.layoutSearchBar.visibility = View.VISIBLE
                tabAdapter?.setSelectionMode(true)
            }

            // Done acts only on the unknown tab, where it nudges the checked rows; on other tabs
            // the tap does nothing.
            b.btnDone.setOnClickListener {

                if(currentTabType == ResponseType.UNKNOWN){
                    nudgeSelectedMembers()

                }

            }

            // Continue opens direct messaging only when both reply settings allow it.
            b.btnContinue.setOnClickListener { handleContinueButtonClick(it) }

            // Leaves selection mode: every selection is cleared, the label returns to Select All,
            // the ops bar and search bar hide and the message button comes back. tabAdapter is
            // dereferenced with !!.
            b.btnCancel.setOnClickListener {
                tabAdapter!!.setSelectionMode(false);
                tabAdapter!!.selectAll(false)
                deSelectAll(b.tvSelectAll)
                b.btnOps.visibility = View.GONE
                b.layoutSearchBar.visibility = View.GONE


                b.btnMessageMember.visibility = View.VISIBLE
                b.messageMemberDivider.visibility = View.VISIBLE



            }

            // Checks or unchecks every unknown-tab row from the checkbox's new state, which also
            // enables or disables Done.
            b.selectAll.setOnClickListener {
                unkAdapter!!.selectAllItems(b.selectAll.isChecked)


            }

            b.selectAll.setText("Nudge All to Respond   ")

            b.tvSelectAll.setOnClickListener {
                // Toggles between selecting and clearing every row of the current tab, reading the
                // current state from the label text; nothing happens until tabAdapter exists.
                tabAdapter?.let {
                    if (isAllSelected(b.tvSelectAll)) {
                        deSelectAll(b.tvSelectAll)
                        b.btnOps.visibility = View.GONE
                    } else {
                        selectAll(b.tvSelectAll)

                        b.btnOps.visibility = View.VISIBLE
                        b.btnContinueCancel.visibility = View.VISIBLE
                    }

                }
            }
        }

        // --- Search and Keyboard Listeners ---
        b.etMemberSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the search field clears it and shows the list and the select-all
                // control before the keyboard is raised.
                openUpMemberSelection()

                openKeyboard()
            }
        }

        b.etMemberSearch.addTextChangedListener(memberSearchWatcher)

        // While the keyboard is open, Done is restyled as white, right-aligned text; when it
        // closes, Done becomes a centred filled button whose colours reflect the selection.
        KeyboardVisibilityEvent.setEventListener(mActivity!!) { isOpen ->
            if (!isAdded) return@setEventListener
            try {
                if (mActivity == null || mActivity!!.isFinishing) return@setEventListener
                if (isAdded) {
                    if (isOpen) {
                        b.etMemberSearch.isCursorVisible = true

                        b.btnDone.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.white
                            )
                        )
                        b.btnDone.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.active_btn_color
                            )
                        )
                        b.btnDone.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    } else {
                        // memberId holds the comma-joined selection built by
                        // updateSelectedMemberText. Only a non-null blank value, meaning the
                        // selection was cleared, gives the inactive style; a null memberId, from
                        // before any label was built, keeps the active style.
                        if (memberId != null && memberId!!.isBlank()) {
                            b.btnDone.setTextColor(ContextCompat.getColor(mContext!!, R.color.black))
                            b.btnDone.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext!!,
                                    R.color.radio_inactive_bg
                                )
                            )
                        } else {
                            b.btnDone.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                            b.btnDone.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext!!,
                                    R.color.active_btn_color
                                )
                            )
                        }
                        b.btnDone.gravity = Gravity.CENTER
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        b.etMemberSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done, Send, Go and Next all just close the keyboard and report the action as
                // handled; other actions get the default handling.
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND,
                    EditorInfo.IME_ACTION_GO,
                    EditorInfo.IME_ACTION_NEXT -> {
                        hideKeyboard()
                        true
                    }
                    else -> false
                }
            }
        })
    }

    private fun openUpMemberSelection() {
        // Clearing the field runs the watcher, which passes empty text to the adapter filter.
        binding?.etMemberSearch?.setText("")
        binding?.recyclerView?.visibility = View.VISIBLE

        binding?.ivAddMembers?.visibility = View.GONE

        binding?.tvSelectAll?.visibility = View.VISIBLE

        binding?.etMemberSearch?.requestFocus()
    }

    /**
     * Main controller for tab selection. Updates UI and populates data.
     */
    private fun selectTab(type: ResponseType) {
        // The previous tab's selection is dropped first: selection mode ends, the old adapters'
        // rows are cleared and the name label, select-all control and Done are reset.
        isSelectionModeActive = false
        tabAdapter?.let {
            it.selectAll(false)
            // An empty list clears the search text and sets memberId to an empty string.
            updateSelectedMemberText(arrayListOf())
            binding?.tvSelectAll?.text = SELECT_ALL
            binding?.btnOps?.visibility = View.GONE

        }

        unkAdapter?.let {

            // Clears the isSlected flags on the old unknown list's items. These are the same
            // objects held in attendees, so stale checks would otherwise reappear when the unknown
            // tab is reopened.
            it.selectAllItems(false)
            binding?.selectAll?.isChecked = false
            updateDoneButtonState(false)


        }

        currentTabType = type
        // The ordinal picks which of the five tab layouts is highlighted.
        updateViews(type.ordinal)

        // Full user list of the selected response type
        val userList = when (type) {
            ResponseType.YES -> attendees?.yesData?.userinfo
            ResponseType.NO -> attendees?.noData?.userinfo
            ResponseType.MAYBE -> attendees?.mayBeData?.userinfo
            ResponseType.UNKNOWN -> attendees?.unKnownData?.userinfo
            ResponseType.WAITLIST -> attendees?.waitData?.userinfo
        }

        // Route to the correct tab setup function based on type and user role.
        if (type == ResponseType.UNKNOWN && groupMember?.isLeaderOREMA == true) {
            // Only a leader or EMA gets the checkbox list on the unknown tab; everyone else, and
            // every other tab, goes through setupStandardTab.
            setupUnknownTabForLeader(userList)
        } else {
            setupStandardTab(userList)
        }
    }
    /**
     * Sets up the RecyclerView for any standard tab (Yes, No, Maybe, Waitlist)
     * or for the "Unknown" tab if the user is NOT a leader.
     */
    private fun setupStandardTab(userList: List<UserInfo>?) {
        binding?.selectAll?.visibility = View.GONE
        binding?.btnDone?.visibility = View.GONE

        // An empty or missing list hides the list and the messaging controls, and leaves the
        // previous adapter attached but hidden.
        if (!userList.isNullOrEmpty()) {
            binding?.recyclerView?.visibility = View.VISIBLE
            // Leaders and EMAs get the selectable ResponseTabAdapter and the message button; the
            // search bar stays hidden until Message Member is tapped.
            if (groupMember?.isLeaderOREMA == true) {
                binding?.btnMessageMember?.visibility = View.VISIBLE
                binding?.messageMemberDivider?.visibility = View.VISIBLE
                binding?.layoutSearchBar?.visibility = View.GONE
                // Leader/EMA view with selection
                tabAdapter = ResponseTabAdapter(
                    memberSelectedListener, userList, groupMember?.isLeaderOREMA == true
                )
                // Row taps open details only when isLeader is true; a user who passes
                // isLeaderOREMA without isLeader can select rows but gets no details screen.
                tabAdapter!!.setItemClickListener { _, data ->
                    if (groupMember?.isLeader == true) showAttendeeDetails(data!!)
                }




                binding?.recyclerView?.adapter = tabAdapter
                tabAdapter!!.notifyDataSetChanged()
            } else {
                binding?.btnMessageMember?.visibility = View.GONE
                binding?.messageMemberDivider?.visibility = View.GONE
                binding?.layoutSearchBar?.visibility = View.GONE
                // Standard member view
                adapter = AttendeesAdapter(userList)
                // Members who are not leaders or EMAs get the read-only AttendeesAdapter.
                binding?.recyclerView?.adapter = adapter
                adapter?.notifyDataSetChanged()
            }
        } else {
            // Handle empty list for standard tabs
            binding?.btnMessageMember?.visibility = View.GONE
            binding?.messageMemberDivider?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
        }
    }

    /**
     * Dedicated setup for the "Unknown" tab when the user is a leader or EMA.
     */
    private fun setupUnknownTabForLeader(userList: List<UserInfo>?) {
        binding?.layoutSearchBar?.visibility = View.GONE

        if (!userList.isNullOrEmpty()) {

            // A non-empty list shows the nudge controls. Done still starts disabled, because
            // selectAllItems(false) below clears every flag and calls toggleButtonState(false).
            binding?.btnOps?.visibility = View.VISIBLE
            binding?.btnDone?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE

            binding?.selectAll?.visibility = View.VISIBLE
            binding?.selectAll?.isChecked = false
            // The adapter wraps the tab's own list, so the flags it sets live on the attendee
            // objects themselves.
            unkAdapter = UnKnownResponseAdapter(userList)
            binding?.recyclerView?.adapter = unkAdapter
            unkAdapter!!.selectAllItems(false)

        } else {
            // Handle empty list for the unknown tab
            binding?.btnOps?.visibility = View.GONE

            binding?.btnDone?.visibility = View.GONE
            binding?.selectAll?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
        }
    }

    /**
     * Callback from the tabAdapter when a member is selected/deselected.
     */
    private val memberSelectedListener = ResponseTabAdapter.OnMemberSelectedListener { _, isSelected ->
        handleMemberSelection(isSelected)
    }

    /**
     * Runs after each row toggle in tabAdapter and does nothing unless groupMember is a leader or
     * EMA.
     */
    private fun handleMemberSelection(isSelected: Boolean) {
        groupMember?.takeIf { it.isLeaderOREMA }?.let {
            // The selection is copied into Members objects; if selectedMembers is not a List, an
            // empty list is used.
            val selectedMember = (tabAdapter!!.selectedMembers as? List<*>)
                ?.filterIsInstance<UserInfo>()?.toMembersList() ?: arrayListOf()

            // Check for all selected scenario
            if (isSelected && (selectedMember.size == currentTabUserCount()) && selectedMember.size != 1) {
                // Example: in a tab of 5 users, selecting the fifth switches the label to Deselect
                // All. A one-user tab never does, because a selection of exactly one is excluded.
                binding?.tvSelectAll?.text = DESELECT_ALL
            } else {
                binding?.tvSelectAll?.text = SELECT_ALL
            }

            // Show/hide ops based on selection
            if (!isSelected && selectedMember.isEmpty()) {
                // The ops bar hides only when a deselection leaves nothing selected; any remaining
                // selection shows Continue and Cancel in place of Done.
                binding?.btnOps?.visibility = View.GONE
            } else {
                binding?.btnOps?.visibility = View.VISIBLE
                binding?.btnContinueCancel?.visibility = View.VISIBLE
                binding?.btnDone?.visibility = View.GONE
            }

            // Done's colours are left alone while the keyboard is open, since the keyboard
            // listener styles it then.
            if (!KeyboardVisibilityEvent.isKeyboardVisible(mActivity!!) && !mActivity!!.isFinishing) {
                updateDoneButtonState(selectedMember.isNotEmpty())
            }
            // Rebuilds the name label and memberId from the current selection.
            updateSelectedMemberText(selectedMember)
        }
    }

    private fun showAttendeeDetails(data: UserInfo) {
        // Passes the viewer's group membership and the tapped user's id to the detail screen.
        val intent = Intent(activity, AttendeesDetailActivity::class.java)
        intent.putExtra("key_group_members", groupMember as Parcelable?)
        intent.putExtra("key_uid", data.ugUserId)
        startActivity(intent)
    }

    /**
     * Fetches attendee data from the API.
     */
    private fun getAttendees() {
        binding?.attendeesProgress?.visibility = View.VISIBLE
        val params = ArrayMap<String, String>()
        // Request keys: i is the instanceName string, uid is Constants.GroupUID, and gid and eid
        // are the group and event taken from the arguments.
        params["i"] = resources.getString(R.string.instanceName)
        params["uid"] = Constants.GroupUID
        params["gid"] = groupId.toString()
        params["eid"] = event.toString()
        // The answer arrives through attendeesResult, which getAttendeesResult observes.
        eventsViewModel.eventAttendeesResults(params)
    }

    private fun getAttendeesResult() {
        val listResponse = eventsViewModel.attendeesResult
        listResponse.observe(viewLifecycleOwner) { result ->
            binding?.attendeesProgress?.visibility = View.GONE
            // The progress bar is hidden for every result first, then shown again only for
            // Loading.
            when (result) {
                is NetworkResult.Success -> {
                    attendees = result.data
                    // Any success replaces attendees, but the counts and the tab are redrawn only
                    // when rc is 0; other codes show no message.
                    if (attendees != null && attendees!!.rc == 0) {
                        updateAttendeeCounts()
                        // Every successful load returns to the yes tab, which drops any current
                        // selection.
                        selectTab(ResponseType.YES) // Default to YES tab
                    }
                }

                is NetworkResult.Error -> {
                    // The alert is skipped when the fragment is detached; the message is logged
                    // either way.
                    if (isAdded) showAlert("Something went wrong, try later.")
                    Timber.d(result.message)
                }

                is NetworkResult.Loading -> {
                    binding?.attendeesProgress?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Helper function to populate the attendee count text views.
     */
    private fun updateAttendeeCounts() {
        attendees?.let {
            // Each count is written only when present and non-empty, so a missing or empty count
            // leaves the text view's current value.
            it.yesData?.yesCount?.takeIf { count -> count.isNotEmpty() }?.let { count -> binding?.tvYesCount?.text = count }
            it.noData?.noCount?.takeIf { count -> count.isNotEmpty() }?.let { count -> binding?.tvNoCount?.text = count }
            it.mayBeData?.maybeCount?.takeIf { count -> count.isNotEmpty() }?.let { count -> binding?.tvMaybeCount?.text = count }
            it.unKnownData?.unknownCount?.takeIf { count -> count.isNotEmpty() }?.let { count -> binding?.tvUnknownCount?.text = count }
            it.waitData?.waitCount?.takeIf { count -> count.isNotEmpty() }?.let { count -> binding?.tvWaitlistCount?.text = count }
        }
    }

    private fun getNudgeResult() {
        // Only leaders and EMAs observe nudge results, which matches the only path that sends
        // nudges.
        groupMember?.takeIf { it.isLeaderOREMA }?.let {
            val listResponse = viewModel.result
            listResponse.observe(viewLifecycleOwner) { result ->
                binding?.attendeesProgress?.visibility = View.GONE
                // On rc 0, every unknown-tab check is cleared, which also disables Done, and a
                // confirmation toast is shown; other results only hide the progress bar.
                if (result != null && result.rc == 0) {
                    unkAdapter!!.selectAllItems(false) // Deselect all
                    Toast.makeText(activity, "A reminder has been sent to selected members", Toast.LENGTH_SHORT).show()
                    binding?.selectAll?.isChecked = false

                }
            }
        }
    }

    /**
     * Handles clicks on the "Message Member" (Continue) button.
     */
    private fun handleContinueButtonClick(view: View) {
        val responses = groupMember?.message_responses
        val isDirectReplyOn = responses?.isResponseDirectReplyOn

        // Direct messaging needs isResponseDirectReplyOn equal to 1 and the group's
        // isDirectRepliesOn equal to "1" or "4". Any other value, including null, ends in the
        // switched-off alert.
        if (isDirectReplyOn != null && isDirectReplyOn == 1) {
            // Check group-specific replies setting
            val isGroupRepliesOn = groupMember?.isDirectRepliesOn
            if (isGroupRepliesOn.equals("1", ignoreCase = true) || isGroupRepliesOn.equals("4", ignoreCase = true)) {
                openDirectMessage()
                return
            }
        }

        // If either setting is off, show an alert.
        CustomAlertDialog.customAlertDialog(requireContext(), view, "Direct Message is switched off for this group.", "Ok", object : CustomOkDialogListener {
            override fun onPositiveButtonClick() {}
        })
    }

    /**
     * Sends a nudge API request to all selected "Unknown" members.
     */
    private fun nudgeSelectedMembers() {
        // The Constants.GroupUID id is dropped, so if only that row is checked, nothing is sent.
        val selectedMembers = unkAdapter!!.getSelectedMembersIds()
            .filter { it != Constants.GroupUID }

        if (selectedMembers.isEmpty()) return

        val params = LinkedHashMap<String, String>().apply {
            put("i", getString(R.string.instanceName))
            put("eid", event!!)
            put("gid", groupMember?.groupId.toString())
            put("luid", Constants.GroupUID)
            // uids carries the remaining ids comma-joined; for example, two checked users with ids
            // 12 and 15 give "12,15".
            put("uids", TextUtils.join(",", selectedMembers))
        }

        // The nudge observer hides the progress bar again.
        binding?.attendeesProgress?.visibility = View.VISIBLE
        viewModel.nudgeMember(params)
    }

    /**
     * Opens the direct message screen with the selected members.
     */
    private fun openDirectMessage() {
        // Same conversion as in handleMemberSelection, giving Members objects with id and names.
        val selectedMembers = (tabAdapter!!.selectedMembers as? List<*>)
            ?.filterIsInstance<UserInfo>()?.toMembersList() ?: arrayListOf()
        if (selectedMembers.isEmpty()) return

        // Edge case: only one member selected and it is the logged-in user
        if (selectedMembers.size == 1 && selectedMembers[0].userId == Constants.GroupUID) {
            showAlert("Please select at least one member except you.")
            return
        }

        // Selections of two or more go through even when they include the Constants.GroupUID
        // entry.
        val intent = Intent(mContext, TabActivity::class.java)
        intent.putExtra(
            "key_fragment",
            5
        )
        // The chosen members travel as a parcelable list under DIRECT_MESSAGE_MEMBERS_LIST, with
        // the group membership beside them.
        intent.putParcelableArrayListExtra(
            "DIRECT_MESSAGE_MEMBERS_LIST",
            selectedMembers
        )
        intent.putExtra("key_group_members", groupMember as Parcelable?)
        startActivity(intent)
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, leaving the new TabActivity in front.
        requireActivity().finishAffinity()
    }

    /**
     * Called from selectAll to rebuild the name label after every row has been marked.
     */
    private fun loadSelectedMembers() {
        tabAdapter?.let {

            // Clears any search filter before the selection label is rebuilt.
            it.filter?.filter("")

            val selectedMembers = (tabAdapter!!.selectedMembers as? List<*>)
                ?.filterIsInstance<UserInfo>()?.toMembersList() ?: arrayListOf()
            updateSelectedMemberText(selectedMembers)
        }
    }

    /**
     * Updates the text in the member search EditText.
     */
    private fun updateSelectedMemberText(selectedMembers: java.util.ArrayList<Members>) {
        // Temporarily remove the listener to prevent re-triggering the filter
        binding?.etMemberSearch?.removeTextChangedListener(memberSearchWatcher)

        // Label examples: 1 selected gives "Ann Lee", 2 gives "Ann Lee and 1 other", 4 of 10 gives
        // "Ann Lee and 3 others", and 3 or more equal to the tab's full member count gives "All". memberId becomes
        // the comma-joined ids, for example "7,9", or "" when nothing is selected.
        if (selectedMembers.isNotEmpty()) {
            memberId = selectedMembers.joinToString(",") { it.userId.toString() }
            var namesText = ""
            val firstMember = selectedMembers[0]
            // The label always starts from the first selected member's first and last name.
            namesText = firstMember.firstName + " " + firstMember.lastName

            when (selectedMembers.size) {
                // One member: the label is just that name.
                1 -> {

                }

                2 -> namesText += " and 1 other"
                else -> {
                    // The All case also marks Done active when the keyboard is hidden. A two-user
                    // tab with both selected still takes the size-2 branch, so it shows the first
                    // name plus " and 1 other", never All.
                    if (selectedMembers.size == currentTabUserCount()) {
                        // All members are selected
                        if (!KeyboardVisibilityEvent.isKeyboardVisible(mActivity!!)) {
                            updateDoneButtonState(true)
                        }
                        namesText = "All"
                    } else {

                        namesText += " and " + (selectedMembers.size - 1) + " others"
                    }
                }
            }
            binding?.etMemberSearch?.setText(namesText)
        } else {
            // memberId becomes empty rather than null, which the keyboard listener reads as
            // nothing selected.
            memberId = ""
            binding?.etMemberSearch?.setText("")
        }

        // Move cursor to the end
        binding?.etMemberSearch?.text?.length?.let { length -> binding?.etMemberSearch?.setSelection(length) }
        // Add the listener back
        binding?.etMemberSearch?.addTextChangedListener(memberSearchWatcher)
    }

    /**
     * Updates the visual state of the response tabs (counts and selection).
     */
    private fun updateViews(type: Int) {
        val b = binding ?: return

        // Handle different UI states for leaders vs. members
        if (groupMember?.isLeaderOREMA == true) {
            b.layoutSearchBar.visibility = if (isSelectionModeActive) View.VISIBLE else View.GONE
        } else {
            // Non-leaders never see the message button, Done or the nudge checkbox.
            b.btnMessageMember.visibility = View.GONE
            b.btnDone.visibility = View.GONE
            b.selectAll.visibility = View.GONE

        }
        // The search bar ends hidden after every call, whichever role branch ran above.
        b.layoutSearchBar.visibility = View.GONE

        // Toggle between MAYBE and WAITLIST views
        val isMaybeVisible = attendees?.waitData?.waitCount == "0"
        // Maybe and waitlist share one slot: a wait count of exactly "0" shows maybe, while any
        // other value, including a missing one, shows waitlist.
        b.layoutMaybe.visibility = if (isMaybeVisible) View.VISIBLE else View.GONE
        b.layoutWaitlist.visibility = if (isMaybeVisible) View.GONE else View.VISIBLE

        val layouts = listOf(
            b.layoutYes, b.layoutNo, b.layoutMaybe, b.layoutUnknown, b.layoutWaitlist
        )

        val texts = listOf(
            b.tvYes, b.tvNo, b.tvMaybe, b.tvUnknown, b.tvWaitlist
        )

        val counts = listOf(
            b.tvYesCount, b.tvNoCount, b.tvMaybeCount, b.tvUnknownCount, b.tvWaitlistCount
        )

        // The selected tab gets a coloured border by type, with maybe and waitlist both orange;
        // the others use border_black.
        val backgrounds = listOf(
            R.drawable.rectangle_border_green,
            R.drawable.rectangle_border_red,
            R.drawable.rectangle_border_orange,
            R.drawable.rectangle_border_grey,
            R.drawable.rectangle_border_orange
        )

        // Example: type 3 (UNKNOWN) gives the unknown layout the grey border with white text and
        // count, and the other four a black border with black text.
        for (i in layouts.indices) {
            val isSelected = i == type

            layouts[i].background = ContextCompat.getDrawable(
                requireContext(),
                if (isSelected) backgrounds[i] else R.drawable.border_black
            )

            texts[i].setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    if (isSelected) R.color.white else R.color.black
                )
            )

            counts[i].setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    if (isSelected) R.color.white else R.color.black
                )
            )
        }
    }

    /**
     * Shows a simple alert dialog.
     */
    private fun showAlert(message: String) {
        // No dialog is shown while the host activity is finishing.
        if (activity != null && requireActivity().isFinishing) return
        // The dialog is anchored on btnDone, so the view binding must exist when it is shown.
        CustomAlertDialog.customAlertDialog(
            mContext!!,
            binding?.btnDone!!,
            message,
            "OK",
            object : CustomOkDialogListener {
                override fun onPositiveButtonClick() {}
            })
    }

    // --- Helper Functions ---

    private fun isAllSelected(tvSelectAll: TextView): Boolean = (tvSelectAll.text.toString() == DESELECT_ALL)

    /**
     * Counts the full list behind the current tab, ignoring any search filter, and returns 0 when
     * data or list is missing. Both the Deselect All check and the All label compare selection
     * sizes with this.
     */
    private fun currentTabUserCount(): Int = when (currentTabType) {
        ResponseType.YES -> attendees?.yesData?.userinfo
        ResponseType.NO -> attendees?.noData?.userinfo
        ResponseType.MAYBE -> attendees?.mayBeData?.userinfo
        ResponseType.UNKNOWN -> attendees?.unKnownData?.userinfo
        ResponseType.WAITLIST -> attendees?.waitData?.userinfo
    }?.size ?: 0

    private fun selectAll(tvSelectAll: TextView) {
        // The label flips first, so isAllSelected sees the new state on the next tap.
        tvSelectAll.text = DESELECT_ALL

        tabAdapter!!.selectAll(true)
        // Manually trigger the update to show members in the EditText
        loadSelectedMembers()
    }

    private fun deSelectAll(tvSelectAll: TextView) {
        // The text is cleared right away; with the watcher attached, this also passes empty text
        // to the adapter filter.
        binding?.etMemberSearch?.setText("") // Clear text immediately
        tvSelectAll.text = SELECT_ALL
        tabAdapter!!.selectAll(false)
        // Done goes inactive only when the keyboard is hidden; otherwise the keyboard listener's
        // style stays in place.
        if (!KeyboardVisibilityEvent.isKeyboardVisible(mActivity!!)) {
            updateDoneButtonState(false)
        }
    }


    /**
     * Maps each UserInfo to a Members object with ugUserId as userId plus first and last name,
     * keeping the list order.
     */
    private fun List<UserInfo>.toMembersList(): ArrayList<Members> = ArrayList(map { userInfo ->
        Members().apply {
            userId = userInfo.ugUserId
            firstName = userInfo.firstName
            lastName = userInfo.lastName
        }
    })

    /**
     * Active means a filled active_btn_color background with white text, and inactive means
     * radio_inactive_bg with black text. Gravity returns to centre, undoing the right alignment
     * set while the keyboard is open.
     */
    private fun updateDoneButtonState(isActive: Boolean) {
        val bgColor = if (isActive) R.color.active_btn_color else R.color.radio_inactive_bg
        val textColor = if (isActive) R.color.white else R.color.black

        binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, bgColor))
        binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, textColor))
        binding?.btnDone?.gravity = Gravity.CENTER
    }

    // Text Watcher
    internal inner class EditTextWatcher : TextWatcher, Runnable {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * Each edit filters tabAdapter by the typed text and restarts a 100 ms timer. Typing three
         * letters within 100 ms runs the row check once, 100 ms after the last letter. Nothing
         * happens while no tabAdapter exists.
         */
        override fun afterTextChanged(editable: Editable) {
            tabAdapter?.let {
                it.filter?.filter(editable)
                handler.removeCallbacks(this)
                handler.postDelayed(this, 100)
            }
        }

        /**
         * After filtering, the select-all control is made INVISIBLE, which keeps its space in the
         * layout, when no rows match, and visible otherwise.
         */
        override fun run() {
            binding?.tvSelectAll?.visibility = if (tabAdapter!!.itemCount < 1) View.INVISIBLE else View.VISIBLE
            handler.removeCallbacks(this)
        }
    }

    /**
     * Opens ImagePreviewActivity from the clicked view's context, passing the full image URL as
     * image and the thumbnail URL as imageThumb.
     */
    class ImageClickListener(
        private val imageThumbUrl: String?,
        private val imageUrl: String?
    ) : View.OnClickListener {
        // Listen to a click on an individual image and open it in a separate view
        override fun onClick(view: View) {
            val mNewIntent = Intent(view.context, ImagePreviewActivity::class.java)
            mNewIntent.putExtra("image", imageUrl)
            mNewIntent.putExtra("imageThumb", imageThumbUrl)
            view.context.startActivity(mNewIntent)
        }
    }
    /**
     * Checkbox list for a leader's unknown tab. Selection lives in each UserInfo's isSlected flag
     * rather than in the adapter, so it survives rebinding and is read back by
     * getSelectedMembersIds.
     */
    inner class UnKnownResponseAdapter(private val userList: List<UserInfo>?) :
        RecyclerView.Adapter<UnKnownResponseAdapter.HolderItem>() {



        inner class HolderItem(private val rowBinding: LayoutMemberInviteItemBinding) : RecyclerView.ViewHolder(rowBinding.root) {

            fun bind(data: UserInfo) {
                // The box is restored from the flag on every bind, since recycled rows would
                // otherwise keep another row's state.
                rowBinding.checkbox.isChecked = data.isSlected


                rowBinding.tvValue.text = """${data.firstName} ${data.lastName}"""

                // The alias line shows only for a non-empty aliasRoleNames.
                if (!TextUtils.isEmpty(data.aliasRoleNames)) {
                    rowBinding.tvAliasRole.visibility = View.VISIBLE
                    rowBinding.tvAliasRole.text = data.aliasRoleNames
                } else {
                    rowBinding.tvAliasRole.visibility = View.GONE
                }


                ImageUtils.loadCircleProfileImage(rowBinding.ivIcon,data.getmPhoto2x(),
                    data.firstName,data.lastName,data.ugUserId,Constants.minProfile)

                rowBinding.ivIcon.setOnClickListener(
                    ImageClickListener(data.getmPhoto(), data.getmPhoto2x())
                )

                // Checkbox selection logic
                val clickListener = View.OnClickListener {
                    val isSelected = data.isSlected()
                    data.isSlected = !isSelected
                    // Row and checkbox share this handler. Setting isChecked from the flipped flag
                    // keeps the box in step with the data, even though a tapped checkbox has
                    // already toggled itself.
                    rowBinding.checkbox.isChecked = data.isSlected
                    // The count spans the whole list, not just bound rows. For example, with 4
                    // users, checking the fourth checks Select All; unchecking any one then clears
                    // it while Done stays enabled for the 3 still selected.
                    val selectedCount = getSelectedMemberCount()
                    toggleButtonState(selectedCount > 0)

                    // Update "Select All" checkbox state
                    binding?.let { b ->
                        b.selectAll.isChecked = selectedCount == userList!!.size
                    }
                }

                rowBinding.root.setOnClickListener(clickListener)
                rowBinding.checkbox.setOnClickListener(clickListener)

                // The preview prefers the 2x photo URL and falls back to the standard one; when
                // both are empty, nothing opens.
                rowBinding.ivIcon.setOnClickListener {
                    val safePhoto = data.getmPhoto2x().takeIf { !it.isNullOrEmpty() } ?: data.getmPhoto()
                    if (!safePhoto.isNullOrEmpty()) {
                        val i = Intent(it.context, ImagePreviewActivity::class.java)
                        i.putExtra("image", safePhoto)
                        startActivity(i)
                    }
                }

            }
        }


        /**
         * Done's enabled state and its colours always change together here.
         */
        private fun toggleButtonState(setActive: Boolean) {
            binding?.btnDone?.isEnabled = setActive
            updateDoneButtonState(setActive)
        }

        private fun getSelectedMemberCount(): Int = userList?.count { it.isSlected } ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {
            val itemBinding = LayoutMemberInviteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HolderItem(itemBinding)
        }

        override fun onBindViewHolder(holder: HolderItem, position: Int) {
            val data = userList?.get(position)
            data?.let { holder.bind(it) }
        }

        override fun getItemCount(): Int = userList?.size ?: 0

        /**
         * Ids of checked rows in list order; an entry is null when that user's ugUserId is.
         */
        fun getSelectedMembersIds(): List<String?> =
            userList?.filter { it.isSlected }
                ?.map { it.ugUserId } ?: emptyList()


        /**
         * Sets every flag, rebinds all rows, and enables Done only when checking; unchecking
         * disables it.
         */
        fun selectAllItems(check: Boolean) {

            if (userList != null) {
                for (member in userList) {
                    member.isSlected = check
                }
            }

            notifyDataSetChanged()
            toggleButtonState(check)
        }
    }

    /**
     * Hides the keyboard using the search field's window token; any exception is printed and
     * ignored.
     */
    private fun hideKeyboard() {
        try {
            if (binding != null && binding!!.etMemberSearch != null) {
                val imm =
                    mActivity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding?.etMemberSearch?.windowToken, 0)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun openKeyboard() {
        try {
            val imm =
                mActivity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED requests the keyboard for the search field right after the focus
            // listener has focused it; any exception is printed and ignored.
            imm.showSoftInput(binding!!.etMemberSearch, InputMethodManager.SHOW_FORCED)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding together with the view; observers registered on viewLifecycleOwner
        // stop at the same point.
        binding = null
    }

}
