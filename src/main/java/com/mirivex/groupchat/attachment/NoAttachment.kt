/*
 * Stands for a message without an attachment, so its parameter map is always a new, empty map.
 */
package com.mirivex.groupchat.attachment

class NoAttachment : Attachment {

    override val paramsMap: HashMap<String, String>
        get() {
            val params = HashMap<String, String>()
            return params
        }

    override fun getAttachment(): NoAttachment {
        return this
    }

}
