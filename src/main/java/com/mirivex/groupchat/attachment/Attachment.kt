/*
 * Contract for attachments: a map of request parameters and an accessor returning the attachment.
 */
package com.mirivex.groupchat.attachment

import java.util.HashMap

interface Attachment {
    val paramsMap: HashMap<String, String>
    fun getAttachment(): Attachment
}
