/*
 * Fills the imageLoader field of a ViewQuestionResultsActivity from a Dagger provider. Each
 * injectMembers call asks the provider for a loader once and hands it to the static
 * injectImageLoader, which callers can also use directly.
 */
package com.mirivex.groupchat.ui.activities.message;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewQuestionResultsActivity_MembersInjector implements MembersInjector<ViewQuestionResultsActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private ViewQuestionResultsActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ViewQuestionResultsActivity instance) {
    // The loader is fetched here rather than in the constructor, so each injection gets the
    // provider's current result.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<ViewQuestionResultsActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ViewQuestionResultsActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(ViewQuestionResultsActivity instance,
      ImageLoader imageLoader) {
    // Assigns the field directly, so imageLoader in ViewQuestionResultsActivity must stay
    // non-private and visible within this package.
    instance.imageLoader = imageLoader;
  }
}
