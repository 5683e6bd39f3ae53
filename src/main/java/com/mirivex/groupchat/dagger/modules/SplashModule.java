/*
 * Gives the splash screen's subcomponent a NetworkApi built on the injected OkHttpClient, with
 * Gson conversion and an RxJava 2 call adapter.
 */
package com.mirivex.groupchat.dagger.modules;

import android.content.Context;

import com.mirivex.groupchat.mvp.repository.NetworkApi;
import com.zalledor.app.R;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Used to provide implementation for Interfaces
 */

@dagger.Module
public class SplashModule {
    /**
     * Unscoped, so every injection builds a new Retrofit instance and a new NetworkApi.
     */
    @Provides
    NetworkApi providesNetworkApi(OkHttpClient client,
                                  Context context) {
        // The base URL is two string resources plus "/": a base "A/" and a version "v2" give
        // "A/v2/". Retrofit rejects a base URL that lacks the trailing slash.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(context.getString(R.string.baseGroupsFeedUrl) +
                        context.getString(R.string.groupsfeedVersion) + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetworkApi.class);
    }
}
