/*
 * Dagger factory that supplies the OkHttpClient from NetworkModule.providesOkHttpClient. It holds
 * the module plus providers for the Context, the network interceptor, the logging interceptor and
 * SharedPrefsHelper. Each get() reads all four providers and forwards the values in the module
 * method's parameter order. The factory keeps no instance and calls the module again on every
 * get(), so single-instance behaviour has to come from how the component wraps it.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.content.Context;

import com.mirivex.groupchat.mvp.SharedPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Factory for {@link NetworkModule#providesOkHttpClient(Context, Interceptor, Interceptor, SharedPrefsHelper)}
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Interceptor> networkInterceptorProvider;

    private final Provider<Interceptor> loggingInterceptorProvider;

    private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

    public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<Interceptor> networkInterceptorProvider,
            Provider<Interceptor> loggingInterceptorProvider,
            Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkInterceptorProvider = networkInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    }

    @Override
    public OkHttpClient get() {
        // The logging value goes into the third argument, which the module casts to
        // HttpLoggingInterceptor.
        return providesOkHttpClient(module, contextProvider.get(), networkInterceptorProvider.get(), loggingInterceptorProvider.get(), sharedPrefsHelperProvider.get());
    }

    public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<Interceptor> networkInterceptorProvider,
            Provider<Interceptor> loggingInterceptorProvider,
            Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
        return new NetworkModule_ProvidesOkHttpClientFactory(module, contextProvider, networkInterceptorProvider, loggingInterceptorProvider, sharedPrefsHelperProvider);
    }

    /**
     * Static path for direct use; throws NullPointerException if the module returns null.
     */
    public static OkHttpClient providesOkHttpClient(NetworkModule instance, Context context,
            Interceptor networkInterceptor, Interceptor loggingInterceptor,
            SharedPrefsHelper sharedPrefsHelper) {
        return Preconditions.checkNotNull(instance.providesOkHttpClient(context, networkInterceptor, loggingInterceptor, sharedPrefsHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
