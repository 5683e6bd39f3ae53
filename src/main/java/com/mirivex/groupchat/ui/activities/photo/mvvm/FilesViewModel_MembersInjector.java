/*
 * Supplies a files view model with its repository: each injectMembers call takes one
 * FilesRepository from the provider and passes it to injectRepository, which sets the field.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesViewModel_MembersInjector implements MembersInjector<FilesViewModel> {
  private final Provider<FilesRepository> repositoryProvider;

  public FilesViewModel_MembersInjector(
      Provider<FilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FilesViewModel> create(
      Provider<FilesRepository> repositoryProvider) {
    return new FilesViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FilesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * A plain field write, so repository must stay non-private; nothing checks the value, which is
   * stored as given.
   */
  public static void injectRepository(FilesViewModel instance, FilesRepository repository) {
    instance.repository = repository;
  }
}
