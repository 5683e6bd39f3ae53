/*
 * Injects a MembersFragment's GroupsViewModel and MemberListViewModel from two Dagger providers.
 * The providers are stored at construction, and each one is read once per injectMembers call.
 */
package com.mirivex.groupchat.ui.fragments;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersFragment_MembersInjector implements MembersInjector<MembersFragment> {
  private final Provider<GroupsViewModel> groupsViewModelProvider;

  private final Provider<MemberListViewModel> memberListViewModelProvider;

  public MembersFragment_MembersInjector(Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MemberListViewModel> memberListViewModelProvider) {
    this.groupsViewModelProvider = groupsViewModelProvider;
    this.memberListViewModelProvider = memberListViewModelProvider;
  }

  public static MembersInjector<MembersFragment> create(
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MemberListViewModel> memberListViewModelProvider) {
    return new MembersFragment_MembersInjector(groupsViewModelProvider, memberListViewModelProvider);
  }

  @Override
  public void injectMembers(MembersFragment instance) {
    // The groups view model is set before the member list view model.
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
    injectMemberListViewModel(instance, memberListViewModelProvider.get());
  }

  /**
   * Static setters write the fields directly, so both fields must stay non-private in
   * MembersFragment; either method can also be called alone to set just its field.
   */
  public static void injectGroupsViewModel(MembersFragment instance,
      GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }

  public static void injectMemberListViewModel(MembersFragment instance,
      MemberListViewModel memberListViewModel) {
    instance.memberListViewModel = memberListViewModel;
  }
}
