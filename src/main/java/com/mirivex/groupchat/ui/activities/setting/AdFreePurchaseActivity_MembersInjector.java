/*
 * Fills the injected members that an AdFreePurchaseActivity inherits from two parent activity
 * classes. The constructor stores four providers. Each injectMembers call takes one value from
 * every provider and hands the writes to two helpers: BaseActivity_MembersInjector for the
 * fragment injector, and BaseSubscriptionActivity_MembersInjector for the subscription, groups and
 * ad-free view models. Nothing is injected beyond these inherited fields.
 */
package com.mirivex.groupchat.ui.activities.setting;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel;
import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdFreePurchaseActivity_MembersInjector implements MembersInjector<AdFreePurchaseActivity> {
  /**
   * Supplies the fragment DispatchingAndroidInjector that is written into the BaseActivity part of
   * the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  private final Provider<AdFreeViewModel> adFreeViewModelProvider;

  public AdFreePurchaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<AdFreeViewModel> adFreeViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.subscriptionViewModelProvider = subscriptionViewModelProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
    this.adFreeViewModelProvider = adFreeViewModelProvider;
  }

  public static MembersInjector<AdFreePurchaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider,
      Provider<AdFreeViewModel> adFreeViewModelProvider) {
    return new AdFreePurchaseActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, subscriptionViewModelProvider, groupsViewModelProvider, adFreeViewModelProvider);
  }

  /**
   * The base-activity field is written before the three subscription view models. All four values
   * come from new provider calls, so whether an instance is shared depends on how each provider is
   * scoped.
   */
  @Override
  public void injectMembers(AdFreePurchaseActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseSubscriptionActivity_MembersInjector.injectSubscriptionViewModel(instance, subscriptionViewModelProvider.get());
    BaseSubscriptionActivity_MembersInjector.injectGroupsViewModel(instance, groupsViewModelProvider.get());
    BaseSubscriptionActivity_MembersInjector.injectAdFreeViewModel(instance, adFreeViewModelProvider.get());
  }
}
