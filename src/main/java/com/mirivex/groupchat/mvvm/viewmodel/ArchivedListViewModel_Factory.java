/*
 * Creates ArchivedListViewModel through its no-argument constructor and then fills its repository
 * field, asking the provider for a repository on each get() call.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.ArchivedListRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArchivedListViewModel_Factory implements Factory<ArchivedListViewModel> {
  private final Provider<ArchivedListRepository> archivedListRepositoryProvider;

  private ArchivedListViewModel_Factory(
      Provider<ArchivedListRepository> archivedListRepositoryProvider) {
    this.archivedListRepositoryProvider = archivedListRepositoryProvider;
  }

  @Override
  public ArchivedListViewModel get() {
    ArchivedListViewModel instance = newInstance();
    // Reuses the members injector's static setter, so this factory and injectMembers() write the
    // field the same way and any change to that assignment applies to both.
    ArchivedListViewModel_MembersInjector.injectArchivedListRepository(instance, archivedListRepositoryProvider.get());
    return instance;
  }

  public static ArchivedListViewModel_Factory create(
      Provider<ArchivedListRepository> archivedListRepositoryProvider) {
    return new ArchivedListViewModel_Factory(archivedListRepositoryProvider);
  }

  public static ArchivedListViewModel newInstance() {
    return new ArchivedListViewModel();
  }
}
