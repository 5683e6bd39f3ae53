/*
 * Dagger Factory for EventsPresenter: get builds it through its constructor with the EventsApi,
 * then sets context and sharedPrefsHelper through the members injector's static methods, so every
 * instance it returns has both fields set.
 */
package com.mirivex.groupchat.mvp.presenter;

import android.content.Context;

import com.mirivex.groupchat.api.EventsApi;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsPresenter_Factory implements Factory<EventsPresenter> {
  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public EventsPresenter_Factory(
      Provider<EventsApi> eventsApiProvider,
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.eventsApiProvider = eventsApiProvider;
    this.contextProvider = contextProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public EventsPresenter get() {
    // Each get call builds a new presenter and asks every provider once; no instance is cached.
    EventsPresenter instance = new EventsPresenter(eventsApiProvider.get());
    EventsPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    EventsPresenter_MembersInjector.injectSharedPrefsHelper(
        instance, sharedPrefsHelperProvider.get());
    return instance;
  }

  public static EventsPresenter_Factory create(
      Provider<EventsApi> eventsApiProvider,
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new EventsPresenter_Factory(
        eventsApiProvider, contextProvider, sharedPrefsHelperProvider);
  }

  /**
   * Runs only the constructor, so context and sharedPrefsHelper stay null until injected
   * separately.
   */
  public static EventsPresenter newInstance(EventsApi eventsApi) {
    return new EventsPresenter(eventsApi);
  }
}
