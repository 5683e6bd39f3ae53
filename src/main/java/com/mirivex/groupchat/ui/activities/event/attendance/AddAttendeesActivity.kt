/*
 * Shows an event's attendance list and lets the user either mark each attendee present or absent
 * or, when opened in add-more mode, pick further group members to add as attendees. onCreate reads
 * the group member, event id and mode from the launching intent, registers observers on three view
 * models and only then calls loadAttendees, whose response drives the rest. In normal mode the
 * list is bound to an adapter whose toggles call updateAttendees, and each success reloads the
 * list. In add-more mode the current attendee ids are kept, group members are pulled, those
 * already attending are pre-checked, and Done sends the selection through pushAttendeesList.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.event.attendance.adapter.AttendanceAdapter
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R

import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

import javax.inject.Inject

import timber.log.Timber

/**
 * Acts as the click listener for the add and export icons, but they are only wired in normal mode.
 */
class AddAttendeesActivity : BaseActivity(), View.OnClickListener {

    @Inject
    lateinit var attendanceViewModel: AttendeesViewModel

    @Inject
    lateinit var eventsViewModel: EventsViewModel

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    private lateinit var selectAll: CheckBox
    private lateinit var rvMemberList: RecyclerView
    private lateinit var btnCreateGroup: Button
    private lateinit var memberAdapter: AttendanceAdapter
    private var tvAddMember: ImageView? = null
    private var tvExport: ImageView? = null
    private var progressBars: ProgressBar? = null
    private var divider: View? = null
    private var addExportGroup: RelativeLayout? = null

