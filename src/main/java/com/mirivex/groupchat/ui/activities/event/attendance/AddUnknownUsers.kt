/*
 * Appends attendees' unKnownData userinfo to userInfoList; any null link in the chain skips it.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

fun ResponseTabEditActivity.addUnknownUsers() {
    val userinfo = attendees?.unKnownData?.userinfo
    if (userinfo != null && userinfo.isNotEmpty()) {
        userInfoList.addAll(userinfo)
    }
}
