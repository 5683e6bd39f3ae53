/*
 * Holds image URI strings for a message and builds a fresh parameter map on each read of
 * paramsMap. phcount is the list's current size, so three URIs give "3".
 */
package com.mirivex.groupchat.attachment

import java.util.ArrayList
import java.util.HashMap

class ImagesAttachment : Attachment {
    var imageUriList: ArrayList<String> = ArrayList()
    override fun getAttachment(): ImagesAttachment {
        return this
    }

    override val paramsMap: HashMap<String, String> get() {
        val map = HashMap<String, String>()
        map["mat"] = "photo"
        map["msid"] = "0"
        map["phcount"] = imageUriList.size.toString()
        return map
    }
}
