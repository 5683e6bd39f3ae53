/*
 * Reads the group from the intent and registers two observers before calling pullGroupMembers.
 * groupMembers fills a ticked AttendanceAdapter list with a select-all box. groupObserver reports
 * the create request started by createDuplicateGroup, which sends the ticked ids with the gn and
 * gi extras from the previous step. On rc 0 the screen sets RESULT_OK and finishes, and
 * CreateDuplicateGroup passes that on to its own caller.
 */
package com.mirivex.groupchat.ui.activities.group_duplicate

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.event.attendance.adapter.AttendanceAdapter
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.databinding.ActivityDuplicateMemberInviteBinding
import javax.inject.Inject

/**
 * Second step of duplicating a group: picks which members of the old group (key_group_members)
 * are invited, then creates the new group (extras gn, gi). RESULT_OK once it exists.
 */
class InviteMemberActivity : BaseActivity() {

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    private lateinit var binding: ActivityDuplicateMemberInviteBinding
    private lateinit var groupMember: GroupMember
    /**
     * Stays null until the members response arrives. If the button is tapped before then,
     * createDuplicateGroup sends an empty uids value.
     */
    private var memberAdapter: AttendanceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDuplicateMemberInviteBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Invite Members")
        groupMember = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_group_members", GroupMember::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
        }) ?: run {
            showToast("Group details not found!")
            finish()
            return
        }
        binding.rvMemberList.layoutManager = LinearLayoutManager(this)
        binding.btnCreateGroup.setOnClickListener { createDuplicateGroup() }

        groupsViewModel.groupMembers.observe(this) { response ->
            binding.progressBar.visibility = View.GONE
            // Everyone but the user, who leads the new group, is invited unless unticked.
            val members = ArrayList(response?.members.orEmpty().filter { it.userId != Constants.GroupUID })
            // isAttending 1 marks a row as ticked, and select-all writes the same flag as 1 or 0,
            // so every loaded member starts selected.
            members.forEach { it.isAttending = 1 }
            bindMembers(members)
        }
        groupsViewModel.groupObserver.observe(this) { group ->
            binding.progressBar.visibility = View.GONE
            if (group != null && group.rc == 0) {
                Constants.IS_GROUP_LIST_LOAD = true
                setResult(RESULT_OK)
                finish()
            } else {
                // The button was disabled while the request ran. Re-enabling it here allows a
                // retry after an error, while success finishes the screen instead.
                binding.btnCreateGroup.isEnabled = true
                showAlert(group?.rm ?: "Oops! something went wrong.")
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        groupsViewModel.pullGroupMembers(groupMember.groupId)
    }

    private fun bindMembers(members: ArrayList<Members>) {
        // The callback compares the adapter's selected count with the list size. With 5 members,
        // unticking one gives 4 of 5 and clears select-all; ticking it again gives 5 of 5 and sets
        // it. memberAdapter is assigned before any row can be tapped.
        val adapter = AttendanceAdapter({ _, _ ->
            binding.selectAll.isChecked = memberAdapter?.selectedMembers?.size == members.size
        }, members)
        adapter.setAdminMode(true)
        memberAdapter = adapter
        binding.rvMemberList.adapter = adapter
        // All rows start ticked, so the box starts checked unless the list is empty.
        binding.selectAll.isChecked = members.isNotEmpty()
        binding.selectAll.setOnClickListener {
            // The box has already toggled when its click listener runs, so isChecked holds the new
            // state, which is then written to every row.
            members.forEach { it.isAttending = if (binding.selectAll.isChecked) 1 else 0 }
            adapter.notifyDataSetChanged()
        }
    }

    private fun createDuplicateGroup() {
        val map = getDefaultParams()
        map["uid"] = Constants.GroupUID
        map["gid"] = groupMember.groupId
        map["gn"] = intent.getStringExtra("gn").orEmpty()
        map["gi"] = intent.getStringExtra("gi").orEmpty()
        map["uids"] = memberAdapter?.selectedMembersIds.orEmpty().joinToString(",")
        map["token"] = FeedSecurity.getToken()
        // Stays disabled until groupObserver reports, so a second tap cannot send a second create
        // request.
        binding.btnCreateGroup.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        groupsViewModel.createDuplicateGroup(map)
    }
}
