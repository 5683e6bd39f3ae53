/*
 * Sets the retrofit field on an existing MessageRepository; injectMembers takes a Retrofit from
 * the provider, and the static injectRetrofit is also used by the factory with a value it already
 * has.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageRepository_MembersInjector implements MembersInjector<MessageRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public MessageRepository_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MessageRepository> create(Provider<Retrofit> retrofitProvider) {
    return new MessageRepository_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(MessageRepository instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(MessageRepository instance, Retrofit retrofit) {
    // Direct field write, so retrofit must remain non-private and reachable from this package.
    instance.retrofit = retrofit;
  }
}
