/*
 * Assigns an AdFreeRepository to the adFreeRepository field of an AdFreeViewModel that already
 * exists. injectMembers pulls the repository from the stored provider. The static
 * injectAdFreeRepository takes one directly, and AdFreeViewModel_Factory also calls it right after
 * construction.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.AdFreeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdFreeViewModel_MembersInjector
    implements MembersInjector<AdFreeViewModel> {
  private final Provider<AdFreeRepository> adFreeRepositoryProvider;

  public AdFreeViewModel_MembersInjector(Provider<AdFreeRepository> adFreeRepositoryProvider) {
    this.adFreeRepositoryProvider = adFreeRepositoryProvider;
  }

  public static MembersInjector<AdFreeViewModel> create(
      Provider<AdFreeRepository> adFreeRepositoryProvider) {
    return new AdFreeViewModel_MembersInjector(adFreeRepositoryProvider);
  }

  @Override
  public void injectMembers(AdFreeViewModel instance) {
    injectAdFreeRepository(instance, adFreeRepositoryProvider.get());
  }

  public static void injectAdFreeRepository(AdFreeViewModel instance,
      AdFreeRepository adFreeRepository) {
    // This is a plain assignment, so a later call replaces any repository already set.
    instance.adFreeRepository = adFreeRepository;
  }
}
