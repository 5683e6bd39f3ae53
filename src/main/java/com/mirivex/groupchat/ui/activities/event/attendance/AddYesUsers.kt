/*
 * Appends attendees' yesData userinfo to userInfoList when present and non-empty.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

fun ResponseTabEditActivity.addYesUsers() {
    val userinfo = attendees?.yesData?.userinfo
    if (userinfo != null && userinfo.isNotEmpty()) {
        userInfoList.addAll(userinfo)
    }
}
