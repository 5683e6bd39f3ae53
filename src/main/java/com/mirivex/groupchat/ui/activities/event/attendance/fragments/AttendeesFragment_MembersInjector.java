/*
 * Dagger members injector for AttendeesFragment. It sets one field, attendeesViewModel, from the
 * provider held since construction. No base-class setter is called before it.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.fragments;

import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeesFragment_MembersInjector implements MembersInjector<AttendeesFragment> {
  private final Provider<AttendeesViewModel> attendeesViewModelProvider;

  public AttendeesFragment_MembersInjector(
      Provider<AttendeesViewModel> attendeesViewModelProvider) {
    this.attendeesViewModelProvider = attendeesViewModelProvider;
  }

  public static MembersInjector<AttendeesFragment> create(
      Provider<AttendeesViewModel> attendeesViewModelProvider) {
    return new AttendeesFragment_MembersInjector(attendeesViewModelProvider);
  }

  @Override
  public void injectMembers(AttendeesFragment instance) {
    // A value is drawn from the provider on every injection, not once when this injector is built.
    injectAttendeesViewModel(instance, attendeesViewModelProvider.get());
  }

  public static void injectAttendeesViewModel(AttendeesFragment instance, AttendeesViewModel attendeesViewModel) {
    instance.attendeesViewModel = attendeesViewModel;
  }
}
