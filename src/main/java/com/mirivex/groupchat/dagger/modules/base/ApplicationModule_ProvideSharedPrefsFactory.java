/*
 * Resolves the ApplicationController from its provider on each get and passes it to the module's
 * provideSharedPrefs. create builds the factory for a component. The static provideSharedPrefs can
 * be called without a factory instance.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.content.SharedPreferences;

import com.mirivex.groupchat.ApplicationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides SharedPreferences by asking ApplicationModule for the controller's preferences file.
 */
public final class ApplicationModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  /**
   * The module whose provideSharedPrefs does the lookup.
   */
  private final ApplicationModule module;

  /**
   * Read on every get, not when the factory is constructed.
   */
  private final Provider<ApplicationController> applicationProvider;

  public ApplicationModule_ProvideSharedPrefsFactory(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The factory caches nothing; each call asks the module again.
    return provideSharedPrefs(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPrefsFactory create(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    return new ApplicationModule_ProvideSharedPrefsFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPrefs(
      ApplicationModule instance, ApplicationController application) {
    // If the module returns null, this throws a NullPointerException with this message, so null is
    // never injected.
    return Preconditions.checkNotNull(
        instance.provideSharedPrefs(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
