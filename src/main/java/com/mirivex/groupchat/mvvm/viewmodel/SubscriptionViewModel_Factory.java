/*
 * Supplies SubscriptionViewModel objects for Dagger by taking a BillingRepository from the
 * provider and passing it to the constructor. Both create and the public constructor yield a
 * factory bound to the given provider. newInstance builds a view model from a repository the
 * caller already holds.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public SubscriptionViewModel_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new SubscriptionViewModel_Factory(billingRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(BillingRepository billingRepository) {
    return new SubscriptionViewModel(billingRepository);
  }
}
