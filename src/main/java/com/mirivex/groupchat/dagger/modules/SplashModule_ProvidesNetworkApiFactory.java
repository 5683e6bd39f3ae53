/*
 * Dagger factory that supplies NetworkApi by resolving an OkHttpClient and a Context from its
 * providers and passing them to SplashModule's providesNetworkApi.
 */
package com.mirivex.groupchat.dagger.modules;

import android.content.Context;

import com.mirivex.groupchat.mvp.repository.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SplashModule_ProvidesNetworkApiFactory implements Factory<NetworkApi> {
  private final SplashModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the module instance and both providers; none is resolved until get() runs.
   */
  public SplashModule_ProvidesNetworkApiFactory(
      SplashModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkApi get() {
    // Each get() resolves both providers and calls the module again, so this factory caches
    // nothing.
    return providesNetworkApi(module, clientProvider.get(), contextProvider.get());
  }

  public static SplashModule_ProvidesNetworkApiFactory create(
      SplashModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    return new SplashModule_ProvidesNetworkApiFactory(module, clientProvider, contextProvider);
  }

  public static NetworkApi providesNetworkApi(SplashModule instance, OkHttpClient client,
      Context context) {
    // A null return from the module becomes a NullPointerException with this message rather than a
    // null binding.
    return Preconditions.checkNotNull(
        instance.providesNetworkApi(client, context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
