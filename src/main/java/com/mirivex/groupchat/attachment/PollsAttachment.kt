/*
 * Turns a poll question, its four options and the comments setting into request parameters, with
 * the setting sent as "1" or "0".
 */
package com.mirivex.groupchat.attachment

import com.mirivex.groupchat.mvp.data.Questions

class PollsAttachment() : Attachment {

    /**
     * Defaults to "mcq" and can be changed before paramsMap is read.
     */
    var mat = "mcq"
    var poll = Questions()

    override val paramsMap: HashMap<String, String>
        get() {
            val params = HashMap<String, String>()
            params["mat"] = mat
            params["q"] = poll.question
            params["op1"] = poll.option1
            params["op2"] = poll.option2
            params["op3"] = poll.option3
            params["op4"] = poll.option4
            params["ico"] = if (poll.isCommentsOn) "1" else "0"
            return params
        }

    override fun getAttachment(): PollsAttachment {
        return this
    }

}
