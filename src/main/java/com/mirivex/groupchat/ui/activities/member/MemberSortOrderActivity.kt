/*
 * Lets the user choose whether group members are listed first-name-first ("FL") or last-name-first
 * ("LF"). On open it takes the locally saved choice for the group, falls back to the group's
 * stored default, and shows a check mark beside the matching option. Picking an option, or going
 * back, sets the shared "refresh_list" flag and returns the code in the "sorting" extra with
 * `RESULT_OK`. The choice is not saved here; only the result intent carries it.
 */
package com.mirivex.groupchat.ui.activities.member

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.databinding.ActivityMemberSortOrderBinding
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity

class MemberSortOrderActivity : BaseFrameActivity() {
    private lateinit var binding: ActivityMemberSortOrderBinding
    private var groupMember: GroupMember? = null
    /**
     * Holds the code returned on back; it stays as loaded unless an option is tapped, and the
     * option handlers finish the screen right away.
     */
    private var memberSorting: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberSortOrderBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Sort Order")

        val extras = intent.extras
        if (extras != null) {
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("key_group_members", GroupMember::class.java)
            } else {
                extras.getParcelable<Parcelable>("key_group_members") as? GroupMember
            }
        }

        // A locally saved choice wins over the group's default
        val memberSortingPref =
            DataManager.getInstance().getString(groupMember?.groupId + "_sorting")
                ?: GroupDB.getInstance().getGroupAdsInfo(groupMember?.groupId, Constants.GroupUID).memberSorting
        // Only the exact values "FL" and "LF" show a check mark; any other value leaves both
        // options unmarked.
        memberSorting = memberSortingPref.toString()

        if (memberSorting == "FL") binding.ivFirstLast.visibility = View.VISIBLE
        if (memberSorting == "LF") binding.ivLastFirst.visibility = View.VISIBLE

        binding.lvFirstLast.setOnClickListener {
            // Both options and back set this flag before finishing, so the list screen is told to
            // reload however this screen closes.
            DataManager.getInstance().setBoolean("refresh_list", true)
            setResult(RESULT_OK, Intent().apply {
                memberSorting = "FL"
                putExtra("sorting", "FL")
            })
            finish()
        }

        binding.lvLastFirst.setOnClickListener {
            DataManager.getInstance().setBoolean("refresh_list", true)
            setResult(RESULT_OK, Intent().apply {
                memberSorting = "LF"
                putExtra("sorting", "LF")
            })
            finish()
        }
    }

    override fun onBackButtonPressed(v: View?) {
        super.onBackButtonPressed(v)
        DataManager.getInstance().setBoolean("refresh_list", true)
        // Going back returns the sorting that was loaded on open, so the caller gets a `RESULT_OK`
        // even when nothing changed.
        setResult(RESULT_OK, Intent().apply {
            putExtra("sorting", memberSorting)
        })
        finish()
    }
}
