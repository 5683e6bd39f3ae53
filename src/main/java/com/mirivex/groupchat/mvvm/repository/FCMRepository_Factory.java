/*
 * Builds FCMRepository instances for Dagger: get() uses the no-argument constructor, then sets the
 * retrofit field via the members injector, asking the stored provider for a Retrofit on each call.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FCMRepository_Factory implements Factory<FCMRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public FCMRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FCMRepository get() {
    FCMRepository instance = newInstance();
    // retrofit stays null during construction and is set here, before the instance is returned.
    FCMRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static FCMRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new FCMRepository_Factory(retrofitProvider);
  }

  public static FCMRepository newInstance() {
    return new FCMRepository();
  }
}
