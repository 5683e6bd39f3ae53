/*
 * Supplies a PhotosTabFragment with its FilesViewModel. injectMembers asks the provider for a view
 * model and passes it to injectViewModel, which writes it straight into the fragment's viewModel
 * field.
 */
package com.mirivex.groupchat.ui.activities.photo.fragments;

import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosTabFragment_MembersInjector implements MembersInjector<PhotosTabFragment> {
  private final Provider<FilesViewModel> viewModelProvider;

  public PhotosTabFragment_MembersInjector(Provider<FilesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PhotosTabFragment> create(
      Provider<FilesViewModel> viewModelProvider) {
    return new PhotosTabFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PhotosTabFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so a caller that already holds a view model can set the field without a provider; the
   * value is assigned exactly as given, including null.
   */
  public static void injectViewModel(PhotosTabFragment instance, FilesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
