/*
 * Fills the four injected fields of a DirectMessageFragment with objects from Dagger Provider
 * instances. The constructor and create only store the providers. injectMembers calls get() on
 * each provider once and writes each result through the matching static inject method. The order
 * is the permission view model, then the groups view model, the message view model and the
 * Retrofit client.
 */
package com.mirivex.groupchat.ui.fragments;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DirectMessageFragment_MembersInjector implements MembersInjector<DirectMessageFragment> {
  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  private final Provider<MessageViewModel> messageModelProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DirectMessageFragment_MembersInjector(
      Provider<RequestPermissionViewModel> permissionViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MessageViewModel> messageModelProvider,
      Provider<Retrofit> retrofitProvider) {
    this.permissionViewModelProvider = permissionViewModelProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
    this.messageModelProvider = messageModelProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns it typed as a
   * MembersInjector.
   */
  public static MembersInjector<DirectMessageFragment> create(
      Provider<RequestPermissionViewModel> permissionViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MessageViewModel> messageModelProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DirectMessageFragment_MembersInjector(permissionViewModelProvider, groupsViewModelProvider, messageModelProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(DirectMessageFragment instance) {
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
    injectMessageModel(instance, messageModelProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Writes the field directly, so permissionViewModel on DirectMessageFragment must stay visible
   * to this package; each static method can also set its one field alone.
   */
  public static void injectPermissionViewModel(DirectMessageFragment instance,
      RequestPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }

  public static void injectGroupsViewModel(DirectMessageFragment instance,
      GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }

  public static void injectMessageModel(DirectMessageFragment instance,
      MessageViewModel messageModel) {
    instance.messageModel = messageModel;
  }

  /**
   * Assigns the Retrofit instance as given; no client is built here.
   */
  public static void injectRetrofit(DirectMessageFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
