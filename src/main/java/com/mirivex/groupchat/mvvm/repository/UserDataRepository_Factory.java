/*
 * Provides UserDataRepository through constructor injection, handing one Retrofit from the
 * provider to the constructor on each get() call.
 */
package com.mirivex.groupchat.mvvm.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public UserDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserDataRepository_Factory(retrofitProvider);
  }

  /**
   * Static so a caller already holding a Retrofit can build the repository without a provider; no
   * fields are set afterwards.
   */
  public static UserDataRepository newInstance(Retrofit retrofit) {
    return new UserDataRepository(retrofit);
  }
}
