/*
 * Sets the two view-model fields of a ResponseTabFragment from stored providers. create and the
 * constructor only keep the providers; injectMembers calls get on each one, the attendees view
 * model first and the events view model second, and passes the results to the static setters,
 * which write the fragment's viewModel and eventsViewModel fields directly.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.fragments;

import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResponseTabFragment_MembersInjector implements MembersInjector<ResponseTabFragment> {
  private final Provider<AttendeesViewModel> viewModelProvider;

  private final Provider<EventsViewModel> eventsViewModelProvider;

  public ResponseTabFragment_MembersInjector(Provider<AttendeesViewModel> viewModelProvider,
      Provider<EventsViewModel> eventsViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.eventsViewModelProvider = eventsViewModelProvider;
  }

  public static MembersInjector<ResponseTabFragment> create(
      Provider<AttendeesViewModel> viewModelProvider,
      Provider<EventsViewModel> eventsViewModelProvider) {
    return new ResponseTabFragment_MembersInjector(viewModelProvider, eventsViewModelProvider);
  }

  @Override
  public void injectMembers(ResponseTabFragment instance) {
    // get is called again for every fragment injected, so nothing is cached in this class; whether
    // two fragments share an instance depends on the provider.
    injectViewModel(instance, viewModelProvider.get());
    injectEventsViewModel(instance, eventsViewModelProvider.get());
  }

  public static void injectViewModel(ResponseTabFragment instance, AttendeesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEventsViewModel(ResponseTabFragment instance,
      EventsViewModel eventsViewModel) {
    instance.eventsViewModel = eventsViewModel;
  }
}
