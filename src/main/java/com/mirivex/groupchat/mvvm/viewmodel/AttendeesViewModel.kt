/*
 * Forwards attendance actions (push, pull, update and nudge) to an injected AttendeesRepository,
 * each taking a string map of request parameters. Most calls return the repository's LiveData for
 * the UI to observe; the repository must be injected before any member is used.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvvm.repository.AttendeesRepository
import javax.inject.Inject

class AttendeesViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var attendeesRepository: AttendeesRepository

   fun pushAttendanceList(map: Map<String, String>):
            MutableLiveData<FeedResult> {
        return attendeesRepository.pushAttendeesList(map)
    }

    fun pullAttendanceList(map: Map<String, String>):
            MutableLiveData<MembersList> {
        return attendeesRepository.pullAttendeesList(map)
    }

    fun updateAttendees(map: Map<String, String>): MutableLiveData<FeedResult> {
         return attendeesRepository.updateAttendees(map)
    }

    /**
     * Unlike the other calls, nothing is returned here, so the caller gets its outcome only
     * through what the repository reports elsewhere.
     */
    fun nudgeMember(map: Map<String, String>){
         attendeesRepository.nudgeMember(map)
    }

    /**
     * Read through the repository on each access, not stored in this ViewModel.
     */
    val attendees: MutableLiveData<MembersList>
        get() = attendeesRepository.getMembers()

    val result: MutableLiveData<FeedResult>
        get() = attendeesRepository.result
}
