/*
 * Fills the injected fields of a DirectMessageSessionActivity from three providers it stores at
 * construction. No provider is called until injectMembers runs, and each run takes one value from
 * each provider. That call sets the fragment injector through BaseActivity_MembersInjector, then
 * sets the message list and permission view models with the two static helpers. The helpers assign
 * the activity's fields directly, so those fields must be visible from this package.
 */
package com.mirivex.groupchat.ui.activities.message;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * DirectMessageSessionActivity is assumed to extend the base activity and have non-private
 * messageListViewModel and permissionViewModel fields.
 */
public final class DirectMessageSessionActivity_MembersInjector implements MembersInjector<DirectMessageSessionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<MessageListViewModel> messageListViewModelProvider;

  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public DirectMessageSessionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MessageListViewModel> messageListViewModelProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.messageListViewModelProvider = messageListViewModelProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  /**
   * Same as calling the constructor: only the providers are stored and nothing is resolved yet.
   */
  public static MembersInjector<DirectMessageSessionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MessageListViewModel> messageListViewModelProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    return new DirectMessageSessionActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, messageListViewModelProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(DirectMessageSessionActivity instance) {
    // The superclass field is filled first, then this class's own fields. Whether each get()
    // returns a new or a shared instance depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectMessageListViewModel(instance, messageListViewModelProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  /**
   * Static so that code holding no injector instance can set this one field, the same way this
   * class uses BaseActivity_MembersInjector's helper for the inherited field.
   */
  public static void injectMessageListViewModel(DirectMessageSessionActivity instance, MessageListViewModel messageListViewModel) {
    instance.messageListViewModel = messageListViewModel;
  }

  /**
   * Plain field write with no check, so passing null leaves the activity's field null.
   */
  public static void injectPermissionViewModel(DirectMessageSessionActivity instance, RequestPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
