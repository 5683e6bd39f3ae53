/*
 * Adds attendees' unKnownData userinfo after userInfoList's current entries, so repeated calls
 * repeat them.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

fun ResponseTabEditActivity.addUnknownUsers2() {
    val userinfo = attendees?.unKnownData?.userinfo
    if (userinfo != null && userinfo.isNotEmpty()) {
        userInfoList.addAll(userinfo)
    }
}
