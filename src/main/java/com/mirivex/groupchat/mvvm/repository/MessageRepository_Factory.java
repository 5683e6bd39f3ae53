/*
 * Builds MessageRepository instances for Dagger: get() calls the no-argument constructor, then
 * sets the retrofit field through the members injector, asking the stored provider for a Retrofit
 * on every call.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public MessageRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageRepository get() {
    MessageRepository instance = newInstance();
    // The constructor runs with retrofit still null; the field is filled here before the instance
    // leaves the factory.
    MessageRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static MessageRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MessageRepository_Factory(retrofitProvider);
  }

  public static MessageRepository newInstance() {
    return new MessageRepository();
  }
}
