/*
 * Declares Retrofit GET calls that send their map as query parameters and return cold Observables
 * that send on subscribe. pullFilesFeed parses its reply as the FileAttachment model from the
 * photo UI package, not the attachment class of the same name.
 */
package com.mirivex.groupchat.api

import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.PhotosResponse
import com.mirivex.groupchat.ui.activities.photo.model.FileAttachment
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PhotosApi {

    @GET("group_photos_list.php")
    fun pullPhotosFeed(@QueryMap params: HashMap<String, String>): Observable<PhotosResponse>

    @GET("group_photos_update.php")
    fun deletePhotos(@QueryMap map: Map<String, String>): Observable<Group>

    @GET("group_attachments_list.php")
    fun pullFilesFeed(@QueryMap map: Map<String, String>): Observable<FileAttachment>
}
