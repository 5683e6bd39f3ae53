/*
 * Supplies MemberListViewModel objects for Dagger, pairing a MemberListRepository with a GroupDB
 * and passing both to the constructor. create wraps the two providers in a factory, and get
 * resolves them on each call. newInstance builds a view model from values the caller already
 * holds.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvvm.repository.MemberListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberListViewModel_Factory implements Factory<MemberListViewModel> {
  private final Provider<MemberListRepository> memberListRepositoryProvider;

  private final Provider<GroupDB> groupDBProvider;

  public MemberListViewModel_Factory(Provider<MemberListRepository> memberListRepositoryProvider,
      Provider<GroupDB> groupDBProvider) {
    this.memberListRepositoryProvider = memberListRepositoryProvider;
    this.groupDBProvider = groupDBProvider;
  }

  @Override
  public MemberListViewModel get() {
    // Arguments are evaluated left to right, so the repository is resolved first. If that provider
    // throws, the database provider is never asked.
    return newInstance(memberListRepositoryProvider.get(), groupDBProvider.get());
  }

  public static MemberListViewModel_Factory create(
      Provider<MemberListRepository> memberListRepositoryProvider,
      Provider<GroupDB> groupDBProvider) {
    return new MemberListViewModel_Factory(memberListRepositoryProvider, groupDBProvider);
  }

  public static MemberListViewModel newInstance(MemberListRepository memberListRepository,
      GroupDB groupDB) {
    return new MemberListViewModel(memberListRepository, groupDB);
  }
}
