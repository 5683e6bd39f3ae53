/*
 * Declares the Retrofit GET endpoints used by the presenters and DataSource. Each method takes a
 * path appended to the base URL and a map sent as query parameters, and returns an RxJava
 * Observable of the parsed response.
 */
package com.mirivex.groupchat.mvp.repository;

import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.appMaintenances.Maintenance;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface NetworkApi {

    /**
     * encoded = true leaves the path unescaped, so a value like "groups/list" keeps its slash
     * instead of becoming "%2F".
     */
    @GET("{path}")
    Observable<Group> getUserGroups(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> queryMap);

    /**
     * Same request and response shape as getUserGroups; DataSource sends role and join updates
     * through getUserGroups instead.
     */
    @GET("{path}")
    Observable<Group> updateUserRole(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);

    @GET("{path}")
    Observable<Group> updateJoinRequest(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);

    @GET("{path}")
    Observable<Maintenance> getAppMaintenance(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);

    @GET("{path}")
    Observable<Group> getLastActivity(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);
}
