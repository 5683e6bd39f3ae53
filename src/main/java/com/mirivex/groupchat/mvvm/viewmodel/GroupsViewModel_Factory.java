/*
 * Supplies GroupsViewModel objects for Dagger by constructor injection with two dependencies, a
 * GroupRepository and a GroupDB. Each get call reads both providers and hands the results to
 * newInstance, which passes them to the constructor in the same order.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvvm.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsViewModel_Factory implements Factory<GroupsViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GroupDB> groupDBProvider;

  public GroupsViewModel_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GroupDB> groupDBProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupDBProvider = groupDBProvider;
  }

  @Override
  public GroupsViewModel get() {
    // Java evaluates these arguments left to right, so the repository provider is asked before the
    // database provider on every call.
    return newInstance(groupRepositoryProvider.get(), groupDBProvider.get());
  }

  public static GroupsViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider, Provider<GroupDB> groupDBProvider) {
    return new GroupsViewModel_Factory(groupRepositoryProvider, groupDBProvider);
  }

  public static GroupsViewModel newInstance(GroupRepository groupRepository, GroupDB groupDB) {
    return new GroupsViewModel(groupRepository, groupDB);
  }
}
