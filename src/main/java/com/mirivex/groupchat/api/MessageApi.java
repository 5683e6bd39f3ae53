/*
 * Declares POST calls to three server scripts for direct and group messages, each emitting a
 * CreateMessageResponse through an RxJava Observable; parameters always travel as URL query
 * parameters, and file bytes travel only as multipart parts.
 */
package com.mirivex.groupchat.api;

import com.mirivex.groupchat.mvp.data.CreateMessageResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * {@link retrofit2.Retrofit} interface used for creating networking requests
 */
public interface MessageApi {

    /**
     * With encoded = true the map values must already be percent-encoded, because Retrofit inserts
     * them without encoding them again; raw text containing spaces or ampersands would break the
     * query.
     */
    @POST("group_send_direct_single_message.php")
    Observable<CreateMessageResponse> createDirectMessage(@QueryMap(encoded = true) Map<String, String> params);

    @Multipart
    @POST("group_send_direct_single_message.php")
    Observable<CreateMessageResponse> createMessage(@QueryMap Map<String, String> params,
                                                    @Part MultipartBody.Part file);

    @POST("group_send_direct_message.php")
    Observable<CreateMessageResponse> createTextMessage(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Same endpoint as the text variant below, but here Retrofit percent-encodes the map values
     * itself, so callers pass unencoded text.
     */
    @POST("group_message_create.php")
    Observable<CreateMessageResponse> createGroupMessage(@QueryMap Map<String, String> params);

    @POST("group_message_create.php")
    Observable<CreateMessageResponse> createGroupTextMessage(@QueryMap(encoded = true) Map<String, String> params);

    @Multipart
    @POST("group_message_create.php")
    Observable<CreateMessageResponse> createGroupMessage(@QueryMap Map<String, String> params,
                                                         @Part MultipartBody.Part file);

    /**
     * Sends two parts in the order given, the file first and the thumbnail second.
     */
    @Multipart
    @POST("group_message_create.php")
    Observable<CreateMessageResponse> uploadFileWithThumbnail(@QueryMap Map<String, String> params,
                                                              @Part MultipartBody.Part file,
                                                              @Part MultipartBody.Part thumbnail);

}
