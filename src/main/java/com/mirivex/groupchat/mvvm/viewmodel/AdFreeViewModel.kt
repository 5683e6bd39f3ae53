/*
 * Gives the ad-free screens AdFreeRepository's description and validation requests, plus the
 * LiveData the repository owns for their replies. The view model only forwards calls, so
 * adFreeRepository must be injected before any member is used, or the lateinit access throws.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.mirivex.groupchat.mvp.data.AdFree
import com.mirivex.groupchat.mvp.data.AdFreeValidation
import com.mirivex.groupchat.mvvm.repository.AdFreeRepository
import com.mirivex.groupchat.utilities.NetworkResult
import javax.inject.Inject

class AdFreeViewModel @Inject constructor() : ViewModel() {

    /**
     * Set by field injection after construction.
     */
    @Inject
    lateinit var adFreeRepository: AdFreeRepository

    /**
     * Read again on every access rather than stored, so it returns whatever LiveData the
     * repository holds at that moment.
     */
    val adFreeObserver: LiveData<NetworkResult<AdFree>>
        get() = adFreeRepository.adFreeDescription

    fun getAdFreeDescription(map: ArrayMap<String, String>) {
        adFreeRepository.getAdFreeDescription(map)
    }

    fun checkAdFreeObserver(): LiveData<NetworkResult<AdFreeValidation>> {
        return adFreeRepository.adFreeValidation
    }

    /**
     * The caller fills every value it puts in the map.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkAdFreeValidation(map: ArrayMap<String, String?>) {
        adFreeRepository.checkAdFreeValidation(map as ArrayMap<String, String>)
    }
}
