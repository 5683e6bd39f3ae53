/*
 * Provides MessageListRepository through constructor injection, passing one Retrofit taken from
 * the provider on each get() call to the constructor.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageListRepository_Factory implements Factory<MessageListRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public MessageListRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageListRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static MessageListRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MessageListRepository_Factory(retrofitProvider);
  }

  /**
   * Static helper shared by get() and any caller already holding a Retrofit; nothing is set on the
   * instance after construction.
   */
  public static MessageListRepository newInstance(Retrofit retrofit) {
    return new MessageListRepository(retrofit);
  }
}
