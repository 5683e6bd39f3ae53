/*
 * Dagger module that returns a Retrofit implementation of SearchApi, built on a dedicated
 * OkHttpClient that carries a Timber logging interceptor, with Gson conversion and RxJava2
 * adapters.
 */
package com.mirivex.groupchat.dagger.modules;

import android.content.Context;

import com.mirivex.groupchat.api.SearchApi;
import com.zalledor.app.R;

import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * Used to provide implementation for Interfaces
 */

@dagger.Module
public class SearchModule {
    @Provides
    SearchApi providesNetworkApi(OkHttpClient client,
                                 Context context) {
        // The new builder starts from OkHttp defaults, so settings made on other clients, such as
        // timeouts or interceptors, do not apply to search requests.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Timber.d(message));
        // Level NONE logs nothing; raising it to BASIC, HEADERS or BODY sends request and response
        // lines to Timber.d.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(context.getString(R.string.baseGroupsFeedUrl) +
                        context.getString(R.string.groupsfeedVersion) + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SearchApi.class);
    }
}
