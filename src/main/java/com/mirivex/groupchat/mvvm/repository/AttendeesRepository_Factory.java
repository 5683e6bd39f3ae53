/*
 * Builds AttendeesRepository instances for Dagger: get() calls the no-argument constructor, then
 * sets the retrofit field through the members injector, asking the stored provider for a Retrofit
 * on every call.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AttendeesRepository_Factory implements Factory<AttendeesRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public AttendeesRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AttendeesRepository get() {
    AttendeesRepository instance = newInstance();
    // The field is null during construction and is only filled here, just before the instance is
    // handed back.
    AttendeesRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static AttendeesRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AttendeesRepository_Factory(retrofitProvider);
  }

  public static AttendeesRepository newInstance() {
    return new AttendeesRepository();
  }
}
