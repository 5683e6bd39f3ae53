/*
 * Fills the two injected members of InviteMemberActivity. The base activity's fragment injector is
 * set first through BaseActivity_MembersInjector, then groupsViewModel. Both values come from a
 * new get() on the providers at each injectMembers call, so sharing depends on how those providers
 * are scoped.
 */
package com.mirivex.groupchat.ui.activities.group_duplicate;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * InviteMemberActivity is assumed to extend the base activity and have a non-private groupsViewModel
 * field.
 */
public final class InviteMemberActivity_MembersInjector implements MembersInjector<InviteMemberActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  public InviteMemberActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the given providers.
   */
  public static MembersInjector<InviteMemberActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    return new InviteMemberActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, groupsViewModelProvider);
  }

  @Override
  public void injectMembers(InviteMemberActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
  }

  /**
   * Assigns the field directly, which Kotlin allows because a lateinit property's backing field
   * has the setter's visibility. Before this runs, reading groupsViewModel throws
   * UninitializedPropertyAccessException.
   */
  public static void injectGroupsViewModel(InviteMemberActivity instance, GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }
}
