package com.mirivex.groupchat.api;

import com.mirivex.groupchat.mvp.data.Group;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * {@link retrofit2.Retrofit} interface used for creating networking requests
 */
public interface LoginApi {

    /**
     * path is the full feed URL from Constants.buildFeedUrlForRetrofit; being absolute, it
     * replaces the base URL. The credentials go in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<Group> login(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> params);
}
