/*
 * Supplies AttendeesViewModel objects for Dagger by constructing each one with no arguments and
 * then setting its AttendeesRepository field through AttendeesViewModel_MembersInjector. The
 * provider stays unresolved until get is called.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.AttendeesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendeesViewModel_Factory implements Factory<AttendeesViewModel> {
  private final Provider<AttendeesRepository> attendeesRepositoryProvider;

  public AttendeesViewModel_Factory(
      Provider<AttendeesRepository> attendeesRepositoryProvider) {
    this.attendeesRepositoryProvider = attendeesRepositoryProvider;
  }

  @Override
  public AttendeesViewModel get() {
    AttendeesViewModel instance = newInstance();
    // Injection follows construction, so the repository is not available inside the constructor. A
    // new repository request is made on every get.
    AttendeesViewModel_MembersInjector.injectAttendeesRepository(instance, attendeesRepositoryProvider.get());
    return instance;
  }

  public static AttendeesViewModel_Factory create(
      Provider<AttendeesRepository> attendeesRepositoryProvider) {
    return new AttendeesViewModel_Factory(attendeesRepositoryProvider);
  }

  public static AttendeesViewModel newInstance() {
    return new AttendeesViewModel();
  }
}
