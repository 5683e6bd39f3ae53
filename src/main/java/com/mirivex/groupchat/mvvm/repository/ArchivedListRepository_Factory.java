/*
 * Supplies ArchivedListRepository objects for Dagger by field injection rather than by constructor
 * arguments. create() stores the two providers, and get() builds the object through newInstance()
 * and then writes its context and Retrofit fields directly, so those fields must stay visible to
 * this package.
 */
package com.mirivex.groupchat.mvvm.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds ArchivedListRepository with its no-argument constructor, then sets its context and
 * Retrofit fields. Each get() asks the providers again and caches nothing here.
 */
public final class ArchivedListRepository_Factory implements Factory<ArchivedListRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<Retrofit> retrofitProvider;

  private ArchivedListRepository_Factory(Provider<Context> appContextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.appContextProvider = appContextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArchivedListRepository get() {
    ArchivedListRepository instance = newInstance();
    // Context is assigned before Retrofit, and both are set on a local instance before it is
    // returned, so no caller receives a half-filled repository.
    instance.appContext = appContextProvider.get();
    instance.retrofit = retrofitProvider.get();
    return instance;
  }

  public static ArchivedListRepository_Factory create(Provider<Context> appContextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ArchivedListRepository_Factory(appContextProvider, retrofitProvider);
  }

  public static ArchivedListRepository newInstance() {
    return new ArchivedListRepository();
  }
}
