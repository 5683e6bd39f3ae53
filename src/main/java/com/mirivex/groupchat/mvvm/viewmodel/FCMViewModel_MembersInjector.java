/*
 * Sets the fcmRepository field on an FCMViewModel that already exists. injectMembers takes the
 * repository from the stored provider. The static injectFcmRepository accepts one directly and is
 * shared with FCMViewModel_Factory.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.FCMRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMViewModel_MembersInjector implements MembersInjector<FCMViewModel> {
  private final Provider<FCMRepository> fcmRepositoryProvider;

  public FCMViewModel_MembersInjector(Provider<FCMRepository> fcmRepositoryProvider) {
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  public static MembersInjector<FCMViewModel> create(
      Provider<FCMRepository> fcmRepositoryProvider) {
    return new FCMViewModel_MembersInjector(fcmRepositoryProvider);
  }

  @Override
  public void injectMembers(FCMViewModel instance) {
    // Injecting the same view model twice replaces the field with whatever the provider returns
    // the second time.
    injectFcmRepository(instance, fcmRepositoryProvider.get());
  }

  public static void injectFcmRepository(FCMViewModel instance,
      FCMRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }
}
