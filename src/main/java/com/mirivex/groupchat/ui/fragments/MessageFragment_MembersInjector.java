/*
 * Sets the three view-model fields of a MessageFragment from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers then asks each provider for an instance, in
 * the order groups, message list, permission, and passes it to the matching static setter, which
 * writes the field directly. The static setters are public, so other code can set a single field
 * without going through a provider.
 */
package com.mirivex.groupchat.ui.fragments;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MessageFragment is assumed to have non-private groupsViewModel, messageListViewModel and
 * permissionViewModel fields.
 */
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<GroupsViewModel> groupsViewModelProvider;

  private final Provider<MessageListViewModel> messageListViewModelProvider;

  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public MessageFragment_MembersInjector(
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MessageListViewModel> messageListViewModelProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.groupsViewModelProvider = groupsViewModelProvider;
    this.messageListViewModelProvider = messageListViewModelProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MessageListViewModel> messageListViewModelProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    // Same as calling the constructor, but the result is typed as the MembersInjector interface.
    return new MessageFragment_MembersInjector(groupsViewModelProvider, messageListViewModelProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // get() is called again on every injection, so whether fragments share a view model or each
    // get a fresh one depends on how the provider is bound.
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
    injectMessageListViewModel(instance, messageListViewModelProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectGroupsViewModel(MessageFragment instance, GroupsViewModel groupsViewModel) {
    // A plain assignment with no null check, so a null from the provider leaves the field null.
    instance.groupsViewModel = groupsViewModel;
  }

  public static void injectMessageListViewModel(MessageFragment instance, MessageListViewModel messageListViewModel) {
    instance.messageListViewModel = messageListViewModel;
  }

  public static void injectPermissionViewModel(MessageFragment instance, RequestPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
