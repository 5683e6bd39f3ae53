/*
 * Builds AppUtils objects for dependency injection. get pulls a Context from the stored provider
 * on every call and hands it to newInstance, which constructs a new AppUtils each time. create
 * only wraps the provider.
 */
package com.mirivex.groupchat.utilities;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppUtils_Factory implements Factory<AppUtils> {
  private final Provider<Context> contextProvider;

  private AppUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUtils get() {
    return newInstance(contextProvider.get());
  }

  public static AppUtils_Factory create(Provider<Context> contextProvider) {
    return new AppUtils_Factory(contextProvider);
  }

  public static AppUtils newInstance(Context context) {
    return new AppUtils(context);
  }
}
