/*
 * Puts an ImageLoader into SelectMemberActivity's imageLoader field. create() wraps a provider,
 * and injectMembers() fetches a loader from it and passes it to the static injectImageLoader,
 * which can also be called directly.
 */
package com.mirivex.groupchat.ui.activities.member;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectMemberActivity_MembersInjector implements MembersInjector<SelectMemberActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private SelectMemberActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SelectMemberActivity instance) {
    // get() runs on every injection, so whether loaders are shared depends on the provider.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<SelectMemberActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SelectMemberActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(SelectMemberActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
