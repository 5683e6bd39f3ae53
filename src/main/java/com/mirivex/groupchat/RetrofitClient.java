/*
 * Keeps lazily built Retrofit instances in static fields, one per host. MaintenanceClient pairs a
 * Gson converter with an HttpClientBuilder client whose timeouts are set to 60. No RxJava call
 * adapter is registered, unlike the NetworkApi built in SplashModule.
 */
package com.mirivex.groupchat;

import android.content.Context;

import com.mirivex.groupchat.mvp.data.http.HttpClientBuilder;
import com.zalledor.app.R;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances for hosts other than the feed server.
 */
public class RetrofitClient {

    /**
     * The maintenance host, at the string resource maintenanceBaseUrl (it must end in "/").
     */
    public static class MaintenanceClient {

        /**
         * Stays null until a build succeeds. A build that throws leaves it null, so the next call
         * tries again.
         */
        private static Retrofit retrofit;

        /**
         * Built on first call and shared afterwards.
         */
        public static synchronized Retrofit getMaintenanceClient(Context context) {
            // Checked while holding the class lock that the synchronized static method takes, so
            // two concurrent first calls build only one instance.
            if (retrofit == null) {
                try {
                    // The client gets the application context so the shared instance does not hold
                    // the caller's activity. The base URL is still read through the passed
                    // context.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(context.getString(R.string.maintenanceBaseUrl))
                            .client(new HttpClientBuilder(context.getApplicationContext())
                                    .setTimeouts(60)
                                    .build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
                    // The client builder's checked key-store and key-management exceptions are
                    // rethrown unchecked, so the caller gets a RuntimeException and no client.
                    throw new RuntimeException(e);
                }
            }
            return retrofit;
        }
    }
}
