/*
 * Builds SplashPresenter instances for Dagger. get creates a new presenter on each call, then sets
 * its Retrofit and GroupDB fields from the providers, in that order, through
 * SplashPresenter_MembersInjector; no instance is cached here.
 */
package com.mirivex.groupchat.mvp.presenter;

import com.mirivex.groupchat.mvp.database.GroupDB;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GroupDB> databaseProvider;

  public SplashPresenter_Factory(
      Provider<Retrofit> retrofitProvider, Provider<GroupDB> databaseProvider) {
    this.retrofitProvider = retrofitProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = newInstance();
    SplashPresenter_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    SplashPresenter_MembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<GroupDB> databaseProvider) {
    return new SplashPresenter_Factory(retrofitProvider, databaseProvider);
  }

  /**
   * Sits in SplashPresenter's package because its constructor is package-private.
   */
  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}
