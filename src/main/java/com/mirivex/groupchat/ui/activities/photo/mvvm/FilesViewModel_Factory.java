/*
 * Builds FilesViewModel instances. get constructs one with no arguments and then sets its
 * repository through FilesViewModel_MembersInjector, taking a FilesRepository from the provider on
 * each call.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesViewModel_Factory implements Factory<FilesViewModel> {
  private final Provider<FilesRepository> repositoryProvider;

  public FilesViewModel_Factory(Provider<FilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilesViewModel get() {
    FilesViewModel instance = newInstance();
    FilesViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static FilesViewModel_Factory create(Provider<FilesRepository> repositoryProvider) {
    return new FilesViewModel_Factory(repositoryProvider);
  }

  /**
   * The returned view model's repository stays unset until injectRepository runs.
   */
  public static FilesViewModel newInstance() {
    return new FilesViewModel();
  }
}
