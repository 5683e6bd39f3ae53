/*
 * Dagger members injector for AttendeesDetailActivity. It sets two fields: the base activity's
 * fragment injector and a GroupsViewModel stored as groupViewModel. Both providers are held from
 * construction, and injectMembers draws one value from each in that order. create does the same as
 * the constructor.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AttendeesDetailActivity_MembersInjector implements MembersInjector<AttendeesDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<GroupsViewModel> groupViewModelProvider;

  public AttendeesDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.groupViewModelProvider = groupViewModelProvider;
  }

  public static MembersInjector<AttendeesDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupViewModelProvider) {
    return new AttendeesDetailActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, groupViewModelProvider);
  }

  @Override
  public void injectMembers(AttendeesDetailActivity instance) {
    // The base field goes first through the base package's setter, and then this class's own field
    // is set.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectGroupViewModel(instance, groupViewModelProvider.get());
  }

  public static void injectGroupViewModel(AttendeesDetailActivity instance, GroupsViewModel groupViewModel) {
    // This assigns the field directly, so groupViewModel must stay non-private and keep its name
    // and type.
    instance.groupViewModel = groupViewModel;
  }
}
