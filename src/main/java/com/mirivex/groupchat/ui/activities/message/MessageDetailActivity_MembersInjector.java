/*
 * Fills the injected fields of a MessageDetailActivity from three stored providers. Nothing is
 * resolved when it is built. On each injectMembers call it sets the inherited fragment injector
 * through BaseActivity_MembersInjector, then sets the message list and permission view models
 * through two static helpers. Those helpers write the fields directly and rely on package-level
 * access to them.
 */
package com.mirivex.groupchat.ui.activities.message;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<MessageListViewModel> messageListViewModelProvider;

  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public MessageDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MessageListViewModel> messageListViewModelProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.messageListViewModelProvider = messageListViewModelProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  /**
   * Factory that gives the same result as the constructor: it stores the providers and does not
   * call them.
   */
  public static MembersInjector<MessageDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MessageListViewModel> messageListViewModelProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    return new MessageDetailActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, messageListViewModelProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // Inherited field first, then the subclass's own fields. Each provider is asked once per call,
    // so injecting twice can give different instances if the provider is unscoped.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectMessageListViewModel(instance, messageListViewModelProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  /**
   * Static single-field setter that other code can call without building an injector.
   */
  public static void injectMessageListViewModel(MessageDetailActivity instance, MessageListViewModel messageListViewModel) {
    instance.messageListViewModel = messageListViewModel;
  }

  public static void injectPermissionViewModel(MessageDetailActivity instance, RequestPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
