package com.mirivex.groupchat.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * {@link retrofit2.Retrofit} interface used for creating networking requests
 */
public interface FcmApi {

    /**
     * Registers the push token. path is the full push registration URL, which replaces the base
     * URL; the reply body is not read.
     */
    @GET("{path}")
    Observable<ResponseBody> share(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);
}
