/*
 * Declares Retrofit GET calls whose map entries become query parameters, each returning a cold
 * Observable that sends the request on subscribe. pushAttendanceList and pullAttendanceList hit
 * the same path and differ only in how the reply is parsed, so only the parameters passed tell the
 * two requests apart.
 */
package com.mirivex.groupchat.api

import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.MembersList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AttendanceApi {

    @GET("group_events_attendance.php")
    fun pushAttendanceList(@QueryMap params: Map<String, String>): Observable<FeedResult>

    @GET("group_events_attendance.php")
    fun pullAttendanceList(@QueryMap params: Map<String, String>): Observable<MembersList>

    @GET("group_events_actual_attendance_status.php")
    fun updateAttendees(@QueryMap params: Map<String, String>): Observable<FeedResult>


    @GET("pusheventbyidcurl.php")
    fun nudgeMember(@QueryMap params: Map<String, String>): Observable<FeedResult>

}
