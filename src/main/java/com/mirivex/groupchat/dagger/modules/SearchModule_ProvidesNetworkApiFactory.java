/*
 * Dagger factory that supplies SearchApi by resolving a client and a context from its providers
 * and passing them to SearchModule, rejecting a null result.
 */
package com.mirivex.groupchat.dagger.modules;

import android.content.Context;

import com.mirivex.groupchat.api.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SearchModule_ProvidesNetworkApiFactory implements Factory<SearchApi> {
  private final SearchModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the module and both providers unresolved until get() is called.
   */
  public SearchModule_ProvidesNetworkApiFactory(
      SearchModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchApi get() {
    // Each get() resolves both providers and calls the module again, so no SearchApi is cached
    // here.
    return providesNetworkApi(module, clientProvider.get(), contextProvider.get());
  }

  public static SearchModule_ProvidesNetworkApiFactory create(
      SearchModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    return new SearchModule_ProvidesNetworkApiFactory(module, clientProvider, contextProvider);
  }

  public static SearchApi providesNetworkApi(SearchModule instance, OkHttpClient client,
      Context context) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null binding.
    return Preconditions.checkNotNull(
        instance.providesNetworkApi(client, context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
