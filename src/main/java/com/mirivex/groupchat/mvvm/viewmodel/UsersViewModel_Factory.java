/*
 * Builds UsersViewModel objects by constructing each one with no arguments and then injecting a
 * Retrofit instance through UsersViewModel_MembersInjector.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UsersViewModel_Factory implements Factory<UsersViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  public UsersViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersViewModel get() {
    UsersViewModel instance = newInstance();
    // The Retrofit field is set only after the constructor returns, so the constructor itself
    // cannot use it. Each get call asks the provider again.
    UsersViewModel_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static UsersViewModel_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new UsersViewModel_Factory(retrofitProvider);
  }

  public static UsersViewModel newInstance() {
    return new UsersViewModel();
  }
}
