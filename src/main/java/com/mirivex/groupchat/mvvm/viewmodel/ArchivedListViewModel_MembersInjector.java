/*
 * Sets the repository field of an ArchivedListViewModel that already exists. injectMembers() pulls
 * a value from the stored provider on each call and hands it to the static
 * injectArchivedListRepository(), which the view model factory also calls directly.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.ArchivedListRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ArchivedListViewModel_MembersInjector implements MembersInjector<ArchivedListViewModel> {
  private final Provider<ArchivedListRepository> archivedListRepositoryProvider;

  private ArchivedListViewModel_MembersInjector(
      Provider<ArchivedListRepository> archivedListRepositoryProvider) {
    this.archivedListRepositoryProvider = archivedListRepositoryProvider;
  }

  @Override
  public void injectMembers(ArchivedListViewModel instance) {
    injectArchivedListRepository(instance, archivedListRepositoryProvider.get());
  }

  public static MembersInjector<ArchivedListViewModel> create(
      Provider<ArchivedListRepository> archivedListRepositoryProvider) {
    return new ArchivedListViewModel_MembersInjector(archivedListRepositoryProvider);
  }

  public static void injectArchivedListRepository(ArchivedListViewModel instance,
      ArchivedListRepository archivedListRepository) {
    // Plain field write with no null check, so a second call overwrites the earlier repository;
    // the field must stay visible to this package for the assignment to compile.
    instance.archivedListRepository = archivedListRepository;
  }
}
