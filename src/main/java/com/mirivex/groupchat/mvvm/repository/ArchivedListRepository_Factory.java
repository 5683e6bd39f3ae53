package com.mirivex.groupchat.mvvm.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds ArchivedListRepository from a Retrofit provider. Each get() asks the provider again and
 * caches nothing here.
 */
public final class ArchivedListRepository_Factory implements Factory<ArchivedListRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private ArchivedListRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArchivedListRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static ArchivedListRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ArchivedListRepository_Factory(retrofitProvider);
  }

  /**
   * This is the path for callers that already hold a Retrofit.
   */
  public static ArchivedListRepository newInstance(Retrofit retrofit) {
    return new ArchivedListRepository(retrofit);
  }
}
