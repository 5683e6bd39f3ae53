/*
 * Fills the injected fields of a MemberInfoActivity from three Dagger providers. injectMembers
 * runs in a fixed order: the fragment injector through BaseActivity_MembersInjector, then
 * groupsViewModel, then memberListViewModel. Each call fetches values from every provider again,
 * so whether view models are shared between activities depends on how the providers are scoped.
 * The static inject methods write the fields directly, so both fields must be visible within this
 * package. Each method sets one field and can be called on its own.
 */
package com.mirivex.groupchat.ui.activities.member;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MemberInfoActivity_MembersInjector implements MembersInjector<MemberInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  private final Provider<MemberListViewModel> memberListViewModelProvider;

  public MemberInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MemberListViewModel> memberListViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
    this.memberListViewModelProvider = memberListViewModelProvider;
  }

  /**
   * Only stores the three providers; no view model is obtained until injectMembers is called.
   */
  public static MembersInjector<MemberInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<MemberListViewModel> memberListViewModelProvider) {
    return new MemberInfoActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, groupsViewModelProvider, memberListViewModelProvider);
  }

  /**
   * If any provider's get() throws, the assignments after it in this order are not made.
   */
  @Override
  public void injectMembers(MemberInfoActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
    injectMemberListViewModel(instance, memberListViewModelProvider.get());
  }

  public static void injectGroupsViewModel(
      MemberInfoActivity instance, GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }

  public static void injectMemberListViewModel(
      MemberInfoActivity instance, MemberListViewModel memberListViewModel) {
    instance.memberListViewModel = memberListViewModel;
  }
}
