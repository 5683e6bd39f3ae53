/*
 * Runs the group's events screen. The rows always come from GroupDB. Each network result is
 * observed from EventsViewModel LiveData: the feed, a bulk delete and an iCal save. The result is
 * either written to GroupDB or followed by a new feed request, and then showList redraws. The
 * stored active events live in events, and the rows on screen, which add ad copies and a subscribe
 * row, live in listItems. Bulk delete uses a select mode that stops showList from rebuilding until
 * it ends, and pendingDeletes carries the chosen events from the request to its reply. Calendar
 * subscription needs both calendar permissions and a stored account name before EventSubscription
 * writes to the device calendar.
 */
package com.mirivex.groupchat.ui.fragments

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.listeners.OnEventFooterItemClickListener
import com.mirivex.groupchat.listeners.PopupSelectionListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.ListItem
import com.mirivex.groupchat.mvp.data.SubscribeItem
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvp.presenter.EventsPresenter
import com.mirivex.groupchat.mvp.view.IEventsView
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.event.EventCreateActivity
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity
import com.mirivex.groupchat.ui.activities.event.EventsListActivity
import com.mirivex.groupchat.ui.adapters.EventsAdapter
import com.mirivex.groupchat.ui.extension.EventSubscription
import com.mirivex.groupchat.ui.extension.showAlert
import com.mirivex.groupchat.ui.extension.toast
import com.mirivex.groupchat.ui.fragments.base.BaseFragment
import com.mirivex.groupchat.utilities.AdsInfoUtils
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DefaultParamUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatEventsBinding
import com.zalledor.app.databinding.LayoutIcalDialogBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Events tab of TabActivity. The list is drawn from GroupDB and refreshed from the events feed
 * on every resume, on pull-to-refresh and on a "new_event" broadcast. Leaders and event managers
 * create, duplicate and bulk-delete events here; everyone can subscribe the group's events to the
 * device calendar and share the events list file.
 */
