/*
 * Fills the imageLoader field of a MultipleImagePickerActivity from a Dagger provider. Each
 * injectMembers call asks the provider for a loader once and passes it to the static
 * injectImageLoader, which callers can also use directly.
 */
package com.mirivex.groupchat.ui.activities.photo;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MultipleImagePickerActivity_MembersInjector implements MembersInjector<MultipleImagePickerActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private MultipleImagePickerActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(MultipleImagePickerActivity instance) {
    // The loader is fetched at injection time, not at construction, so each call gets the
    // provider's current result.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<MultipleImagePickerActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new MultipleImagePickerActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(MultipleImagePickerActivity instance,
      ImageLoader imageLoader) {
    // Assigns the field directly, so imageLoader in MultipleImagePickerActivity must stay
    // non-private and visible within this package.
    instance.imageLoader = imageLoader;
  }
}
