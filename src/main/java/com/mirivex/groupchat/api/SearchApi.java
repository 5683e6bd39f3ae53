package com.mirivex.groupchat.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * {@link retrofit2.Retrofit} interface used for creating networking requests
 */
public interface SearchApi {

    /**
     * Places matching the text typed on the location screen. The raw JSON reply is read by the
     * caller.
     */
    @GET("location_search.php")
    Observable<ResponseBody> searchLocation(@QueryMap Map<String, String> params);
}
