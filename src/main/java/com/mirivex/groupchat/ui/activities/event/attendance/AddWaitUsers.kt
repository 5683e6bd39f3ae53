/*
 * Appends attendees' waitData userinfo to userInfoList; a null or empty list adds nothing.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

fun ResponseTabEditActivity.addWaitUsers() {
    val userinfo = attendees?.waitData?.userinfo
    if (userinfo != null && userinfo.isNotEmpty()) {
        userInfoList.addAll(userinfo)
    }
}
