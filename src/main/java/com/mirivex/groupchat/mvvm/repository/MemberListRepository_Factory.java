/*
 * Provides MemberListRepository through constructor injection: each get() takes one Retrofit and
 * one GroupDB from the stored providers and hands them to the two-argument constructor via
 * newInstance.
 */
package com.mirivex.groupchat.mvvm.repository;

import com.mirivex.groupchat.mvp.database.GroupDB;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MemberListRepository_Factory implements Factory<MemberListRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GroupDB> groupDBProvider;

  public MemberListRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<GroupDB> groupDBProvider) {
    this.retrofitProvider = retrofitProvider;
    this.groupDBProvider = groupDBProvider;
  }

  @Override
  public MemberListRepository get() {
    // Retrofit is fetched before GroupDB because Java evaluates arguments left to right.
    return newInstance(retrofitProvider.get(), groupDBProvider.get());
  }

  public static MemberListRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<GroupDB> groupDBProvider) {
    return new MemberListRepository_Factory(retrofitProvider, groupDBProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static MemberListRepository newInstance(Retrofit retrofit, GroupDB groupDB) {
    return new MemberListRepository(retrofit, groupDB);
  }
}
