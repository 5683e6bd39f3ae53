/*
 * Declares the Retrofit calls for group events: GET requests with query maps, plus two POST calls
 * that take their target script as a path segment. Observable methods send on subscribe. Suspend
 * methods return a Response that callers check for success, since HTTP error codes don't throw.
 * updateEvents and deleteEvents share one path, so only their query parameters and parsed result
 * types tell them apart.
 */
package com.mirivex.groupchat.api

import androidx.collection.ArrayMap
import com.mirivex.groupchat.mvp.data.Attendees
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupEvents
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EventsApi {

    @GET("group_events.php")
    suspend fun getAllEvents(@QueryMap params: ArrayMap<String, String>): Response<GroupEvents>

    @GET("group_events_create.php")
    fun createEvents(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_events_update.php")
    fun updateEvents(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_events_update.php")
    fun deleteEvents(@QueryMap parms: Map<String, String>): Observable<FeedResult>

    @GET("group_events_attendance_exporttopdf.php")
    fun exportEvents(@QueryMap params: Map<String, String>): Observable<ResponseBody>


    /**
     * The endpoint string is URL-encoded as a single path segment, so it must be a bare script
     * name, since a slash in it would be escaped. Fields travel in a form-encoded body rather than
     * the query string.
     */
    @FormUrlEncoded
    @POST("{endpoint}")
    suspend fun createUpdateEvent(@Path("endpoint") endpoint: String, @FieldMap fields: Map<String, String>): Response<Group>

    @Multipart
    @POST("{endpoint}")
    suspend fun createUpdateEventWithAttachment(
            @Path("endpoint") endpoint: String,
            @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
            @Part file: MultipartBody.Part?): Response<Group>

    /**
     * encoded = true passes the path through unescaped, so it may contain slashes and reach nested
     * paths under the base URL. The caller must already have encoded any special characters.
     */
    @GET("{path}")
    fun share(@Path("path", encoded = true) path: String,
              @QueryMap params: Map<String, String>): Observable<ResponseBody>

    @GET("group_save_ical.php")
    fun iCalEventsSaved(@QueryMap params: ArrayMap<String, String>): Observable<Group>

    @GET("group_update_ical.php")
    fun updateICal(@QueryMap params: ArrayMap<String, String>): Observable<Group>

    @GET("group_events_results.php")
    suspend fun eventAttendeesResults(@QueryMap params: ArrayMap<String, String>): Response<Attendees>

    @GET("group_attended_event_list.php")
    fun getAttendeesEventList(@QueryMap params: Map<String, String>): Observable<GroupEvents>

    @GET("group_events_attendance.php")
    fun submitAttendance(@QueryMap params: ArrayMap<String, String>): Observable<Group>
}
