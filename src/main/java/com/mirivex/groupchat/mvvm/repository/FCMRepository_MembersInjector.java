/*
 * Fills the retrofit field of an already built FCMRepository; injectMembers pulls a Retrofit from
 * the provider, while the static injectRetrofit lets the factory write a value it already holds.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FCMRepository_MembersInjector implements MembersInjector<FCMRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public FCMRepository_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FCMRepository> create(Provider<Retrofit> retrofitProvider) {
    return new FCMRepository_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FCMRepository instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(FCMRepository instance, Retrofit retrofit) {
    // Writes the field directly, so retrofit has to stay non-private and visible in this package.
    instance.retrofit = retrofit;
  }
}
