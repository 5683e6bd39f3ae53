package com.mirivex.groupchat.ui.activities.photo.model

/**
 * One file posted in a group (a row of the files tab); isAds marks the ad rows the tab inserts.
 */
data class Attachment(
    var attachment: String? = null,
    var attachmentThumb: String? = null,
    var messageId: String? = null,
    var userId: String? = null,
    var isAds: Boolean = false
)
