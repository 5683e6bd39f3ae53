/*
 * Sets the application's Coil ImageLoader field from a Dagger provider: create wraps the provider,
 * and each injectMembers call fetches one loader from it and passes the loader to
 * injectImageLoader.
 */
package com.zalledor.app;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ApplicationController_MembersInjector implements MembersInjector<ApplicationController> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private ApplicationController_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ApplicationController instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<ApplicationController> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ApplicationController_MembersInjector(imageLoaderProvider);
  }

  /**
   * Writes the field directly, so ApplicationController.imageLoader must stay visible to this
   * package. Callers can also pass a loader here without going through a provider.
   */
  public static void injectImageLoader(ApplicationController instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
