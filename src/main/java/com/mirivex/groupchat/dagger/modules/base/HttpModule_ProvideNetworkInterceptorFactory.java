/*
 * Dagger factory that supplies the network Interceptor by calling
 * HttpModule.provideNetworkInterceptor on the module instance it holds, once per get() call. The
 * static helper rejects a null result with a NullPointerException.
 */
package com.mirivex.groupchat.dagger.modules.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Factory for {@link HttpModule#provideNetworkInterceptor()}
 */
public final class HttpModule_ProvideNetworkInterceptorFactory implements Factory<Interceptor> {
    private final HttpModule module;

    public HttpModule_ProvideNetworkInterceptorFactory(HttpModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideNetworkInterceptor(module);
    }

    public static HttpModule_ProvideNetworkInterceptorFactory create(HttpModule module) {
        return new HttpModule_ProvideNetworkInterceptorFactory(module);
    }

    /**
     * This can be used without a factory instance. Preconditions.checkNotNull throws
     * NullPointerException with the given message if the module returns null.
     */
    public static Interceptor provideNetworkInterceptor(HttpModule instance) {
        return Preconditions.checkNotNull(instance.provideNetworkInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
