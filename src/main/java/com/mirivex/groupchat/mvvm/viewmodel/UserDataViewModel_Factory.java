/*
 * Supplies UserDataViewModel objects for Dagger through constructor injection of a
 * UserDataRepository. The provider is stored unresolved and read on each get call, so the
 * repository lookup waits until a view model is actually requested.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataViewModel_Factory implements Factory<UserDataViewModel> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataViewModel_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataViewModel get() {
    return newInstance(userDataRepositoryProvider.get());
  }

  public static UserDataViewModel_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataViewModel_Factory(userDataRepositoryProvider);
  }

  /**
   * Takes the repository directly, for building a view model outside the provider path.
   */
  public static UserDataViewModel newInstance(UserDataRepository userDataRepository) {
    return new UserDataViewModel(userDataRepository);
  }
}
