/*
 * Builds EventsRepo by no-argument construction followed by field injection: get() creates the
 * instance, then sets context and then retrofit from the two providers, each queried once per
 * call.
 */
package com.mirivex.groupchat.mvvm.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EventsRepo_Factory implements Factory<EventsRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  public EventsRepo_Factory(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsRepo get() {
    EventsRepo instance = newInstance();
    // Both fields are null until these two calls finish, so EventsRepo's constructor cannot rely
    // on either of them.
    EventsRepo_MembersInjector.injectContext(instance, contextProvider.get());
    EventsRepo_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static EventsRepo_Factory create(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new EventsRepo_Factory(contextProvider, retrofitProvider);
  }

  public static EventsRepo newInstance() {
    return new EventsRepo();
  }
}
