/*
 * Declares a single GET of a fixed JSON path, parsed into Maintenance; each map entry is appended
 * to the URL as a query parameter.
 */
package com.mirivex.groupchat.api;

import com.mirivex.groupchat.mvp.data.appMaintenances.Maintenance;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * {@link retrofit2.Retrofit} interface used for creating networking requests
 */
public interface MaintenanceApi {

    @GET("maint/offline_maint.json")
    Call<Maintenance> getMaintenance(@QueryMap Map<String, String> headers);

}
