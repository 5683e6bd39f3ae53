/*
 * Adapts HttpModule.provideLoggingInterceptor to Dagger's Factory interface. Each get() calls the
 * module method through the static null-checked helper, so every call builds a new logging
 * interceptor.
 */
package com.mirivex.groupchat.dagger.modules.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class HttpModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final HttpModule module;

  public HttpModule_ProvideLoggingInterceptorFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // The interceptor is not cached, so each get() builds a fresh HttpLoggingInterceptor.
    return provideLoggingInterceptor(module);
  }

  public static HttpModule_ProvideLoggingInterceptorFactory create(HttpModule module) {
    return new HttpModule_ProvideLoggingInterceptorFactory(module);
  }

  public static Interceptor provideLoggingInterceptor(HttpModule instance) {
    // A null interceptor from the module method throws with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
