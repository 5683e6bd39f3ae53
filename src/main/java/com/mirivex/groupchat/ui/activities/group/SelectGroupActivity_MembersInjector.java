/*
 * Puts an ImageLoader into SelectGroupActivity's imageLoader field. create() wraps a provider, and
 * injectMembers() fetches a loader from it and passes it to the static injectImageLoader, which
 * can also be called directly.
 */
package com.mirivex.groupchat.ui.activities.group;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectGroupActivity_MembersInjector implements MembersInjector<SelectGroupActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private SelectGroupActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SelectGroupActivity instance) {
    // get() runs on every injection, so whether loaders are shared depends on the provider.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<SelectGroupActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SelectGroupActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(SelectGroupActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
