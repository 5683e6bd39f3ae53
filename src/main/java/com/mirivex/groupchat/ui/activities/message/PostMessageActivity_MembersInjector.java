/*
 * Fills the imageLoader field of a PostMessageActivity from a Dagger provider. Each injectMembers
 * call asks the provider for a loader once. The static injectImageLoader lets a caller set the
 * field directly.
 */
package com.mirivex.groupchat.ui.activities.message;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PostMessageActivity_MembersInjector implements MembersInjector<PostMessageActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private PostMessageActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(PostMessageActivity instance) {
    // The loader is read from the provider at injection time, not when this injector is built, so
    // each call gets whatever the provider returns at that moment.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<PostMessageActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new PostMessageActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(PostMessageActivity instance, ImageLoader imageLoader) {
    // Assigns the field directly, so imageLoader in PostMessageActivity must stay non-private and
    // reachable from this package.
    instance.imageLoader = imageLoader;
  }
}
