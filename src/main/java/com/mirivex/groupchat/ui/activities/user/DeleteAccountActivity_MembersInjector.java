/*
 * Fills the injectable fields of a DeleteAccountActivity from providers given at construction.
 * injectMembers sets the fragment dispatching injector through BaseActivity_MembersInjector, then
 * sets groupsViewModel through the static helper. Each provider's get is called once per
 * injection. create is a static factory that takes the same two providers.
 */
package com.mirivex.groupchat.ui.activities.user;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  public DeleteAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    return new DeleteAccountActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, groupsViewModelProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes the field directly, so
   * groupsViewModel must not be private.
   */
  public static void injectGroupsViewModel(DeleteAccountActivity instance,
      GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }
}
