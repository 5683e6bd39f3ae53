/*
 * Captures ArrayList<EventCustomField> as a runtime type so Gson can deserialize custom field
 * lists.
 */
package com.mirivex.groupchat.ui.activities.event

import com.google.gson.reflect.TypeToken
import com.mirivex.groupchat.mvp.data.EventCustomField

import java.util.ArrayList

class EventFieldsTypeToken : TypeToken<ArrayList<EventCustomField>>()
