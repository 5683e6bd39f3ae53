/*
 * Builds one shared EventsApi client on first use. Its OkHttp client comes from HttpClientBuilder
 * with logging interceptors and socket logging, and lenient Gson parses the replies. The base URL
 * joins two string resources and ends with a slash.
 */
package com.mirivex.groupchat.fileupload

import com.google.gson.GsonBuilder
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.api.EventsApi
import com.mirivex.groupchat.mvp.data.http.HttpClientBuilder
import com.zalledor.app.R
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * lazy runs this block only on first access and, by default, synchronizes it, so every caller
     * gets the same instance.
     */
    val instance: EventsApi by lazy {
        //creating a retrofit object
        val interceptor: Interceptor = HttpLoggingInterceptor()
        val okHttpClient : OkHttpClient = HttpClientBuilder(
            ApplicationController.getContext()
        )
            .setTimeouts(180)
            .setNetworkInterceptor(interceptor)
            .setLoggingInterceptor(HttpLoggingInterceptor())
            .enableSocketLog(true)
            .build()
        val retrofit = Retrofit
            .Builder()
            .baseUrl(
                ApplicationController.getInstance().getString(R.string.baseGroupsFeedUrl) + ApplicationController.getInstance().getString(
                    R.string.groupsfeedVersion
                ) + "/"
            )
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()

        //return the EVENTSApi interface
        retrofit.create(EventsApi::class.java)
    }
}
