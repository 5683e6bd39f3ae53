/*
 * Dagger factory for the default Picasso. Each get() pulls a Context and an OkHttpClient from
 * their providers and passes them to the static ImageModule.provideDefaultPicasso, so no module
 * instance is held.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for {@link ImageModule#provideDefaultPicasso(Context, OkHttpClient)} 
 */
public final class ImageModule_ProvideDefaultPicassoFactory implements Factory<Picasso> {
    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> clientProvider;

    public ImageModule_ProvideDefaultPicassoFactory(Provider<Context> contextProvider,
            Provider<OkHttpClient> clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Picasso get() {
        // Providers are queried on each get(), not once at construction, so any scoping is left to
        // the bindings behind them.
        return provideDefaultPicasso(contextProvider.get(), clientProvider.get());
    }

    public static ImageModule_ProvideDefaultPicassoFactory create(
            Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
        return new ImageModule_ProvideDefaultPicassoFactory(contextProvider, clientProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static Picasso provideDefaultPicasso(Context context, OkHttpClient client) {
        return Preconditions.checkNotNull(ImageModule.provideDefaultPicasso(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
