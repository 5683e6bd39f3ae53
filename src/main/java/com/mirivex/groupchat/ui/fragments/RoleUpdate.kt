/*
 * Sends a group member role change to the server and reacts to the reply. sendRoleUpdate shows
 * progress on the main thread, then builds and posts the request in the caller's coroutine
 * context. It hands the raw response to handleRoleUpdateResponse on the main thread. That function
 * hides progress and either refreshes the members or shows a toast. Exceptions in either step end
 * in a generic toast.
 */
package com.mirivex.groupchat.ui.fragments

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.ui.extension.toast
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.NetworkUtils
import com.zalledor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun MembersFragment.sendRoleUpdate(groupId: String, roleUpdate: String) {
    try {
        withContext(Dispatchers.Main) { showProgress() }
        val params: MutableMap<String, String> = ArrayMap()
        params["gid"] = groupId
        val groupUid = Constants.GroupUID
        // uid is sent only when Constants.GroupUID is set; otherwise the request carries just gid
        // and rt.
        if (groupUid != null) {
            params["uid"] = groupUid
        }
        params["rt"] = roleUpdate
        // mContext!! throws if there is no context; the catch below then hides progress and shows
        // the generic toast.
        val url = Constants.buildFeedUrl(mContext!!, R.string.group_member_role_update_feed)
        val entity = NetworkUtils.getEntity(params)
        val response = NetworkUtils.getNetworkResponse(url, entity)

        withContext(Dispatchers.Main) {
            handleRoleUpdateResponse(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            hideProgress()
            Timber.e(e, "Error submitting role update request")
            context?.toast("Something went wrong.")
        }
    }
}

fun MembersFragment.handleRoleUpdateResponse(response: String?) {
    hideProgress()
    try {
        val group = Gson().fromJson(response, Group::class.java)
        if (group != null) {
            // An rc of 0 means success; any other code shows the server's rm text, or an empty
            // toast when rm is null.
            if (group.getRc() == 0) {
                // On success, members are reloaded only when online; offline, the visibility is
                // updated from the data already held.
                if (Constants.isInternetAvailable()) {
                    startBackgroundUpdateService(2)
                    getGroupMembers(false)
                } else {
                    context?.toast("No internet Connection.")
                    updateUiVisibilityBasedOnMembers()
                }
            } else {
                context?.toast(group.getRm() ?: "")
            }
        } else {
            // Gson returns null for a null or empty response, which ends here.
            context?.toast("Please try again later.")
        }
    } catch (e: Exception) {
        Timber.e(e, "Error parsing role update response")
        context?.toast("Something went wrong.")
    }
}
