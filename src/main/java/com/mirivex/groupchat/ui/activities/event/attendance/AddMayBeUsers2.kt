/*
 * Copies attendees' mayBeData userinfo onto the end of userInfoList, without clearing existing
 * entries.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

fun ResponseTabEditActivity.addMayBeUsers2() {
    val userinfo = attendees?.mayBeData?.userinfo
    if (userinfo != null && userinfo.isNotEmpty()) {
        userInfoList.addAll(userinfo)
    }
}