class EventsFragment : BaseFragment<EventsPresenter>(), IEventsView, OnEventFooterItemClickListener,
        PopupSelectionListener, EventsAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * All network calls go through this view model. Its LiveData are observed against
     * viewLifecycleOwner, so the observers stop when the view is destroyed.
     */
    @Inject
    lateinit var eventsViewModel: EventsViewModel

    /**
     * Local store of the group's events. It is read and written only inside coroutines on
     * Dispatchers.IO.
     */
    @Inject
    lateinit var groupDb: GroupDB

    /**
     * Set to null in onDestroyView. Every later use checks for null first, so results that arrive
     * after the view is gone change nothing on screen.
     */
    private var binding: GroupchatEventsBinding? = null
    private var groupMember: GroupMember? = null
    /**
     * The same list instance is handed to EventsAdapter. showList therefore clears and refills it
     * in place and then calls notifyDataSetChanged instead of replacing it.
     */
    private val listItems = ArrayList<ListItem>()
    /**
     * Only the stored active events, with no ad or subscribe rows. Selection counts, the
     * past-event filter, delete-all and the duplicate choice in newEvent all read this list.
     */
    private var events: List<GroupEvents.Event> = ArrayList()
    private var adapter: EventsAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var adView: AdView? = null
    /**
     * Set to true on each resume and cleared after the first non-empty draw. This way only the
     * first load after resuming moves the scroll position, and later refreshes leave it alone.
     */
    private var scrollOnLoad = true
    /**
     * Holds the events sent in the last delete request until onEventsDeleted, because the delete
     * observer receives only the FeedResult and not the events.
     */
    private var pendingDeletes: List<GroupEvents.Event> = ArrayList()
    /**
     * Registered in onCreate, because the Activity Result API needs launchers to be registered
     * before the fragment is started.
     */
    private lateinit var calendarPermissions: ActivityResultLauncher<Array<String>>

    /**
     * Reloads the list when an event of this group arrives while the tab is shown.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The group code is compared without regard to case, so a broadcast for any other
            // group is ignored.
            if (groupMember?.groupIdentifier.equals(intent.getStringExtra("gid"), ignoreCase = true)) {
                retrieveFeed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("key_group_members", GroupMember::class.java)
            } else {
                args.getParcelable("key_group_members")
            }
        }
        groupMember?.let {
            ApplicationController.sendTrackerAppScreen(activity, String.format(Constants.GA_GROUP_HOME_SCREEN_EVENTS, it.groupId, it.name))
        }
        // The callback goes on to the calendar step only when every requested permission was
        // granted. Otherwise it shows a toast and does nothing else.
        calendarPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) {
                chooseCalendar()
            } else {
                context?.toast(getString(R.string.permission_not_granted))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GroupchatEventsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init(this)
        val binding = binding ?: return
        // isLeaderOREMA controls the new-event bar, the empty-list hint and the adapter's leader
        // mode. The iCal entry instead needs isLeader together with the is_iCal resource flag.
        val isManager = groupMember?.isLeaderOREMA == true

        // When ads are off, adView stays null. showList checks adView for null to decide whether
        // to insert ad rows.
        if (AdsInfoUtils.isAdsEnableForEvents(groupMember)) {
            adView = AdView(requireContext()).apply {
                adUnitId = getString(R.string.ad_unit_id)
                setAdSize(AdSize.BANNER)
                loadAd(AdRequest.Builder().build())
            }
        }
        // The adapter overload that takes the AdView is used only when one was created.
        adapter = adView?.let { EventsAdapter(requireContext(), listItems, this, it) }
                ?: EventsAdapter(requireContext(), listItems, this)
        adapter?.isUserLeader(isManager)
        adapter?.setOnItemClickListener(this)
        layoutManager = LinearLayoutManager(requireContext())
        binding.rvEvents.layoutManager = layoutManager
        binding.rvEvents.adapter = adapter

        binding.layoutSwipeRefresh.setOnRefreshListener { retrieveFeed() }
        binding.layoutNewEvent.visibility = if (isManager) View.VISIBLE else View.GONE
        binding.tvAddIcal.visibility =
                if (groupMember?.isLeader == true && resources.getBoolean(R.bool.is_iCal)) View.VISIBLE else View.GONE
        binding.layoutDeleteEvents.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvNewEvent.setOnClickListener(this)
        binding.tvAddIcal.setOnClickListener(this)
        binding.tvDeleteEvents.setOnClickListener(this)
        binding.tvDeleteCancel.setOnClickListener(this)

        // On Loading, the progress bar appears only while no rows are shown, so a refresh of a
        // filled list does not cover it with a spinner.
        eventsViewModel.allEventsResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Loading -> if (listItems.isEmpty()) showLoading()
                is NetworkResult.Success -> onEventsReceived(result.data)
                is NetworkResult.Error -> {
                    hideLoading()
                    context?.toast("Unable to load events.")
                }
            }
        }
        // Replies to deleteEvents arrive here. onEventsDeleted handles both a null result and a
        // non-zero rc as a failure.
        eventsViewModel.getFeedResultObserver().observe(viewLifecycleOwner) { result: FeedResult? ->
            onEventsDeleted(result)
        }
        eventsViewModel.getICalEventSavedResult().observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Loading -> showLoading()
                is NetworkResult.Success -> {
                    hideLoading()
                    // An rc of 0 means the URL was saved. The feed is then requested again so that
                    // any events it brings in are shown.
                    if (result.data?.rc == 0) {
                        context?.toast("Event iCal saved.")
                        retrieveFeed()
                    } else {
                        context?.toast(result.data?.rm)
                    }
                }
                is NetworkResult.Error -> {
                    hideLoading()
                    context?.toast("Something went wrong")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered on every resume and unregistered on every pause, so the two
        // calls always come in pairs. RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        activity?.let { ContextCompat.registerReceiver(it, receiver, IntentFilter("new_event"), ContextCompat.RECEIVER_NOT_EXPORTED) }
        // While the tab is visible, ApplicationController.eventsGroupId holds this group's code,
        // and onPause clears it.
        ApplicationController.eventsGroupId = groupMember?.groupIdentifier
        scrollOnLoad = true
        DataManager.getInstance().setBoolean("isEventCreateUpdate", false)
        // The stored rows are drawn at once, and then retrieveFeed asks for the changes. The user
        // sees cached events while the request runs.
        showList()
        retrieveFeed()
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(receiver)
        ApplicationController.eventsGroupId = null
        // Stops any swipe spinner so that it is not still showing when the tab comes back.
        binding?.layoutSwipeRefresh?.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The banner is destroyed together with the view that holds it. It is created again in
        // onViewCreated.
        adView?.destroy()
    }

    override fun onDestroy() {
        // EventsPresenter.onStop leaves its disposables unusable, so it runs only once the screen
        // is gone for good.
        presenter.onStop()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_new_event -> newEvent()
            R.id.tv_add_ical -> showICalDialog()
            R.id.tv_delete_events -> {
                // Reads the isSelected flags on events, which is the list the adapter's select
                // mode works on.
                val selected = events.filter { it.isSelected }
                if (selected.isEmpty()) {
                    context?.toast("Please select events to delete.")
                } else {
                    confirmDelete("Delete the ${selected.size} selected event(s)?", selected)
                }
            }
            R.id.tv_delete_cancel -> setSelectMode(false)
        }
    }

    // --- List ---

    /**
     * Asks the events feed for what changed since the stored server timestamp.
     */
    private fun retrieveFeed() {
        val groupId = groupMember?.groupId
        // With no group id or no connection, no request is made. Only the pull-to-refresh spinner
        // is stopped so that it does not keep turning.
        if (groupId.isNullOrEmpty() || !Constants.isInternetAvailable()) {
            binding?.layoutSwipeRefresh?.isRefreshing = false
            return
        }
        val params = DefaultParamUtils.getDefaultParams()
        params["uid"] = Constants.GroupUID
        params["gid"] = groupId
        params["tz"] = TimeZone.getDefault().id
        // The timestamp is stored per group under a key that ends with the group id. Before the
        // first successful load it is "0". onEventsReceived replaces it with the server_timestamp
        // of each good reply.
        params["ts"] = DataManager.getInstance().getString("key_events_server_timestamp-$groupId", "0")
        eventsViewModel.getAllEvents(params)
    }

    private fun onEventsReceived(groupEvents: GroupEvents?) {
        val groupId = groupMember?.groupId ?: return
        // A null reply or a non-zero rc leaves both the store and the timestamp unchanged, so the
        // next request sends the same ts again.
        if (groupEvents == null || groupEvents.rc != 0) {
            hideLoading()
            context?.toast(groupEvents?.rm ?: "Unable to load events.")
            return
        }
        // The new timestamp is saved before the store is updated, so the next request only asks
        // for changes after this reply.
        DataManager.getInstance().setString("key_events_server_timestamp-$groupId", groupEvents.server_timestamp.toString())
        TabActivity.updateBadgeCounts(activity, TabActivity.BadgeCount().apply {
            messageCount = groupEvents.messagesCount
            eventCount = groupEvents.eventsCount
            photosCount = groupEvents.photosCount
            membersCount = groupEvents.membersCount
        }, R.id.tv_event_badge_count)
        // The application context is taken before the coroutine starts, because requireContext
        // would throw if the fragment were detached while the IO work runs.
        val appContext = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            if (groupEvents.events.isNotEmpty()) {
                // Removed events come back flagged inactive: they leave the store, and a
                // subscribed calendar too.
                val (removed, active) = groupEvents.events.partition { "1" == it.inactive }
                groupDb.addEvents(active)
                removed.forEach { groupDb.deleteEvent(it) }
                if (DataManager.getInstance().getBoolean("key_subscribe$groupId")) {
                    // The whole batch is passed, both active and removed events, but only when
                    // this group was subscribed through subscribeEvents.
                    EventSubscription.deletePastEventsFromCalendar(appContext, groupEvents.events)
                }
            }
            // View updates return to the main thread. lifecycleScope cancels the coroutine once
            // the fragment is destroyed.
            withContext(Dispatchers.Main) {
                hideLoading()
                showList()
            }
        }
    }

    /**
     * Rebuilds the rows from the stored events of the group: the events, an ad row after every
     * fifth event where ads are on, and the subscribe row last.
     */
    private fun showList() {
        val groupId = groupMember?.groupId ?: return
        lifecycleScope.launch {
            val stored = withContext(Dispatchers.IO) {
                // Events flagged inactive "1" are also filtered out here, in case any are still in
                // the store.
                groupDb.getEvents(groupId).filter { !"1".equals(it.inactive) }
            }
            val binding = binding ?: return@launch
            // While the user is selecting events to delete, a rebuild is skipped so that the list
            // they are choosing from is not replaced. setSelectMode(false) calls showList again
            // afterwards.
            if (adapter?.isModeSelect == true) return@launch
            events = stored
            listItems.clear()
            stored.forEachIndexed { i, event ->
                if (adView != null && stored.size >= 5 && i % 5 == 4) listItems.add(event.copy(isAds = true))
                listItems.add(event)
            }
            if (stored.isNotEmpty()) listItems.add(SubscribeItem("Subscribe to Calendar"))
            adapter?.notifyDataSetChanged()

            val isEmpty = stored.isEmpty()
            val isManager = groupMember?.isLeaderOREMA == true
            binding.rvEvents.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.ivPhotoDefault.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.tvNewEventLeader.visibility = if (isEmpty && isManager) View.VISIBLE else View.GONE
            binding.tvNewEventMessage.visibility = if (isEmpty && !isManager) View.VISIBLE else View.GONE
            // scrollList runs only when there is at least one row, which keeps the coerceIn range
            // below valid.
            if (scrollOnLoad && !isEmpty) {
                scrollOnLoad = false
                scrollList()
            }
        }
    }

    /**
     * Back from an event's details the list returns to where it was; otherwise it opens at the
     * first event that has not started yet.
     */
    private fun scrollList() {
        val dataManager = DataManager.getInstance()
        // "onScrollPos" is a one-shot flag: it is cleared as soon as it is read, so a saved
        // position is used only once. onItemClick saves the position in "scrollPos" before opening
        // an event.
        val position = if (dataManager.getBoolean("onScrollPos")) {
            dataManager.setBoolean("onScrollPos", false)
            dataManager.getInt("scrollPos")
        } else {
            // getScrollPos gives an index into events, and indexOf converts that event into its
            // row in listItems, which is shifted by any ad rows placed before it.
            listItems.indexOf(events[eventsViewModel.getScrollPos(events)])
        }
        // The value is kept between 0 and the last row. A saved position from a longer list then
        // lands on the final row instead of going past the end.
        layoutManager.scrollToPositionWithOffset(position.coerceIn(0, listItems.size - 1), 0)
    }

    override fun onItemClick(view: View, position: Int) {
        // Subscribe rows fail the cast and ad copies are caught by isAds, so both are ignored.
        val event = listItems.getOrNull(position) as? GroupEvents.Event ?: return
        if (event.isAds) return
        if (adapter?.isModeSelect == true) {
            val count = events.count { it.isSelected }
            // In select mode a tap only refreshes the Delete label. For example, three selected
            // events show "Delete (3)".
            binding?.tvDeleteEvents?.text = if (count > 0) "Delete ($count)" else "Delete"
            return
        }
        // The first visible row is saved so that scrollList can return to it when "onScrollPos" is
        // set.
        DataManager.getInstance().setInt("scrollPos", layoutManager.findFirstVisibleItemPosition())
        val intent = Intent(activity, EventDetailActivity::class.java).apply {
            putExtra("event", event)
            putExtra("key_group_members", groupMember)
            putExtra("gid", groupMember?.groupId)
            putExtra("user_role", groupMember?.roleLabel)
            putExtra("title", groupMember?.name)
        }
        startActivity(intent)
    }

    // --- New event ---

    private fun newEvent() {
        // A group whose isClosed is "1" or "2" allows no new events. Only an alert is shown.
        if (groupMember?.isClosed == "1" || groupMember?.isClosed == "2") {
            context?.showAlert("", "This group is closed.", "Ok")
            return
        }
        // With no events there is nothing to duplicate, so the create screen opens directly.
        if (events.isEmpty()) {
            startEventActivity(EventCreateActivity::class.java)
            return
        }
        AlertDialog.Builder(requireContext())
                .setItems(arrayOf("New Event", "Duplicate an Event")) { dialog, which ->
                    dialog.dismiss()
                    // Item 0 opens the create screen. Item 1 opens EventsListActivity, where an
                    // event to duplicate is chosen.
                    startEventActivity(if (which == 0) EventCreateActivity::class.java else EventsListActivity::class.java)
                }
                .show()
    }

    private fun startEventActivity(activityClass: Class<*>) {
        startActivity(Intent(activity, activityClass).putExtra("key_group_members", groupMember))
    }

    // --- Bulk delete ---

    override fun onDeleteClick() {
        // DeleteEventFragment is given this fragment, and the user's choice comes back through
        // onPopupSelected.
        DeleteEventFragment.getInstance(this).show(childFragmentManager, "DeleteEventFragment")
    }

    /**
     * 0 deletes all events, 1 the past ones, 2 lets the leader choose; 3 is cancel.
     */
    override fun onPopupSelected(type: Int) {
        when (type) {
            // Delete-all sends every event in events, not only the rows visible on screen.
            0 -> confirmDelete("Delete all events of this group?", events)
            1 -> {
                val now = Date()
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // An event counts as past only when displayEventTime parses as "yyyy-MM-dd
                // HH:mm:ss" and is earlier than now. A null or unparsable time leaves the event
                // out.
                val past = events.filter { event ->
                    val start = event.displayEventTime?.let { runCatching { format.parse(it) }.getOrNull() }
                    start != null && start.before(now)
                }
                if (past.isEmpty()) context?.toast("There are no past events.")
                else confirmDelete("Delete the ${past.size} past event(s)?", past)
            }
            // Any value other than 0, 1 or 2 matches no branch and does nothing.
            2 -> setSelectMode(true)
        }
    }

    private fun setSelectMode(select: Boolean) {
        val binding = binding ?: return
        // isModeSelect must be false before showList runs below, because showList returns early
        // while select mode is on.
        adapter?.isModeSelect = select
        binding.layoutDeleteEvents.visibility = if (select) View.VISIBLE else View.GONE
        // Leaving select mode brings the new-event bar back only for members for whom
        // isLeaderOREMA is true.
        binding.layoutNewEvent.visibility = if (!select && groupMember?.isLeaderOREMA == true) View.VISIBLE else View.GONE
        binding.tvDeleteEvents.text = "Delete"
        adapter?.notifyDataSetChanged()
        if (!select) showList()
    }

    private fun confirmDelete(message: String, toDelete: List<GroupEvents.Event>) {
        AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    // The dialog only collects confirmation. "No" and dismissing the dialog send
                    // nothing.
                    deleteEvents(toDelete)
                }
                .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun deleteEvents(toDelete: List<GroupEvents.Event>) {
        if (!Constants.isInternetAvailable()) {
            context?.toast("No internet Connection.")
            return
        }
        // Saved before the request, so that the reply handler knows which events were deleted.
        pendingDeletes = toDelete
        val params = HashMap<String, String>(DefaultParamUtils.getDefaultParams())
        params["uid"] = Constants.GroupUID
        params["gid"] = groupMember?.groupId ?: ""
        // The event ids are joined by commas; for example, ids 12 and 15 give "12,15". A null id
        // adds an empty entry.
        params["eid"] = toDelete.joinToString(",") { it.eventId ?: "" }
        params["dt"] = "0"
        params["action"] = "delete"
        showLoading()
        eventsViewModel.deleteEvents(params)
    }

    /**
     * Errors are reported with a toast, and pendingDeletes is kept until the next deleteEvents
     * call overwrites it.
     */
    private fun onEventsDeleted(result: FeedResult?) {
        hideLoading()
        if (result == null || result.rc != 0) {
            context?.toast(result?.rm ?: "Unable to delete events.")
            return
        }
        context?.toast("Events deleted.")
        // The list is copied and the field cleared before the IO work, so a new delete started
        // meanwhile cannot change the list being removed.
        val deleted = ArrayList(pendingDeletes)
        pendingDeletes = ArrayList()
        val groupId = groupMember?.groupId
        val appContext = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            deleted.forEach { groupDb.deleteEvent(it) }
            if (DataManager.getInstance().getBoolean("key_subscribe$groupId")) {
                // A subscribed calendar loses the same events, so it stays in step with the store.
                EventSubscription.deleteEventsFromCalendar(appContext, deleted)
            }
            withContext(Dispatchers.Main) {
                // Select mode ends and the feed is read again, on the main thread.
                setSelectMode(false)
                retrieveFeed()
            }
        }
    }

    // --- Calendar subscription ---

    override fun onSubscribeClick() {
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The permission prompt is shown only when at least one of the two calendar permissions is
        // missing. The launcher result then leads back to chooseCalendar.
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            chooseCalendar()
        } else {
            calendarPermissions.launch(permissions)
        }
    }

    /**
     * Uses the calendar account picked before, or offers the accounts that hold a calendar.
     */
    private fun chooseCalendar() {
        // Once an account name is stored, later subscriptions skip the query and the picker.
        if (!DataManager.getInstance().getString("key_account_name", null).isNullOrEmpty()) {
            subscribeEvents()
            return
        }
        val accounts = ArrayList<String>()
        requireContext().contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars.ACCOUNT_NAME), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Only distinct, non-empty account names are kept, because one account can own
                // several calendars. use closes the cursor. A null cursor leaves the list empty.
                cursor.getString(0)?.takeIf { it.isNotEmpty() && !accounts.contains(it) }?.let { accounts.add(it) }
            }
        }
        bindSubscriptionData(accounts)
    }

    /**
     * The calendar accounts of the device; the chosen one receives the group's events.
     */
    override fun bindSubscriptionData(mChatList: List<String>) {
        // With no account there is only a toast. A single account is chosen without asking. With
        // several, the user picks one. In every case the chosen name is stored under
        // "key_account_name".
        when (mChatList.size) {
            0 -> context?.toast("No calendar account found on this device.")
            1 -> {
                DataManager.getInstance().setString("key_account_name", mChatList[0])
                subscribeEvents()
            }
            else -> AlertDialog.Builder(requireContext())
                    .setTitle("Choose a calendar")
                    .setItems(mChatList.toTypedArray()) { dialog, which ->
                        dialog.dismiss()
                        DataManager.getInstance().setString("key_account_name", mChatList[which])
                        subscribeEvents()
                    }
                    .show()
        }
    }

    private fun subscribeEvents() {
        val groupId = groupMember?.groupId ?: return
        EventSubscription.insertEventsToCalendar(requireContext(), groupId)
        // This per-group flag tells onEventsReceived and onEventsDeleted to keep the calendar in
        // step.
        DataManager.getInstance().setBoolean("key_subscribe$groupId", true)
        context?.toast("Subscribed to the group's events.")
    }

    // --- Share ---

    override fun onShareClick() {
        val groupId = groupMember?.groupId ?: return
        // The export is requested only while online. Without a connection only a toast is shown.
        if (!Constants.isInternetAvailable()) {
            context?.toast("No internet Connection.")
            return
        }
        val params = DefaultParamUtils.getDefaultParams()
        params["uid"] = Constants.GroupUID
        params["gid"] = groupId
        params["tz"] = TimeZone.getDefault().id
        // The file is named after the group; for example, group 42 gives "Events_42.pdf".
        presenter.share("Events_$groupId.pdf", EVENTS_SHARE_PATH, params)
    }

    /**
     * The given PDF Uri is shared through the system chooser. FLAG_GRANT_READ_URI_PERMISSION lets
     * the receiving app open it.
     */
    override fun bindData(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, groupMember?.name)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share events"))
    }

    // --- iCal ---

    private fun showICalDialog() {
        val dialogBinding = LayoutIcalDialogBinding.inflate(layoutInflater)
        AlertDialog.Builder(requireContext())
                .setTitle("Event iCal")
                .setView(dialogBinding.root)
                .setPositiveButton("Save") { dialog, _ ->
                    dialog.dismiss()
                    val url = dialogBinding.editTextDialogUserInput.text.toString().trim()
                    // An empty or all-space URL closes the dialog without sending anything. The
                    // reply is handled by the iCal observer in onViewCreated.
                    if (url.isNotEmpty()) {
                        val params = DefaultParamUtils.getDefaultParams()
                        params["gid"] = groupMember?.groupId ?: ""
                        params["uid"] = Constants.GroupUID
                        params["icalurl"] = url
                        eventsViewModel.iCalEventsSaved(params)
                    }
                }
                .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    // --- IEventsView ---

    override fun showLoading() {
        // The progress bar stays hidden while the swipe spinner is already turning, so the two
        // never show together.
        if (binding?.layoutSwipeRefresh?.isRefreshing != true) binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
        binding?.layoutSwipeRefresh?.isRefreshing = false
    }

    override fun showError(errorMessage: String?) {
        context?.toast(errorMessage ?: "Something went wrong")
    }

    companion object {
        /** Feed that renders the group's events list as a PDF file. */
        private const val EVENTS_SHARE_PATH = "group_events_exporttopdf.php"
    }
}
