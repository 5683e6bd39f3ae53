/*
 * Sets SplashPresenter's injected fields on an instance that already exists. injectMembers pulls a
 * fresh value from each provider on every call. The static methods write the package-private
 * fields directly, which is why this class shares SplashPresenter's package, and
 * SplashPresenter_Factory reuses them after constructing.
 */
package com.mirivex.groupchat.mvp.presenter;

import com.mirivex.groupchat.mvp.database.GroupDB;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GroupDB> databaseProvider;

  public SplashPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<GroupDB> databaseProvider) {
    this.retrofitProvider = retrofitProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<GroupDB> databaseProvider) {
    return new SplashPresenter_MembersInjector(retrofitProvider, databaseProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Retrofit is set before the database, and neither value is checked for null.
    injectRetrofit(instance, retrofitProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectRetrofit(SplashPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectDatabase(SplashPresenter instance, GroupDB database) {
    instance.database = database;
  }
}
