/*
 * Adapts ApplicationModule.providesFirebaseAnalytics to Dagger's Factory interface. Each get()
 * pulls the controller from its provider and calls the module method, which asks FirebaseAnalytics
 * for its instance. The static method exposes the same null-checked call without a factory.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mirivex.groupchat.ApplicationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory keeps no analytics object; any reuse comes from FirebaseAnalytics.getInstance or
 * from scoping outside this class.
 */
public final class ApplicationModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ApplicationModule module;

  private final Provider<ApplicationController> applicationProvider;

  public ApplicationModule_ProvidesFirebaseAnalyticsFactory(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The controller is requested at call time, so the provider must be usable by the first get().
    return providesFirebaseAnalytics(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesFirebaseAnalyticsFactory create(
      ApplicationModule module, Provider<ApplicationController> applicationProvider) {
    return new ApplicationModule_ProvidesFirebaseAnalyticsFactory(module, applicationProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(
      ApplicationModule instance, ApplicationController firebaseApp) {
    // A null result is rejected here with this message instead of being handed to a consumer.
    return Preconditions.checkNotNull(
        instance.providesFirebaseAnalytics(firebaseApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
