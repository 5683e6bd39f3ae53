/*
 * Supplies BillingRepository through constructor injection: each get() fetches a Context from the
 * provider and passes it to the constructor, with no field injection afterwards.
 */
package com.mirivex.groupchat.mvvm.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepository_Factory implements Factory<BillingRepository> {
  private final Provider<Context> contextProvider;

  public BillingRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingRepository get() {
    return newInstance(contextProvider.get());
  }

  public static BillingRepository_Factory create(Provider<Context> contextProvider) {
    return new BillingRepository_Factory(contextProvider);
  }

  /**
   * Static so callers already holding a Context can build the repository without a provider.
   */
  public static BillingRepository newInstance(Context context) {
    return new BillingRepository(context);
  }
}
