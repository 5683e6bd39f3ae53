/*
 * Retrofit GET of grouplist_archived.php. Every map entry is sent as a query parameter, and the
 * reply is converted into an ArchivedList stream.
 */
package com.mirivex.groupchat.api

import com.mirivex.groupchat.mvp.data.ArchivedList
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ArchivedListApi {

    /**
     * Same endpoint and reply as GroupsApi.pullArchivedGroup.
     */
    @GET("grouplist_archived.php")
    fun pullArchivedData(@QueryMap params: HashMap<String, String>): Observable<ArchivedList>
}
