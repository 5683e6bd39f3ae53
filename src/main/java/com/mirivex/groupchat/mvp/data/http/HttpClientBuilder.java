/*
 * Configures and builds an OkHttpClient. The setters only record values and return the builder for
 * chaining; build() turns them into a client in one pass. build() creates a TLS context around a
 * trust manager wrapped from the platform default. It applies one timeout to connect, read and
 * write, and installs the connectivity check as the first application interceptor. It then adds
 * the optional network and logging interceptors. Settings changed after build() affect only later
 * calls to build().
 */
package com.mirivex.groupchat.mvp.data.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the app's OkHttpClient. TLS trusts exactly what the platform's default trust store
 * trusts, through CustomTrustManager. A request made while the device has no connected network
 * fails with ConnectivityException before anything is sent.
 */
public class HttpClientBuilder {

    private final Context context;
    /**
     * Stays 0 until setTimeouts is called, and OkHttp treats a 0 timeout as no timeout at all.
     */
    private int timeoutSeconds;
    private Interceptor networkInterceptor;
    private HttpLoggingInterceptor loggingInterceptor;
    private boolean socketLog;

    public HttpClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * One value for the connect, read and write timeouts, in seconds.
     */
    public HttpClientBuilder setTimeouts(int seconds) {
        this.timeoutSeconds = seconds;
        return this;
    }

    public HttpClientBuilder setNetworkInterceptor(Interceptor interceptor) {
        this.networkInterceptor = interceptor;
        return this;
    }

    public HttpClientBuilder setLoggingInterceptor(HttpLoggingInterceptor interceptor) {
        this.loggingInterceptor = interceptor;
        return this;
    }

    /**
     * The logging interceptor is added only when this is true.
     */
    public HttpClientBuilder enableSocketLog(boolean enable) {
        this.socketLog = enable;
        return this;
    }

    public OkHttpClient build() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store selects the platform's default trusted certificates.
        factory.init((KeyStore) null);
        // The cast assumes the factory's first trust manager is an X509TrustManager; otherwise
        // build() ends with a ClassCastException. The same wrapped manager goes to both the SSL
        // context and sslSocketFactory, so they agree on one trust source.
        X509TrustManager trustManager = new CustomTrustManager((X509TrustManager) factory.getTrustManagers()[0]);
        SSLContext sslContext = CustomSSLSocketFactory.getSSLContext(trustManager);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                .addInterceptor(chain -> {
                    if (!isConnected()) {
                        throw new ConnectivityException();
                    }
                    return chain.proceed(chain.request());
                });
        // A network interceptor runs only when a request actually goes over the network, after
        // this connectivity check has passed.
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        // Both conditions must hold: enabling the socket log without setting a logging interceptor
        // adds nothing, and so does setting one while the log is off.
        if (socketLog && loggingInterceptor != null) {
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing connectivity service, no active network, or a network that is not yet
        // connected all count as disconnected.
        return info != null && info.isConnected();
    }
}
