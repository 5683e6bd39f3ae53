/*
 * Fills the attendance edit screen from the already-loaded attendees response, but only when its
 * rc is 0. Each non-empty count string goes into its text view, and each non-empty user list runs
 * its matching add helper on the IO dispatcher. Each withContext call suspends until its helper
 * returns, so the helpers run one after another and all finish before the list is shown. The
 * isParticipantLimitOn flag decides the sections: "1" shows the wait list and adds Maybe into the
 * unknown group, while "0" shows Maybe on its own. Finally, userInfoList goes to a new
 * ResponseTabEditAdapter, or the adapter is cleared when that list is empty.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import android.text.TextUtils
import android.view.View
import com.zalledor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResponseTabEditActivity.loadAttendeeCounts() {
    // A null attendees or a non-zero rc skips every section, and control goes straight to the
    // adapter step at the end.
    if (attendees?.rc == 0) {
        if (attendees?.yesData != null)
            if (attendees?.yesData?.userinfo != null && attendees?.yesData?.userinfo?.isEmpty() == false) {
                withContext(Dispatchers.IO) { addYesUsers() }
            }
        if (attendees?.yesData?.yesCount != null && attendees?.yesData?.yesCount?.isEmpty() == false) {
            tvYesCount?.text = attendees?.yesData?.yesCount
        }
        if (!TextUtils.isEmpty(isParticipantLimitOn) && "1".equals(isParticipantLimitOn, ignoreCase = true)) {
            if (attendees?.waitData != null &&
                attendees?.waitData?.userinfo != null && attendees?.waitData?.userinfo?.isNotEmpty() == true) {
                withContext(Dispatchers.IO) { addWaitUsers() }
            }
            if (attendees?.waitData?.waitCount != null && attendees?.waitData?.waitCount?.isNotEmpty() == true) {
                tvWaitListCount?.text = attendees?.waitData?.waitCount
            }
        }

        // Any flag value other than "1" or "0", including empty, skips both the wait and the Maybe
        // sections and ends in the else branch below.
        if (!TextUtils.isEmpty(isParticipantLimitOn) && "0".equals(isParticipantLimitOn, ignoreCase = true)) {
            if (attendees?.mayBeData != null) {
                if (attendees?.mayBeData?.maybeCount != null && attendees?.mayBeData?.maybeCount?.isNotEmpty() == true) {
                    tvMayBe?.text = attendees?.mayBeData?.maybeCount
                }
                if (attendees?.mayBeData?.userinfo != null && attendees?.mayBeData?.userinfo?.isNotEmpty() == true) {
                    withContext(Dispatchers.IO) { addMayBeUsers() }
                }
            }
        }

        if (attendees?.noData != null) {
            if (attendees?.noData?.noCount != null && attendees?.noData?.noCount?.isNotEmpty() == true) {
                tvNoCount?.text = attendees?.noData?.noCount
            }
            if (attendees?.noData?.userinfo != null && attendees?.noData?.userinfo?.isNotEmpty() == true) {
                withContext(Dispatchers.IO) { addNoUsers() }
            }
        }

        // If participant count limit is on and unknown data is non-null, unknown will contain its count plus the Maybe count.
        if (!TextUtils.isEmpty(isParticipantLimitOn) && "1".equals(
                isParticipantLimitOn, ignoreCase = true
            ) && attendees?.unKnownData != null) {
            if (attendees?.unKnownData?.unknownCount != null && attendees?.unKnownData?.unknownCount?.isNotEmpty() == true) {
                // Worked example: unknownCount "3" and maybeCount "2" show 5; a null or
                // non-numeric maybeCount counts as 0, giving 3. A non-numeric unknownCount makes
                // parseInt throw NumberFormatException.
                val totalCount: Int? =
                    Integer.parseInt(attendees?.unKnownData?.unknownCount!!) +
                        (attendees?.mayBeData?.maybeCount?.toIntOrNull() ?: 0)
                tvUnknownCount?.text = totalCount.toString()
            }

            if (attendees?.unKnownData?.userinfo != null && attendees?.unKnownData?.userinfo?.isNotEmpty() == true) {
                withContext(Dispatchers.IO) { addUnknownUsers() }
            }

            if (attendees?.mayBeData?.userinfo != null && attendees?.mayBeData?.userinfo?.isNotEmpty() == true) {
                withContext(Dispatchers.IO) { addMayBeUsers2() }
            } else findViewById<View>(R.id.maybe_option_text).visibility = View.GONE
        } else {
            // Here the unknown count is shown as received, without the Maybe count added.
            lvUnknown?.visibility = View.VISIBLE
            if (attendees?.unKnownData?.unknownCount != null && attendees?.unKnownData?.unknownCount?.isNotEmpty() == true) {
                tvUnknownCount?.text = attendees?.unKnownData?.unknownCount
            }
            if (attendees?.unKnownData?.userinfo != null && attendees?.unKnownData?.userinfo?.isNotEmpty() == true) {
                withContext(Dispatchers.IO) { addUnknownUsers2() }
            }
        }
    }

    // Runs whatever rc is, so a failed response still shows whatever userInfoList already holds.
    if (userInfoList.isNotEmpty()) {
        val adapter = ResponseTabEditAdapter()
        recyclerView?.adapter = adapter
        adapter.updateList(userInfoList)
    } else recyclerView?.adapter = null
}
