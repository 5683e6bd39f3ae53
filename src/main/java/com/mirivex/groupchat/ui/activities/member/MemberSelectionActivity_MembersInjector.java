/*
 * Puts an ImageLoader into MemberSelectionActivity's imageLoader field. create() wraps a provider,
 * and injectMembers() fetches a loader from it and passes it to the static injectImageLoader,
 * which can also be called directly.
 */
package com.mirivex.groupchat.ui.activities.member;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MemberSelectionActivity_MembersInjector implements MembersInjector<MemberSelectionActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private MemberSelectionActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(MemberSelectionActivity instance) {
    // get() runs on every injection, so whether loaders are shared depends on the provider.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<MemberSelectionActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new MemberSelectionActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(MemberSelectionActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
