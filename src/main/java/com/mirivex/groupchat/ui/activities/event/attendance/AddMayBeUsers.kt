/*
 * Appends attendees' mayBeData userinfo to userInfoList; a null or empty list adds nothing.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

fun ResponseTabEditActivity.addMayBeUsers() {
    val userinfo = attendees?.mayBeData?.userinfo
    if (userinfo != null && userinfo.isNotEmpty()) {
        userInfoList.addAll(userinfo)
    }
}
