/*
 * Sets UsersViewModel's retrofit field from a Dagger provider. injectMembers takes one Retrofit
 * per call and passes it to the static setter, which can also be used directly.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * UsersViewModel is assumed to have a non-private retrofit field (a Kotlin lateinit var).
 */
public final class UsersViewModel_MembersInjector implements MembersInjector<UsersViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  public UsersViewModel_MembersInjector(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<UsersViewModel> create(
      Provider<Retrofit> retrofitProvider) {
    return new UsersViewModel_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(UsersViewModel instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(UsersViewModel instance, Retrofit retrofit) {
    // Overwrites any earlier value. UsersViewModel needs this set before validateOTP or
    // generateOTPEmail runs.
    instance.retrofit = retrofit;
  }
}
