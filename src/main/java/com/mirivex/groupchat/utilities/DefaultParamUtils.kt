/*
 * Builds the common request parameters: a fixed "a" of "1", the instance name and core version
 * from string resources, and the current token from FeedSecurity.
 */
package com.mirivex.groupchat.utilities

import androidx.collection.ArrayMap

import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.security.FeedSecurity
import com.zalledor.app.R

object DefaultParamUtils {

    /**
     * A new map is built on every call, so the token is read each time and callers can add entries
     * without touching other requests.
     */
    fun getDefaultParams(): ArrayMap<String, String> {
        val defaultParams = ArrayMap<String, String>().apply {
            put("a", "1")
            put("i", ApplicationController.getContext().getString(R.string.instanceName))
            put("v", ApplicationController.getContext().getString(R.string.coreVersion))
            put("token", FeedSecurity.getToken())
        }
        return defaultParams
    }
}
