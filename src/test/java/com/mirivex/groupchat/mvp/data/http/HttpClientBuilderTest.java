/*
 * With Robolectric's ConnectivityManager reporting no active network, a client from
 * HttpClientBuilder must fail a request with ConnectivityException carrying the message "No
 * Internet Connection".
 */
package com.mirivex.groupchat.mvp.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.mirivex.groupchat.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HttpClientBuilderTest {

    @Test
    public void offlineRequestFailsWithNoInternetConnection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how the shadow reports the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        OkHttpClient client = new HttpClientBuilder(context).setTimeouts(5).build();
        try {
            client.newCall(new Request.Builder().url("https://localhost/").build()).execute();
            // Reached only if execute returned, meaning the request was sent.
            fail("request sent while offline");
        } catch (ConnectivityException e) {
            assertEquals("No Internet Connection", e.getMessage());
        }
    }
}
