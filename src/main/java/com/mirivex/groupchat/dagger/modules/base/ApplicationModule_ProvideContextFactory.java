/*
 * Adapts ApplicationModule.provideContext to Dagger's Factory interface. Each get() asks the
 * provider for the controller and passes it to the module method. The static provideContext runs
 * that same null-checked path for callers that already have both arguments.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.content.Context;

import com.mirivex.groupchat.ApplicationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here; repeated get() calls repeat the module call.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<ApplicationController> applicationProvider;

  public ApplicationModule_ProvideContextFactory(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The provider is read only when a Context is requested, not when the factory is built.
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(
      ApplicationModule instance, ApplicationController application) {
    // A null from the module method fails here with this message, before it can reach any
    // injection site.
    return Preconditions.checkNotNull(
        instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
