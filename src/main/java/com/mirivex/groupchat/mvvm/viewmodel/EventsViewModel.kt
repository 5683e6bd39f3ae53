/*
 * Connects event screens to EventsRepo. Several methods only start repository work, such as
 * deleting, iCal saving, attendance or iCal updates, and expose the repository's own LiveData,
 * where the results appear. Attendee and all-events loads are wrapped here into Loading, then
 * Success or Error, posted on private LiveData. Coroutines run in viewModelScope, mostly on
 * Dispatchers.IO, so they are cancelled when the ViewModel is cleared; create, update, export and
 * bulk delete run on the caller's thread. It also picks the first upcoming event as a scroll
 * position.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import android.net.Uri
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.data.Attendees
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvvm.repository.EventsRepo
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventsViewModel @Inject constructor(
    private val eventsRepo: EventsRepo
) : ViewModel() {

    /**
     * Only this class writes it; observers see the read-only attendeesResult view.
     */
    private val _attendeesResult = MutableLiveData<NetworkResult<Attendees>>()
    val attendeesResult: LiveData<NetworkResult<Attendees>> = _attendeesResult

    private val _allEventsResult = MutableLiveData<NetworkResult<GroupEvents>>()
    val allEventsResult: LiveData<NetworkResult<GroupEvents>> = _allEventsResult

    fun observeGroup(): MutableLiveData<Group> = eventsRepo.observeGroup()
    val observer: MutableLiveData<GroupEvents> get() = eventsRepo.observeEvents()
    val shareObserver: MutableLiveData<Uri?> get() = eventsRepo.observeShareResult()

    /**
     * The returned Job lets the caller cancel or join; the data arrives through the repository's
     * streams, not from this call.
     */
    fun getEventHistory(map: HashMap<String, String>): Job =
        viewModelScope.launch(Dispatchers.IO) {
            eventsRepo.getAttendeesEventList(map)
        }

    fun eventAttendeesResults(map: ArrayMap<String, String>) {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, unlike the IO
        // launches elsewhere; postValue still works there.
        viewModelScope.launch {
            _attendeesResult.postValue(NetworkResult.Loading())
            val result = eventsRepo.eventAttendeesResults(map)
            // A failure whose exception has no message yields the text "Failed to load attendees:
            // null".
            result.onSuccess { data ->
                _attendeesResult.postValue(NetworkResult.Success(data))
            }.onFailure { error ->
                _attendeesResult.postValue(
                    NetworkResult.Error("Failed to load attendees: ${error.message}")
                )
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread.
     */
    fun exportAttendeesList(fileName: String, map: HashMap<String, String>){
        eventsRepo.exportAttendeesList(fileName, map)
    }

    fun getFeedResultObserver(): MutableLiveData<FeedResult> = eventsRepo.observeFeedResult()
    fun deleteEvents(map: HashMap<String, String>) = eventsRepo.deleteEvents(map)
    val deleteEventLiveData get() = eventsRepo.deleteEvent
    /**
     * Null arguments become the literal text "null" through toString(), so groupId = null sends
     * gid=null. Keys a, i, v and token come from getDefaultParams before uid, gid, eid, dt and
     * action are added.
     */
    fun deleteSingleEvents(groupId: String?, eventId: String?, dt: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val params = getDefaultParams()
            params["uid"] = Constants.GroupUID
            params["gid"] = groupId.toString()
            params["eid"] = eventId.toString()
            params["dt"] = dt.toString()
            params["action"] = "delete"
            eventsRepo.deleteSingleEvents(params)
        }
    }

    fun getICalEventSavedResult(): MutableLiveData<NetworkResult<Group>> {
        return eventsRepo.iCalEventSavedResult
    }

    fun iCalEventsSaved(map: ArrayMap<String, String>) =
        viewModelScope.launch(Dispatchers.IO) {
            eventsRepo.iCalEventsSaved(map)
        }

    fun getAllEvents(params: ArrayMap<String, String>) =
        viewModelScope.launch(Dispatchers.IO) {
            _allEventsResult.postValue(NetworkResult.Loading())
            val result = eventsRepo.getAllEvents(params)
            // A Result is either success or failure, so exactly one branch posts after Loading.
            if (result.isSuccess) {
                _allEventsResult.postValue(NetworkResult.Success(result.getOrNull()!!))
            }
            else if (result.isFailure)
            {
                _allEventsResult.postValue(
                    NetworkResult.Error("Failed to load events: ${result.exceptionOrNull()?.message}")
                )
            }
        }

    fun createEvents(map: HashMap<String, String>) {
        eventsRepo.createEvents(map)
    }

    fun updateEvents(map: HashMap<String, String>) {
        eventsRepo.updateEvents(map)
    }

    val attendanceResult: MutableLiveData<NetworkResult<Group>> get() {
        return eventsRepo.attendanceResult
    }

    fun submitAttendance(map: ArrayMap<String, String>) =
        viewModelScope.launch(Dispatchers.IO) {
            eventsRepo.submitAttendance(map)
        }

    val updateICal: MutableLiveData<NetworkResult<Group>> get() {
        return eventsRepo.updateICal
    }

    fun updateICal(map: ArrayMap<String, String>) =
        viewModelScope.launch(Dispatchers.IO) {
            eventsRepo.updateICal(map)
        }

    // Index of the first event that is not in the past, or 0.
    fun getScrollPos(eventList: List<GroupEvents.Event>?): Int {
        var scrollPos = 0
        eventList?.let {
            for (i in it.indices) {
                val displayDateTime = it[i].displayEventTime
                if (displayDateTime != null && displayDateTime.isNotEmpty() && !checkDateTime(displayDateTime)) {
                    return i
                }
            }
        }
        return scrollPos
    }

    // True only if the date parses and lies before now.
    private fun checkDateTime(dt: String): Boolean {
        return try {
            // The formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads. No time zone is set, so the text is read in the device's default
            // zone.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val currentDate = Calendar.getInstance().time
            val eventDate = formatter.parse(dt)!!
            eventDate < currentDate
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The token is read on each call rather than cached.
     */
    private fun getDefaultParams() = HashMap<String, String>().apply {
        this["a"] = "1"
        this["i"] = ApplicationController.getContext().getString(R.string.instanceName)
        this["v"] = ApplicationController.getContext().getString(R.string.coreVersion)
        this["token"] = FeedSecurity.getToken()
    }
}
