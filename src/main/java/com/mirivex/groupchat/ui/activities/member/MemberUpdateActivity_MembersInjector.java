/*
 * Puts an ImageLoader into MemberUpdateActivity's imageLoader field. create() wraps a provider,
 * and injectMembers() fetches a loader from it and passes it to the static injectImageLoader,
 * which can also be called directly.
 */
package com.mirivex.groupchat.ui.activities.member;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MemberUpdateActivity_MembersInjector implements MembersInjector<MemberUpdateActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private MemberUpdateActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(MemberUpdateActivity instance) {
    // get() runs on every injection, so whether loaders are shared depends on the provider.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<MemberUpdateActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new MemberUpdateActivity_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(MemberUpdateActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
