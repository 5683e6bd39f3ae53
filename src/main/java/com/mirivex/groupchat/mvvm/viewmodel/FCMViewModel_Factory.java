/*
 * Builds FCMViewModel objects in two steps. It creates the instance with its no-argument
 * constructor, then sets its FCMRepository through FCMViewModel_MembersInjector.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.FCMRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FCMViewModel_Factory implements Factory<FCMViewModel> {
  private final Provider<FCMRepository> fcmRepositoryProvider;

  public FCMViewModel_Factory(Provider<FCMRepository> fcmRepositoryProvider) {
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  @Override
  public FCMViewModel get() {
    // The repository is assigned only after construction, so code running inside the FCMViewModel
    // constructor cannot use it.
    FCMViewModel instance = newInstance();
    FCMViewModel_MembersInjector.injectFcmRepository(instance, fcmRepositoryProvider.get());
    return instance;
  }

  public static FCMViewModel_Factory create(Provider<FCMRepository> fcmRepositoryProvider) {
    return new FCMViewModel_Factory(fcmRepositoryProvider);
  }

  public static FCMViewModel newInstance() {
    return new FCMViewModel();
  }
}
