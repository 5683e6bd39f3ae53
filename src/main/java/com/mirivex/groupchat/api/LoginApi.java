package com.mirivex.groupchat.api;

import com.mirivex.groupchat.mvp.data.Group;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * {@link retrofit2.Retrofit} interface used for creating networking requests
 */
public interface LoginApi {

    /**
     * path is the full feed URL from Constants.buildFeedUrlForRetrofit; being absolute, it
     * replaces the base URL. The credentials go in the query string.
     */
    @GET("{path}")
    Observable<Group> login(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);
}
