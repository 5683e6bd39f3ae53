/*
 * Injects an EventsFragment's presenter, events view model and GroupDB from three Dagger
 * providers. The presenter goes through BaseFragment_MembersInjector.injectPresenter, while the
 * other two fields are set by this class's own static methods.
 */
package com.mirivex.groupchat.ui.fragments;

import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvp.presenter.EventsPresenter;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;
import com.mirivex.groupchat.ui.fragments.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<EventsPresenter> presenterProvider;

  private final Provider<EventsViewModel> eventsViewModelProvider;

  private final Provider<GroupDB> groupDbProvider;

  public EventsFragment_MembersInjector(Provider<EventsPresenter> presenterProvider,
      Provider<EventsViewModel> eventsViewModelProvider, Provider<GroupDB> groupDbProvider) {
    this.presenterProvider = presenterProvider;
    this.eventsViewModelProvider = eventsViewModelProvider;
    this.groupDbProvider = groupDbProvider;
  }

  public static MembersInjector<EventsFragment> create(
      Provider<EventsPresenter> presenterProvider,
      Provider<EventsViewModel> eventsViewModelProvider, Provider<GroupDB> groupDbProvider) {
    return new EventsFragment_MembersInjector(presenterProvider, eventsViewModelProvider, groupDbProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // The presenter is written first, then the fragment's own fields; each provider is asked once
    // per injectMembers call.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectEventsViewModel(instance, eventsViewModelProvider.get());
    injectGroupDb(instance, groupDbProvider.get());
  }

  public static void injectEventsViewModel(EventsFragment instance,
      EventsViewModel eventsViewModel) {
    instance.eventsViewModel = eventsViewModel;
  }

  /**
   * Direct field write, so groupDb on EventsFragment must stay visible to this package.
   */
  public static void injectGroupDb(EventsFragment instance, GroupDB groupDb) {
    instance.groupDb = groupDb;
  }
}
