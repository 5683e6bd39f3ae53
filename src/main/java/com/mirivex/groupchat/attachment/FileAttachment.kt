/*
 * Holds a picked file's name, URI and MIME type and builds the request parameters for it.
 * paramsMap is rebuilt on each read, so it always reflects the current fileName, and a null name
 * is sent as an empty string. Edits to a returned map are not kept.
 */
package com.mirivex.groupchat.attachment

import android.net.Uri
import java.util.HashMap

class FileAttachment : Attachment {
    override fun getAttachment(): FileAttachment {
        return this
    }

    var fileName: String? = ""
    var fileUri: Uri? = null
    var mimeType: String? = null
    override val paramsMap: HashMap<String, String> get() {
        val map = HashMap<String, String>()
        map["mat"] = "file"
        map["islph"] = "file"
        map["name"] = "att"
        map["name"] = "att"
        map["filename"] = fileName ?: ""
        return map
    }
}
