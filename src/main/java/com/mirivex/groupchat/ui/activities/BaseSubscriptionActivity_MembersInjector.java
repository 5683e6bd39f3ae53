/*
 * Fills the injected fields of a BaseSubscriptionActivity from Dagger providers. create or the
 * constructor stores four providers; injectMembers calls get on each once per activity, first
 * setting the fragment injector through BaseActivity_MembersInjector and then the subscription,
 * groups and ad-free view models. Each static inject method writes one field and can also be
 * called alone to set just that dependency.
 */
package com.mirivex.groupchat.ui.activities;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so nothing is built until injectMembers runs.
 */
public final class BaseSubscriptionActivity_MembersInjector implements MembersInjector<BaseSubscriptionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;
  private final Provider<SubscriptionViewModel> subscriptionViewModelProvider;
  private final Provider<GroupsViewModel> groupsViewModelProvider;
  private final Provider<AdFreeViewModel> adFreeViewModelProvider;

  public BaseSubscriptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<AdFreeViewModel> adFreeViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.subscriptionViewModelProvider = subscriptionViewModelProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
    this.adFreeViewModelProvider = adFreeViewModelProvider;
  }

  public static MembersInjector<BaseSubscriptionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<AdFreeViewModel> adFreeViewModelProvider) {
    return new BaseSubscriptionActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, subscriptionViewModelProvider, groupsViewModelProvider, adFreeViewModelProvider);
  }

  @Override
  public void injectMembers(BaseSubscriptionActivity instance) {
    // Each injection calls get on every provider, so whether activities share a view model depends
    // on how each provider is scoped.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectSubscriptionViewModel(instance, subscriptionViewModelProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
    injectAdFreeViewModel(instance, adFreeViewModelProvider.get());
  }

  public static void injectSubscriptionViewModel(BaseSubscriptionActivity instance,
      SubscriptionViewModel subscriptionViewModel) {
    // Writes the field directly, which requires it to be visible from this package.
    instance.subscriptionViewModel = subscriptionViewModel;
  }

  public static void injectGroupsViewModel(BaseSubscriptionActivity instance,
      GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }

  public static void injectAdFreeViewModel(BaseSubscriptionActivity instance,
      AdFreeViewModel adFreeViewModel) {
    instance.adFreeViewModel = adFreeViewModel;
  }
}
