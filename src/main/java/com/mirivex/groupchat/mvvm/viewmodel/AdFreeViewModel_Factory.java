/*
 * Builds AdFreeViewModel objects for Dagger in two steps. It first constructs the view model with
 * no arguments, then sets the repository field through AdFreeViewModel_MembersInjector, reusing
 * that class's static assignment.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.AdFreeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdFreeViewModel_Factory implements Factory<AdFreeViewModel> {
  private final Provider<AdFreeRepository> adFreeRepositoryProvider;

  public AdFreeViewModel_Factory(Provider<AdFreeRepository> adFreeRepositoryProvider) {
    this.adFreeRepositoryProvider = adFreeRepositoryProvider;
  }

  @Override
  public AdFreeViewModel get() {
    AdFreeViewModel instance = newInstance();
    // The repository is set after construction, so it is not available while the constructor runs.
    // Each get asks the provider again.
    AdFreeViewModel_MembersInjector.injectAdFreeRepository(instance, adFreeRepositoryProvider.get());
    return instance;
  }

  public static AdFreeViewModel_Factory create(
      Provider<AdFreeRepository> adFreeRepositoryProvider) {
    return new AdFreeViewModel_Factory(adFreeRepositoryProvider);
  }

  public static AdFreeViewModel newInstance() {
    return new AdFreeViewModel();
  }
}
