/*
 * Fills the injected fields of a BlockedMemberActivity from Dagger providers. injectMembers first
 * hands the base-activity part its fragment DispatchingAndroidInjector through
 * BaseActivity_MembersInjector, then sets memberListViewModel. Each injectMembers call asks every
 * provider for a value again. Whether two activities share one view model therefore depends on how
 * the provider is scoped, not on this class. The static inject method assigns the field directly,
 * so that field must be visible within this package.
 */
package com.mirivex.groupchat.ui.activities.member;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BlockedMemberActivity_MembersInjector implements MembersInjector<BlockedMemberActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<MemberListViewModel> memberListViewModelProvider;

  public BlockedMemberActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MemberListViewModel> memberListViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.memberListViewModelProvider = memberListViewModelProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BlockedMemberActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MemberListViewModel> memberListViewModelProvider) {
    return new BlockedMemberActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, memberListViewModelProvider);
  }

  @Override
  public void injectMembers(BlockedMemberActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectMemberListViewModel(instance, memberListViewModelProvider.get());
  }

  public static void injectMemberListViewModel(
      BlockedMemberActivity instance, MemberListViewModel memberListViewModel) {
    instance.memberListViewModel = memberListViewModel;
  }
}
