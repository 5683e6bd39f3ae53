/*
 * Adapts ApplicationModule.provideApplication to Dagger's Factory interface. On each get(), the
 * factory takes the controller from its provider and passes it to the module method. The static
 * provideApplication runs the same null-checked call without needing a factory instance.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.app.Application;

import com.mirivex.groupchat.ApplicationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory holds no result, so every get() produces the value afresh.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  private final Provider<ApplicationController> applicationProvider;

  public ApplicationModule_ProvideApplicationFactory(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    // The controller is fetched from the provider at call time, not at construction, so it may be
    // supplied lazily.
    return provideApplication(module, applicationProvider.get());
  }

  /**
   * Static creation keeps construction in one place for the component wiring.
   */
  public static ApplicationModule_ProvideApplicationFactory create(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    return new ApplicationModule_ProvideApplicationFactory(module, applicationProvider);
  }

  public static Application provideApplication(
      ApplicationModule instance, ApplicationController application) {
    // If the module method returns null, this throws a NullPointerException with this message; a
    // null is never injected.
    return Preconditions.checkNotNull(
        instance.provideApplication(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
