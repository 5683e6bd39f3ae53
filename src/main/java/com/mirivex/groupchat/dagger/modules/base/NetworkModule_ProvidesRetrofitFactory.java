/*
 * Dagger factory that supplies Retrofit by reading a Context, an OkHttpClient and a Gson from
 * their providers. It passes them, with the held NetworkModule, to providesRetrofit. The factory
 * caches nothing, so every get() builds a new Retrofit unless the component wraps it for the
 * @Singleton scope.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory for {@link NetworkModule#providesRetrofit(Context, OkHttpClient, Gson)} 
 */
public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the client that Retrofit sends its requests through.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Providers are read in the module method's parameter order: context, client, gson.
        return providesRetrofit(module, contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        return new NetworkModule_ProvidesRetrofitFactory(module, contextProvider, okHttpClientProvider, gsonProvider);
    }

    public static Retrofit providesRetrofit(NetworkModule instance, Context context,
            OkHttpClient client, Gson gson) {
        // Wraps the module call in a null check that throws NullPointerException with the shown
        // message.
        return Preconditions.checkNotNull(instance.providesRetrofit(context, client, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
