/*
 * Shows a group's blocked members and lets the user pick some to reinstate. `onCreate` reads the
 * group from the intent, wires the views and starts observing two LiveData streams from
 * `MemberListViewModel`, and `onResume` asks for the blocked list each time the screen comes to
 * the front. A successful load builds a fresh adapter, whose selection drives the reinstate
 * button's look. Confirming a reinstate sends the selected ids, and a successful unblock reloads
 * the list, so the screen closes itself once nobody is left blocked.
 */
package com.mirivex.groupchat.ui.activities.member

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.adapters.BlockedMemberAdapter
import com.mirivex.groupchat.ui.custom.CustomAlertDialog
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import com.zalledor.app.databinding.ActivityBlockedMemberBinding

import javax.inject.Inject

import timber.log.Timber

class BlockedMemberActivity : BaseActivity(), BlockedMemberAdapter.OnMemberSelectedListener {
    private lateinit var binding: ActivityBlockedMemberBinding
    /**
     * Assigned only when a successful load returns a non-empty list, so anything touching it must
     * allow for it still being uninitialized.
     */
    private lateinit var adapter: BlockedMemberAdapter

    @Inject
    lateinit var memberListViewModel: MemberListViewModel
    /**
     * Read once from the launching intent and passed on to every view-model call and to the detail
     * screen; it stays null if the extra is absent.
     */
    private var groupMember: GroupMember? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedMemberBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Blocked Members")

        val intent = intent
        if (intent != null) {
            // From API 33 the typed overload is used; older versions fetch the untyped extra and
            // use a safe cast, which yields null for a missing or foreign object.
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "key_group_members",
                GroupMember::class.java
            ) else intent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
        }
        // Observers are attached here, before `onResume` issues the first load, so the first
        // result is not missed.
        initView()
        getBlockedMemberResult()
        getUnblockMemberResult()
    }

    private fun initView() {
        binding.rvBlockMembers.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }

        binding.reinstateMembers.setOnClickListener {
            // A tap before any list has loaded has no adapter to read, so it is ignored.
            if (!::adapter.isInitialized) return@setOnClickListener
            val selectedIds = adapter.getSelectedMembersIds()
            if (selectedIds.isNotEmpty()) {
                // The ids are sent as one comma-separated string, e.g. ids 12 and 40 become
                // "12,40".
                val ids = TextUtils.join(",", selectedIds)
                CustomAlertDialog().setMessage("Are you sure you would like to reinstate this member?").setPositiveButton {
                    memberListViewModel.setUnblockMembers(groupMember, ids!!)
                }.show(supportFragmentManager, "CustomAlertDialog")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from `MemberInfoActivity`,
        // where a member may have been changed.
        memberListViewModel.getBlockedMembers(groupMember)
    }

    private fun getBlockedMemberResult() {
        memberListViewModel.blockedMemberLiveData.observe(this) {
            when (it) {
                is NetworkResult.Error -> {
                    progressBar.visibility = View.GONE
                    Timber.e(it.message)
                }

                is NetworkResult.Loading -> {
                    progressBar.visibility = View.VISIBLE
                }

                is NetworkResult.Success -> {
                    progressBar.visibility = View.GONE
                    // Only a response with `rc` 0 updates the screen; any other code leaves the
                    // current list as it is.
                    it.data?.let { list ->

                        if (list.rc == 0) {
                            if (list.members.isNotEmpty()) {
                                // A new adapter replaces the old one on each load, which also
                                // clears any previous selection.
                                adapter = BlockedMemberAdapter(this, groupMember!!, list.members)
                                binding.rvBlockMembers.adapter = adapter
                                adapter.onItemClicked {
                                    val intent = Intent(
                                        this@BlockedMemberActivity, MemberInfoActivity::class.java
                                    ).apply {
                                        putExtra("isDetailsBlocked", true)
                                        putExtra("key_member_info", it)
                                        putExtra("key_group_members", groupMember)
                                    }
                                    startActivity(intent)
                                }
                            } else finish() // nobody left to reinstate
                        }

                    }
                }
            }
        }
    }

    private fun getUnblockMemberResult() {
        memberListViewModel.unblockMemberLiveData.observe(this) {
            when (it) {
                is NetworkResult.Error -> {
                    progressBar.visibility = View.GONE
                    Timber.e(it.message)
                }

                is NetworkResult.Loading -> {
                    progressBar.visibility = View.VISIBLE
                }

                is NetworkResult.Success -> {
                    progressBar.visibility = View.GONE
                    it.data?.let { feed ->
                        if (feed.rc == 0) memberListViewModel.getBlockedMembers(groupMember)
                        else {
                            Toast.makeText(this@BlockedMemberActivity, feed.rm, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the adapter on each selection change; it only recolours the button (blue with a
     * selection, grey without), while the click handler checks the selection again on its own.
     */
    override fun onMemberSelected(pos: Int, isSelected: Boolean) {
        if (adapter.getSelectedMembers().isNotEmpty()) {
            binding.reinstateMembers.background =
                ContextCompat.getDrawable(this, R.drawable.rectangle_blue_no_stroke)
        } else {
            binding.reinstateMembers.background =
                ContextCompat.getDrawable(this, R.drawable.rectangle_light_gray)
        }
    }

    override fun onBackButtonPressed(v: View?) {
        super.onBackButtonPressed(v)
        // Returns `RESULT_OK` with an empty intent, so the caller knows the screen was left
        // normally.
        setResult(RESULT_OK, Intent())
        finish()
    }
}
