/*
 * Fills the fields an ArchiveSettingsActivity needs from two stored providers. injectMembers first
 * hands the fragment injector to BaseActivity_MembersInjector, which sets the field that the base
 * activity declares, and then sets groupsViewModel through this class's static setter. The static
 * setter can also be called alone to set only the view model, without building an injector.
 */
package com.mirivex.groupchat.ui.activities.group;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ArchiveSettingsActivity_MembersInjector implements MembersInjector<ArchiveSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  public ArchiveSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
  }

  public static MembersInjector<ArchiveSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    return new ArchiveSettingsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, groupsViewModelProvider);
  }

  @Override
  public void injectMembers(ArchiveSettingsActivity instance) {
    // The base-class field is set before the subclass field, and get is called on each provider
    // every time, so no value is held between calls.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
  }

  public static void injectGroupsViewModel(ArchiveSettingsActivity instance,
      GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }
}
