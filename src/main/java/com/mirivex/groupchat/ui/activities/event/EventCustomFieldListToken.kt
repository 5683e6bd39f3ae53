/*
 * Gson type token for deserializing a list of EventCustomField values.
 */
package com.mirivex.groupchat.ui.activities.event

import com.google.gson.reflect.TypeToken
import com.mirivex.groupchat.mvp.data.EventCustomField

class EventCustomFieldListToken : TypeToken<ArrayList<EventCustomField>>()
