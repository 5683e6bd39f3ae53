/*
 * Dagger factory whose get() resolves the client and context providers and calls LoginModule's
 * method, returning a LoginApi.
 */
package com.mirivex.groupchat.dagger.modules;

import android.content.Context;

import com.mirivex.groupchat.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoginModule_ProvidesNetworkApiFactory implements Factory<LoginApi> {
  private final LoginModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the module and providers without resolving them; nothing is built until get() runs.
   */
  public LoginModule_ProvidesNetworkApiFactory(
      LoginModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginApi get() {
    // The providers are read on each call, so repeated get() calls run the module method again.
    return providesNetworkApi(module, clientProvider.get(), contextProvider.get());
  }

  public static LoginModule_ProvidesNetworkApiFactory create(
      LoginModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvidesNetworkApiFactory(module, clientProvider, contextProvider);
  }

  public static LoginApi providesNetworkApi(LoginModule instance, OkHttpClient client,
      Context context) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.providesNetworkApi(client, context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
