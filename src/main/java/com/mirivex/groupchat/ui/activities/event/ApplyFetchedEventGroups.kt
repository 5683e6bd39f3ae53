/*
 * Stores the fetched groups on the activity, then sets the group picker label and the comma-joined
 * groupIds string from them.
 */
package com.mirivex.groupchat.ui.activities.event

import android.view.View

import com.mirivex.groupchat.mvp.data.GroupMember

fun EventCreateActivity.applyFetchedEventGroups(groups: ArrayList<GroupMember>) {
    eventGroups = groups

    // A single group needs no group picker; the event goes to the current group.
    if (eventGroups != null && eventGroups!!.size == 1) {
        binding.tvGroups.visibility = View.GONE
        groupIds = groupMember?.groupId
        return
    }

    if (groupMember == null) {
        return
    }

    groupMember!!.selected = 1
    selectedGroups?.add(groupMember!!)

    if (isAdd) {
        binding.tvGroups.visibility = View.VISIBLE
    }

    binding.tvGroups.text = "Add Event to Other Groups"
    // For example, selected ids "4" and "9" give groupIds "4,9", while an empty selection leaves
    // groupIds unchanged.
    selectedGroups?.takeIf { it.isNotEmpty() }?.let {
        groupIds = it.joinToString(",") { member -> member.groupId }
    }
}
