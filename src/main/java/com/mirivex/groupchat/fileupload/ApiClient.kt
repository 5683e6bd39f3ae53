/*
 * Holds one Retrofit instance for the upload calls, built on first access and then shared. The
 * client has its timeouts set to 180 and logging interceptors, and the base URL joins two string
 * resources and ends with a slash. Double-checked locking on the class keeps threads that arrive
 * together before it exists from each building one.
 */
package com.mirivex.groupchat.fileupload

import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.data.http.HttpClientBuilder
import com.zalledor.app.R
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException

class ApiClient {

    companion object {

        /**
         * Volatile so that a thread seeing it non-null outside the lock also sees it fully built.
         * It is public and writable, so assigning it changes the instance that every later caller
         * gets.
         */
        @Volatile
        var retrofit: Retrofit? = null

        val retrofitObject: Retrofit?
            @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class)
            get() {

                if (retrofit == null) {
                    synchronized(ApiClient::class.java) {
                        // Checked again under the lock because another thread may have built it
                        // while this one waited.
                        if (retrofit != null) return retrofit

                        val interceptor = HttpLoggingInterceptor()
                        val client = HttpClientBuilder(ApplicationController.getContext())
                                .setTimeouts(180)
                                .setNetworkInterceptor(interceptor)
                                .setLoggingInterceptor(HttpLoggingInterceptor())
                                .enableSocketLog(true)
                                .build()

                        retrofit = Retrofit.Builder()
                                .baseUrl(ApplicationController.getInstance().getString(R.string
                                        .baseGroupsFeedUrl) + ApplicationController.getInstance().getString(R.string
                                        .groupsfeedVersion) + "/")
                                .client(client)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                    }
                }

                return retrofit
            }
    }
}