    /**
     * Stays empty if the intent carries no event id, and is sent as-is in every request.
     */
    private var eventId = ""
    /**
     * Selects between the two modes described above; read once from the intent extras.
     */
    private var addMore = false
    /**
     * Every request and the admin-mode check dereference this with !!, so onCreate throws before
     * any request if it is null.
     */
    private var groupMember: GroupMember? = null
    /**
     * User ids of the current attendees, filled only in add-more mode and used to pre-check group
     * members and to decide how the success dialog behaves.
     */
    private val attendeesList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.activity_duplicate_member_invite)
        setActivityTitle("Attendance List")

        selectAll = findViewById(R.id.selectAll)
        rvMemberList = findViewById(R.id.rvMemberList)
        btnCreateGroup = findViewById(R.id.btnCreateGroup)
        divider = findViewById(R.id.divider)
        addExportGroup = findViewById(R.id.add_export_group)
        tvAddMember = findViewById(R.id.tv_add_member)
        tvExport = findViewById(R.id.tv_export)
        progressBars = findViewById(R.id.progress_bar)

        rvMemberList.setHasFixedSize(true)
        rvMemberList.layoutManager = LinearLayoutManager(this)

        val bundle = intent.extras
        if (bundle != null) {
            // A missing key throws here through !!; the explicit check further down only catches
            // the case where the intent has no extras at all.
            groupMember = bundle.getParcelable<GroupMember>("key_group_members")!!

            eventId = bundle.getString("event", "")
            addMore = bundle.getBoolean("add_more", false)

            var title = bundle.getString("title", "Attendance List")
            // Long titles keep 14 characters from each end around an ellipsis, so a 40-character
            // title becomes characters 0–13, "..." and characters 26–39, 31 in all. A title of 30
            // characters or fewer is not applied, and the default title set above stays.
            if (!title.isNullOrBlank() && title.length > 30) {
                title = "${title.substring(0, 14)}...${title.substring(title.length - 14)}"
                setActivityTitle(title)
            }
        }
        // Hidden until a member row is checked or select-all is used in add-more mode.
        btnCreateGroup.visibility = View.GONE
        btnCreateGroup.text = "Done"
        if (groupMember == null) {
            throw Exception("InviteMemberActivity : Group info not found!")
        }
        btnCreateGroup.setOnClickListener {
            progressBars?.visibility = View.VISIBLE
            pushAttendeesList()
        }

        selectAll.visibility = View.GONE
        divider?.visibility = View.GONE

        // In normal mode the icons are live and the Done button stays hidden; in add-more mode the
        // member list comes from the group instead.
        if (!addMore) {
            btnCreateGroup.visibility = View.GONE
            tvAddMember?.setOnClickListener(this)
            tvExport?.setOnClickListener(this)
        } else {
            groupsViewModel.groupMembers.observe(this, { response ->
                if (response != null) {
                    // Select-all and the divider are shown only when some members are already
                    // attending; otherwise the list is bound without them.
                    if (attendeesList.isNotEmpty()) {
                        response.members.map {
                            if (attendeesList.contains(it.userId)) {
                                it.isAttending = 1
                            }
                        }
                        selectAll.visibility = View.VISIBLE
                        divider?.visibility = View.VISIBLE
                    }
                    bindData(response.members as ArrayList<Members>)
                } else {
                    showAlert("No attendance found") { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                }
                progressBars?.visibility = View.GONE
            })
        }

        // Every response hides the spinner. In add-more mode the group-member pull runs even when
        // this response is null or its rc is non-zero, so attendeesList may then be empty or
        // stale.
        attendanceViewModel.attendees.observe(this, { response ->
            progressBars?.visibility = View.GONE
            if (response != null && response.rc == 0) {
                if (!addMore) {
                    addExportGroup?.visibility = View.VISIBLE
                    // The callback maps the row index back to the response's member list, so each
                    // toggle sends one update for that user right away.
                    val adapter = AttendanceAdapter(
                            { index, presence -> updateAttendees(response.members[index].userId, presence) },
                            response.members
                    )
                    adapter.setAdminMode(groupMember!!.isLeaderOREMA)
                    rvMemberList.adapter = adapter
                } else {
                    // Cleared before refilling so a repeated response does not duplicate ids.
                    attendeesList.clear()
                    attendeesList.addAll(response.members.map {
                        it.userId
                    })
                }
            }
            if (addMore) {
                groupsViewModel.pullGroupMembers("${groupMember!!.groupId}")
            }
        })

        // Receives the outcome of updateAttendees; rc 0 triggers a full reload, which shows the
        // spinner again, while any other code only hides the spinner.
        attendanceViewModel.result.observe(this, { response ->
            if (response != null) {
                if (response.rc == 0) {
                    loadAttendees()
                } else {
                    progressBars?.visibility = View.GONE
                }
            }
        })

        // Called after all observers are registered so the first response is not missed.
        loadAttendees()

        // Non-admins lose the add icon, and the remaining export icon is pushed to the end of its
        // row.
        if (!groupMember!!.isLeaderOREMA) {
            selectAll.visibility = View.GONE
            tvAddMember?.visibility = View.GONE
            addExportGroup?.gravity = Gravity.END
        }

        eventsViewModel.shareObserver.observe(this, {
            progressBars?.visibility = View.GONE
            if (it != null) {
                try {
                    // Read and write grants let the receiving app open the streamed PDF;
                    // ActivityNotFoundException is caught when no app handles ACTION_SEND for that
                    // type.
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, it)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }.also {
                        startActivity(it)
                    }
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this, "No application found to share.", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_export -> {
                val params = HashMap<String, String>()
                params.apply {
                    put("i", getString(R.string.instanceName))
                    put("gid", "${groupMember!!.groupId}")
                    put("eid", eventId)
                }

                // A group named Choir with id 42 gives the file name Choir_42.pdf.
                val fileName = "${groupMember!!.name}_${groupMember!!.groupId}.pdf"
                progressBars?.visibility = View.VISIBLE
                eventsViewModel.exportAttendeesList(fileName, params)
            }
            R.id.tv_add_member -> {
                // Reuses the current intent, so the new instance receives the same group member,
                // event and title extras plus add_more set to true.
                intent?.let {
                    it.setClass(this, AddAttendeesActivity::class.java)
                    it.putExtra("add_more", true)
                    startActivity(it)
                }
            }
        }
    }

    private fun loadAttendees() {
        val params = HashMap<String, String>()
        params["i"] = getString(R.string.instanceName)
        params["action"] = "attendancelist"
        params["uid"] = Constants.GroupUID
        params["eid"] = eventId
        params["gid"] = "${groupMember!!.groupId}"
        // The device's default time zone id is sent with the request alongside the fixed t value
        // of 0.
        params["t"] = "0"
        params["tz"] = TimeZone.getDefault().id
        progressBars?.visibility = View.VISIBLE
        attendanceViewModel.pullAttendanceList(params)
    }

    private fun updateAttendees(uid: String, attending: Boolean) {
        val params = HashMap<String, String>()
        params["i"] = getString(R.string.instanceName)
        params["action"] = "update"
        // The checkbox state is sent as "1" or "0". luid carries Constants.GroupUID, while uid is
        // the member being changed.
        params["attstatus"] = if (attending) "1" else "0"
        params["luid"] = Constants.GroupUID
        params["uid"] = uid
        params["eid"] = eventId
        params["gid"] = "${groupMember!!.groupId}"
        params["token"] = FeedSecurity.getToken()
        progressBars?.visibility = View.VISIBLE
        attendanceViewModel.updateAttendees(params)
    }

    private fun bindData(members: ArrayList<Members>) {
        // An empty list shows an alert that finishes the activity when dismissed, and no adapter
        // is assigned.
        if (members.isEmpty()) {
            showAlert("No attendees found") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            return
        }

        Timber.d("AttendanceAdapter : %s", members.size)

        // Runs on each row toggle. The button shows if this row was just checked or any row is
        // still selected; select-all is checked only when every member is selected, so with 5
        // members unchecking one leaves 4 selected, select-all off and the button visible.
        memberAdapter = AttendanceAdapter({ _: Int, isChecked: Boolean ->
            val selectedMembers = memberAdapter.getSelectedMembers()
            btnCreateGroup.visibility = if (isChecked || selectedMembers.size > 0) View.VISIBLE else View.GONE
            selectAll.isChecked = (selectedMembers.size == members.size)
        }, members)

        memberAdapter.setAdminMode(groupMember!!.isLeaderOREMA)
        rvMemberList.adapter = memberAdapter

        // Sets isAttending on every member to match the checkbox and redraws the whole list, since
        // the adapter is not told which rows changed.
        selectAll.setOnClickListener {
            members.map {
                it.isAttending = if (selectAll.isChecked) 1 else 0
            }

            memberAdapter.notifyDataSetChanged()
            btnCreateGroup.visibility = if (selectAll.isChecked) View.VISIBLE else View.GONE
        }

        // Sets the initial select-all state from the members pre-marked as attending.
        selectAll.isChecked = (memberAdapter.getSelectedMembers().size == members.size)
    }

    private fun pushAttendeesList() {
        val params = HashMap<String, String>()
        params["i"] = getString(R.string.instanceName)
        params["action"] = "addattendees"
        params["uid"] = Constants.GroupUID
        params["eid"] = eventId
        params["gid"] = "${groupMember!!.groupId}"

        // memberAdapter is assigned only in bindData, and the Done button that calls this method
        // is shown only through its callbacks.
        val selectedIds = memberAdapter.getSelectedMembersIds()
        // transform list of their ids to string comma separated
        val sb = StringBuilder()
        // Each id is followed by a comma and the last comma is dropped, so ids 7 and 9 become
        // "7,9"; with no selection uids is sent empty.
        selectedIds.forEach {
            sb.append(it).append(",")
        }
        if (sb.isNotEmpty()) {
            params["uids"] = sb.substring(0, sb.length - 1)
        } else {
            params["uids"] = ""
        }

        // Each call observes the new LiveData returned for this push, and any response, including
        // null, hides the spinner.
        attendanceViewModel.pushAttendanceList(params).observe(this, { response ->
            if (response != null) {
                if (response.rc == 0) {
                    showAttendanceSuccessDialog()
                } else {
                    showAlert(response.rm)
                }
            }
            progressBars?.visibility = View.GONE
        })
    }

    private fun showAttendanceSuccessDialog() {
        try {
            // When adding to an existing list, success just closes the screen; otherwise the
            // first-time setup dialog returns RESULT_OK once confirmed.
            if (addMore && attendeesList.isNotEmpty()) {
                finish()
            } else {
                AlertDialog.Builder(this).setTitle("Great Job!")
                        .setMessage("You set up your default attendance list now let’s take attendance for this event.")
                        .setPositiveButton("Let’s go!") { _, _ ->
                            setResult(Activity.RESULT_OK)
                            finish()
                        }.create().show()
            }
        } catch (e: Exception) {
            // Exceptions thrown while building or showing the dialog are only printed, so the
            // activity stays open.
            e.printStackTrace()
        }
    }
}
