/*
 * Appends attendees' noData userinfo to userInfoList when present and non-empty.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

fun ResponseTabEditActivity.addNoUsers() {
    val userinfo = attendees?.noData?.userinfo
    if (userinfo != null && userinfo.isNotEmpty()) {
        userInfoList.addAll(userinfo)
    }
}
