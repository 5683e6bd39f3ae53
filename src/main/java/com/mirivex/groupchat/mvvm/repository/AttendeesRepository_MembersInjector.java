/*
 * Sets the retrofit field on an existing AttendeesRepository; injectMembers takes a Retrofit from
 * the provider, and the static injectRetrofit is also called directly by the factory with a value
 * it already has.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AttendeesRepository_MembersInjector implements MembersInjector<AttendeesRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public AttendeesRepository_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<AttendeesRepository> create(Provider<Retrofit> retrofitProvider) {
    return new AttendeesRepository_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(AttendeesRepository instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(AttendeesRepository instance, Retrofit retrofit) {
    // Direct field write, so retrofit must remain non-private and reachable from this package.
    instance.retrofit = retrofit;
  }
}
