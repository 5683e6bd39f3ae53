/*
 * Dagger MembersInjector that fills DirectMessageActivity's injected fields from two providers.
 * injectMembers first sets the fragment injector through the base activity's static injector, then
 * sets the permission view model. Each value is fetched from its provider on every call.
 */
package com.mirivex.groupchat.ui.activities.message;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DirectMessageActivity_MembersInjector implements MembersInjector<DirectMessageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public DirectMessageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<DirectMessageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    return new DirectMessageActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(DirectMessageActivity instance) {
    // The base-class field is filled before the subclass field, using the base activity's own
    // static inject method.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  /**
   * This assigns the field directly, so permissionViewModel must stay visible to this package, and
   * making it private breaks this line.
   */
  public static void injectPermissionViewModel(DirectMessageActivity instance,
      RequestPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
