/*
 * Sets the context and retrofit fields on an existing EventsRepo; injectMembers asks each provider
 * for a value and delegates to the two static setters, which the factory also calls directly.
 */
package com.mirivex.groupchat.mvvm.repository;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EventsRepo_MembersInjector implements MembersInjector<EventsRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  public EventsRepo_MembersInjector(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<EventsRepo> create(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new EventsRepo_MembersInjector(contextProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(EventsRepo instance) {
    // Context is fetched and written before Retrofit; the two writes touch separate fields, so
    // only the order of provider calls follows from this.
    injectContext(instance, contextProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Each setter overwrites the field's current value, so a second injectMembers call replaces both
   * dependencies.
   */
  public static void injectContext(EventsRepo instance, Context context) {
    instance.context = context;
  }

  public static void injectRetrofit(EventsRepo instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
