/*
 * Fills the imageLoader field of a GroupSettingsActivity from a Dagger provider. Each
 * injectMembers call asks the provider for a loader once and passes it to the static
 * injectImageLoader, which callers can also use directly.
 */
package com.mirivex.groupchat.ui.activities.setting;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GroupSettingsActivity_MembersInjector implements MembersInjector<GroupSettingsActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private GroupSettingsActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(GroupSettingsActivity instance) {
    // The provider is queried only when injection runs, so each call gets its current result.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<GroupSettingsActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new GroupSettingsActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(GroupSettingsActivity instance, ImageLoader imageLoader) {
    // Assigns the field directly, so imageLoader in GroupSettingsActivity must stay non-private
    // and visible within this package.
    instance.imageLoader = imageLoader;
  }
}
