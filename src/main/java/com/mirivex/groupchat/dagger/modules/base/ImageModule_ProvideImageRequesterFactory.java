/*
 * Dagger factory that builds an ImageRequester by passing a Picasso from its provider to the
 * instance method ImageModule.provideImageRequester. Unlike the Picasso factory, it keeps the
 * module object, because this provider method is not static.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.utilities.ImageRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideImageRequesterFactory implements Factory<ImageRequester> {
    private final ImageModule module;

    private final Provider<Picasso> picassoProvider;

    public ImageModule_ProvideImageRequesterFactory(ImageModule module,
            Provider<Picasso> picassoProvider) {
        this.module = module;
        this.picassoProvider = picassoProvider;
    }

    @Override
    public ImageRequester get() {
        // Picasso is fetched from its provider on each get().
        return provideImageRequester(module, picassoProvider.get());
    }

    public static ImageModule_ProvideImageRequesterFactory create(ImageModule module,
            Provider<Picasso> picassoProvider) {
        return new ImageModule_ProvideImageRequesterFactory(module, picassoProvider);
    }

    /**
     * A null ImageRequester from the module raises NullPointerException.
     */
    public static ImageRequester provideImageRequester(ImageModule instance, Picasso picasso) {
        return Preconditions.checkNotNull(instance.provideImageRequester(picasso), "Cannot return null from a non-@Nullable @Provides method");
    }
}
