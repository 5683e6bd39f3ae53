/*
 * Dagger factory for FcmApi: get() fetches an OkHttpClient and a Context from its providers and
 * hands them to FcmModule through the static helper.
 */
package com.mirivex.groupchat.dagger.modules;

import android.content.Context;

import com.mirivex.groupchat.api.FcmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FcmModule_ProvidesFcmApiFactory implements Factory<FcmApi> {
  private final FcmModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public FcmModule_ProvidesFcmApiFactory(
      FcmModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FcmApi get() {
    // Nothing is cached here; each call asks the providers again and invokes the module again.
    return providesFcmApi(module, clientProvider.get(), contextProvider.get());
  }

  public static FcmModule_ProvidesFcmApiFactory create(
      FcmModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    return new FcmModule_ProvidesFcmApiFactory(module, clientProvider, contextProvider);
  }

  public static FcmApi providesFcmApi(FcmModule instance, OkHttpClient client, Context context) {
    // Throws a NullPointerException carrying this message if the module returns null, so the graph
    // never holds a null FcmApi.
    return Preconditions.checkNotNull(
        instance.providesFcmApi(client, context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
