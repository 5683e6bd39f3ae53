/*
 * Fills the retrofit field of an already built AdFreeRepository; injectMembers fetches a Retrofit
 * from the provider, while the static injectRetrofit lets the factory set the field with a value
 * it already holds.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdFreeRepository_MembersInjector implements MembersInjector<AdFreeRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public AdFreeRepository_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<AdFreeRepository> create(Provider<Retrofit> retrofitProvider) {
    return new AdFreeRepository_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(AdFreeRepository instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(AdFreeRepository instance, Retrofit retrofit) {
    // Writes the field directly, so retrofit has to stay non-private and visible within this
    // package.
    instance.retrofit = retrofit;
  }
}
