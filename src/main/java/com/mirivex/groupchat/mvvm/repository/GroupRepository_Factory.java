/*
 * Provides GroupRepository through constructor injection with three dependencies: get() asks the
 * app-context, Retrofit and GroupDB providers for one value each and passes them to the
 * constructor through newInstance, with no fields set afterwards.
 */
package com.mirivex.groupchat.mvvm.repository;

import android.content.Context;

import com.mirivex.groupchat.mvp.database.GroupDB;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GroupDB> groupDBProvider;

  public GroupRepository_Factory(Provider<Context> appContextProvider,
      Provider<Retrofit> retrofitProvider, Provider<GroupDB> groupDBProvider) {
    this.appContextProvider = appContextProvider;
    this.retrofitProvider = retrofitProvider;
    this.groupDBProvider = groupDBProvider;
  }

  @Override
  public GroupRepository get() {
    // Java evaluates arguments left to right, so the providers are queried context first, then
    // Retrofit, then GroupDB.
    return newInstance(appContextProvider.get(), retrofitProvider.get(), groupDBProvider.get());
  }

  public static GroupRepository_Factory create(Provider<Context> appContextProvider,
      Provider<Retrofit> retrofitProvider, Provider<GroupDB> groupDBProvider) {
    return new GroupRepository_Factory(appContextProvider, retrofitProvider, groupDBProvider);
  }

  /**
   * Static path for callers that already hold all three values and need no providers.
   */
  public static GroupRepository newInstance(Context appContext, Retrofit retrofit,
      GroupDB groupDB) {
    return new GroupRepository(appContext, retrofit, groupDB);
  }
}
