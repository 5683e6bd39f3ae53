package com.mirivex.groupchat.ui.activities.photo.model

/**
 * Reply of the group attachments feed: the files posted in the group.
 */
data class FileAttachment(var attachments: ArrayList<Attachment> = ArrayList())
