/*
 * Dagger module that assembles the HTTP stack and pulls in HttpModule for the interceptors. It
 * provides a lenient Gson, an OkHttpClient built from the network and logging interceptors, and a
 * Retrofit bound to both. Each provider is @Singleton, so within a component the Retrofit and its
 * client share one OkHttpClient and one Gson.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.data.http.HttpClientBuilder;
import com.zalledor.app.R;

import dagger.Module;
import dagger.Provides;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides Network related objects to instance
 */

@Module(
        includes = {
                HttpModule.class
        }
)
public class NetworkModule {

    @Singleton
    @Provides
    Gson provideGson() {
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    @Singleton
    @Provides
    OkHttpClient providesOkHttpClient(Context context, Interceptor networkInterceptor,
                                      @Named("LOGGING") Interceptor loggingInterceptor,
                                      SharedPrefsHelper sharedPrefsHelper) {
        try {

            // The @Named("LOGGING") binding must be an HttpLoggingInterceptor; any other
            // Interceptor makes this cast throw ClassCastException.
            HttpLoggingInterceptor logInterceptor = (HttpLoggingInterceptor) loggingInterceptor;


            return new HttpClientBuilder(context)
                    .setTimeouts(60)
                    .setNetworkInterceptor(networkInterceptor)
                    .setLoggingInterceptor(logInterceptor)
                    .enableSocketLog(true)
                    .build();
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            // The builder's checked key store and key management errors become unchecked, so a
            // failure surfaces when the client is first injected.
            throw new RuntimeException(e);
        }
    }

    @Singleton
    @Provides
    Retrofit providesRetrofit(Context context, OkHttpClient client, Gson gson) {

        // Retrofit requires a base URL ending in a slash: if the two resources read "X" and "Y",
        // the base becomes "XY/".
        String baseApi = context.getString(R.string.baseGroupsFeedUrl) +
                context.getString(R.string.groupsfeedVersion) + "/";
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseApi)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
