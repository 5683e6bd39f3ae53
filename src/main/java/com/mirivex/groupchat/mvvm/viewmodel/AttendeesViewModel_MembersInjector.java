/*
 * Sets AttendeesViewModel's attendeesRepository field from a Dagger provider. injectMembers takes
 * one repository from the provider for each call and passes it to the static setter, which can
 * also be called directly with a repository already in hand.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.AttendeesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeesViewModel_MembersInjector implements MembersInjector<AttendeesViewModel> {
  private final Provider<AttendeesRepository> attendeesRepositoryProvider;

  public AttendeesViewModel_MembersInjector(
      Provider<AttendeesRepository> attendeesRepositoryProvider) {
    this.attendeesRepositoryProvider = attendeesRepositoryProvider;
  }

  public static MembersInjector<AttendeesViewModel> create(
      Provider<AttendeesRepository> attendeesRepositoryProvider) {
    return new AttendeesViewModel_MembersInjector(attendeesRepositoryProvider);
  }

  @Override
  public void injectMembers(AttendeesViewModel instance) {
    // The field is overwritten on each call, so injecting twice replaces the first repository.
    injectAttendeesRepository(instance, attendeesRepositoryProvider.get());
  }

  public static void injectAttendeesRepository(AttendeesViewModel instance, AttendeesRepository attendeesRepository) {
    instance.attendeesRepository = attendeesRepository;
  }
}
