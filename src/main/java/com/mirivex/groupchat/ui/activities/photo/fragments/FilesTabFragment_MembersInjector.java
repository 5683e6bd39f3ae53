/*
 * Fills a files tab fragment's view model: injectMembers takes one FilesViewModel from the
 * provider per call and passes it to injectViewModel, which writes the fragment's field.
 */
package com.mirivex.groupchat.ui.activities.photo.fragments;

import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesTabFragment_MembersInjector implements MembersInjector<FilesTabFragment> {
  private final Provider<FilesViewModel> viewModelProvider;

  public FilesTabFragment_MembersInjector(
      Provider<FilesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FilesTabFragment> create(
      Provider<FilesViewModel> viewModelProvider) {
    return new FilesTabFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FilesTabFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel must stay non-private for this same-package class to
   * reach it; the value is stored as given, null included.
   */
  public static void injectViewModel(FilesTabFragment instance, FilesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
