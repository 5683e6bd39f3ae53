/*
 * Refills MessageFragment's message list from a freshly loaded list and refreshes its adapter. A
 * non-empty list replaces totalMessages, with ads inserted when AdsInfoUtils allows them for the
 * member, and hides the header. The ad-related state is then reloaded from DataManager, and
 * setAdFreePop may be launched. An empty or null list clears both the list and the adapter and
 * shows the header instead.
 */
package com.mirivex.groupchat.ui.fragments

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Messages
import com.mirivex.groupchat.utilities.AdsInfoUtils
import com.mirivex.groupchat.utilities.Constants
import kotlinx.coroutines.launch
import timber.log.Timber

fun MessageFragment.loadAllMessages(list: List<Messages>?) {
    // Stops here if the activity is finishing, so no views or adapter are touched.
    if (activity?.isFinishing == true) return
    Timber.d("loaded total Messages : %s", list?.size ?: 0)
    if (list != null && list.isNotEmpty()) {
        loadingAllMessages = true
        totalMessages.clear()
        val messages =
            if (AdsInfoUtils.isAdsEnableForMessage(groupMember)) insertAdInMessages(list) else list
        totalMessages.addAll(messages)
        Constants.isMessageUpdate = false
        adapter?.setCommentMessageId(latestCommentMsgId)
        adapter?.notifyDataSetChanged()
        layoutMessagesHeader?.isVisible = false
        isBannerOn = DataManager.getInstance().getString("isBannerOn")
        showAdTimer = DataManager.getInstance().getBoolean("showAdTimer")
        showAdTimerAttempt = DataManager.getInstance().getBoolean("showAdTimerAttempt")
        count = DataManager.getInstance().getInt("adFreeBannerCount", 0)
        // The popup needs more than four messages, neither timer flag set, and a count under 2;
        // for example, 5 messages with count 1 qualify.
        if (list.size > 4 && !showAdTimer && !showAdTimerAttempt && count < 2) {
            if (AdsInfoUtils.isAdsEnableForMessage(groupMember)) {
                if (isBannerOn == "1") {
                    lifecycleScope.launch {
                        setAdFreePop()
                    }
                }
            }
        }
    } else {
        // Covers both a null and an empty list.
        layoutMessagesHeader?.isVisible = true
        totalMessages.clear()
        adapter?.clearAll()
        adapter?.notifyDataSetChanged()
    }
}
