/*
 * Puts an ImageLoader into SearchGroupActivity's imageLoader field. create() wraps a provider, and
 * injectMembers() fetches a loader from it and passes it to the static injectImageLoader, which
 * can also be called directly.
 */
package com.mirivex.groupchat.ui.activities.group;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchGroupActivity_MembersInjector implements MembersInjector<SearchGroupActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private SearchGroupActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SearchGroupActivity instance) {
    // get() runs on every injection, so whether loaders are shared depends on the provider.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<SearchGroupActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SearchGroupActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(SearchGroupActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
