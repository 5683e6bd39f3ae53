/*
 * Shows an event's attendance list and lets a member for whom isLeaderOREMA() is true mark
 * attendees. onViewCreated reads the fragment arguments, sets up the RecyclerView and swipe
 * refresh, and observes two LiveData streams from AttendeesViewModel. onResume starts a list
 * request. The attendees observer fills the adapter or shows the empty state. The result observer
 * reloads the list after a successful update. eventId and groupMember are lateinit and are set
 * from the arguments in onViewCreated, which runs before onResume and before any listener can
 * fire.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity
import com.mirivex.groupchat.ui.activities.event.attendance.adapter.AttendanceAdapter
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R
import com.zalledor.app.databinding.LayoutAttendeesBinding
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject

class AttendeesFragment : Fragment()
{
    /**
     * Read from the "event" argument, with an empty string if the key is absent. An empty value
     * makes the request builders skip filling their maps.
     */
    private lateinit var eventId: String

    /**
     * Makes sure the rc 1 branch requests the default list at most once per fragment instance.
     * Without it, every rc 1 emission would start another default request.
     */
    private var isDefaultLoaded: Boolean = false

    /**
     * Parcelable from "key_group_members". The !! throws if the arguments lack that key.
     */
    private lateinit var groupMember: GroupMember

    /**
     * Nullable binding, so every view access below goes through ?.
     */
    private var binding: LayoutAttendeesBinding? = null

    /**
     * Starts with no data. Rows arrive later through dataSet in the attendees observer.
     */
    val adapter = AttendanceAdapter(null, null)

    @Inject
    lateinit var attendeesViewModel: AttendeesViewModel

    override fun onAttach(context: Context)
    {
        // Injection runs before super.onAttach, so attendeesViewModel is set before onViewCreated
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = LayoutAttendeesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding?.attendeesRecyclerView?.setHasFixedSize(true)
        binding?.attendeesRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.attendeesRecyclerView?.adapter = adapter

        // Starts a reload and shows the refresh spinner. The attendees observer clears the spinner
        // when any result arrives.
        binding?.layoutSwipeRefresh?.setOnRefreshListener {
            loadAttendees()
            binding?.layoutSwipeRefresh?.isRefreshing = true
        }

        arguments?.let {
            groupMember = it.getParcelable("key_group_members")!!
            eventId = it.getString("event", "")
        }
        binding?.progressBar?.visibility = View.VISIBLE
        // Only an emission with rc 0 returns early with data shown. A null list, rc 1 or any other
        // code falls through to the empty state.
        attendeesViewModel.attendees.observe(
            viewLifecycleOwner
        ) { list ->
            binding?.progressBar?.visibility = View.GONE
            binding?.layoutSwipeRefresh?.isRefreshing = false

            if (null != list) {
                if (list.rc == 0) {
                    binding?.layoutNoAttendees?.visibility = View.GONE
                    adapter.dataSet(list.members)
                    adapter.setAdminMode(groupMember.isLeaderOREMA())

                    // The listener captures this emission's list, so a position indexes
                    // list.members. For example, one selected id gives "1" and three give "0".
                    adapter.setmListener { position, status ->
                        val isSingleUpdate = if (adapter.selectedMembersIds.size == 1) "1" else "0"
                        updateAttendees(list.members[position].userId, status, isSingleUpdate)
                    }

                    adapter.notifyDataSetChanged()
                    return@observe
                } else if (list.rc == 1) {
                    // When rc is 1 and the user is a leader seen for the first time, the default
                    // list is requested. The empty state is still shown until that request
                    // produces a new emission.
                    if (!isDefaultLoaded) {
                        if (groupMember.isLeaderOREMA()) {
                            isDefaultLoaded = true

                            loadDefaultAttendees()
                        }
                    }
                }
            }

            // Reached for null, rc 1 and any other non-zero code. It clears the rows and shows the
            // no-attendees layout.
            binding?.layoutNoAttendees?.visibility = View.VISIBLE

            adapter.dataSet(null)
            adapter.notifyDataSetChanged()
        }

        // After an update, rc 0 triggers a fresh list pull. Any other code only hides the progress
        // bar. A null result is ignored.
        attendeesViewModel.result.observe(
            viewLifecycleOwner
        ) { feedResult ->
            feedResult?.let {
                if (it.rc == 0) {
                    loadAttendees()
                } else {
                    binding?.progressBar?.visibility = View.GONE
                }
            }
        }

        // For non-leaders, the create button becomes a nudge that opens DirectMessageActivity with
        // admin_only set. For leaders, it opens AddAttendeesActivity with add_more and the event
        // id.
        if (!groupMember.isLeaderOREMA()) {
            binding?.tvEmptyAttendees?.text = "Ask your leader to create \nthe Attendance List"
            binding?.tvCreateList?.text = "Nudge Leader"
            binding?.tvCreateList?.setTextColor(resources.getColor(R.color.join_group))
            binding?.tvCreateList?.background =
                ContextCompat.getDrawable(binding!!.tvCreateList.context, R.drawable.btn_member_decline)

            binding?.tvCreateList?.setOnClickListener {
                val nI = Intent(activity, DirectMessageActivity::class.java)
                nI.putExtra("admin_only", true)
                nI.putExtra("key_group_members", groupMember)
                startActivity(nI)
            }
        } else {
            binding?.tvCreateList?.setOnClickListener {
                val aI = Intent(context, AddAttendeesActivity::class.java)
                aI.putExtra("key_group_members", groupMember)
                aI.putExtra("add_more", true)
                aI.putExtra("event", eventId)
                startActivity(aI)
            }
        }
    }

    override fun onResume()
    {
        super.onResume()

        // Runs on first display and again when returning from AddAttendeesActivity, so the list is
        // refreshed each time the fragment resumes.
        loadAttendees()
    }

    /**
     * Same request as loadAttendees, but uid comes from Constants.GroupUID and isdefault is set to
     * "1". If any check fails, the empty map is still passed to pullAttendanceList.
     */
    private fun loadDefaultAttendees()
    {
        val data = HashMap<String, String>()

        val gguid: String = Constants.GroupUID
        if (!TextUtils.isEmpty(gguid)) {
            if (!TextUtils.isEmpty(eventId)) {
                if (!TextUtils.isEmpty(groupMember.groupId.toString())) {
                    data["i"] = this.getString(R.string.instanceName)
                    data["action"] = "attendancelist"
                    data["uid"] = gguid
                    data["eid"] = eventId
                    data["gid"] = groupMember.groupId.toString()
                    data["t"] = "0"
                    data["tz"] = TimeZone.getDefault().id
                    data["isdefault"] = "1"
                }
            }
        }

        binding?.progressBar?.visibility = View.VISIBLE
        attendeesViewModel.pullAttendanceList(data)
    }

    /**
     * Fetches the list for the stored "key_uid" user, event and group. The action is
     * "attendancelist" and t is "0".
     */
    private fun loadAttendees()
    {
        val data = HashMap<String, String>()

        // the key name itself is checked here, so this test always passes
        if (!TextUtils.isEmpty("key_uid")) {
            if (!TextUtils.isEmpty(eventId)) {
                if (!TextUtils.isEmpty(groupMember.groupId.toString())) {
                    data["i"] = this.getString(R.string.instanceName)
                    data["action"] = "attendancelist"
                    data["uid"] = DataManager.getInstance().getString("key_uid")
                    data["eid"] = eventId
                    data["gid"] = groupMember.groupId.toString()
                    data["t"] = "0"
                    data["tz"] = TimeZone.getDefault().id
                }
            }
        }

        binding?.progressBar?.visibility = View.VISIBLE
        attendeesViewModel.pullAttendanceList(data)
    }

    /**
     * Sets one member's status. uid is the member in the tapped row and luid is the stored user.
     * attstatus is "1" or "0", and isdefault carries the single-selection flag from the listener.
     */
    private fun updateAttendees(luid: String, status: Boolean, isSingleUpdate: String)
    {
        val data = HashMap<String, String>()

        // the key name itself is checked here, so this test always passes
        if (!TextUtils.isEmpty("key_uid")) {
            if (!TextUtils.isEmpty(luid)) {
                if (!TextUtils.isEmpty(eventId)) {
                    if (!TextUtils.isEmpty(groupMember.groupId.toString())) {
                        data["i"] = this.getString(R.string.instanceName)
                        data["action"] = "update"
                        data["attstatus"] = if (status) "1" else "0"
                        data["luid"] = DataManager.getInstance().getString("key_uid")
                        data["uid"] = luid
                        data["eid"] = eventId
                        data["gid"] = groupMember.groupId.toString()
                        data["token"] = FeedSecurity.getToken()
                        data["isdefault"] = isSingleUpdate
                    }
                }
            }
        }

        binding?.progressBar?.visibility = View.VISIBLE
        // The outcome arrives through attendeesViewModel.result, whose observer reloads the list
        // when rc is 0.
        attendeesViewModel.updateAttendees(data)
    }
}
