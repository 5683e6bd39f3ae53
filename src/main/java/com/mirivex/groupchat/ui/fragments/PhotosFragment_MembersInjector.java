/*
 * Sets the one RequestPermissionViewModel field of a PhotosFragment. injectMembers takes an
 * instance from the stored provider and passes it to the static setter, which writes the field
 * directly.
 */
package com.mirivex.groupchat.ui.fragments;

import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * PhotosFragment declares permissionViewModel as a @JvmField, so the public field is set directly.
 */
public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {
  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public PhotosFragment_MembersInjector(
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<PhotosFragment> create(
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    return new PhotosFragment_MembersInjector(permissionViewModelProvider);
  }

  @Override
  public void injectMembers(PhotosFragment instance) {
    // Each call asks the provider again rather than reusing an instance from an earlier injection.
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectPermissionViewModel(PhotosFragment instance, RequestPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
