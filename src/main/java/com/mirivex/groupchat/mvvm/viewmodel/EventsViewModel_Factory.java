/*
 * Supplies EventsViewModel objects for Dagger by constructor injection: get pulls an EventsRepo
 * from the provider and passes it to the constructor. The static newInstance lets callers build
 * one from a repository they already hold, without going through the provider.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.EventsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<EventsRepo> eventsRepoProvider;

  public EventsViewModel_Factory(Provider<EventsRepo> eventsRepoProvider) {
    this.eventsRepoProvider = eventsRepoProvider;
  }

  @Override
  public EventsViewModel get() {
    return newInstance(eventsRepoProvider.get());
  }

  public static EventsViewModel_Factory create(Provider<EventsRepo> eventsRepoProvider) {
    return new EventsViewModel_Factory(eventsRepoProvider);
  }

  public static EventsViewModel newInstance(EventsRepo eventsRepo) {
    return new EventsViewModel(eventsRepo);
  }
}
