/*
 * Builds AdFreeRepository instances for Dagger: get() constructs one with the no-argument
 * constructor, then sets its retrofit field through the members injector, asking the stored
 * provider for a Retrofit on every call.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdFreeRepository_Factory implements Factory<AdFreeRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public AdFreeRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdFreeRepository get() {
    AdFreeRepository instance = newInstance();
    // retrofit is still unset while the constructor runs; it is filled here, before the instance
    // is returned.
    AdFreeRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static AdFreeRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AdFreeRepository_Factory(retrofitProvider);
  }

  public static AdFreeRepository newInstance() {
    return new AdFreeRepository();
  }
}
