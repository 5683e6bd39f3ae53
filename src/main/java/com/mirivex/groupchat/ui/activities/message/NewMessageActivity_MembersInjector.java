/*
 * Fills the injectable fields of a NewMessageActivity from two Dagger providers. create or the
 * constructor keeps the providers, and injectMembers pulls one value from each and assigns it: the
 * fragment injector goes through the base activity's injector, and permissionViewModel is set
 * directly.
 */
package com.mirivex.groupchat.ui.activities.message;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewMessageActivity_MembersInjector
    implements MembersInjector<NewMessageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public NewMessageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider =
        fragmentDispatchingAndroidInjectorProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<NewMessageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    return new NewMessageActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(NewMessageActivity instance) {
    // The base class field is set before the subclass field. Each get() is called at injection
    // time, so whether the instance is shared depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectPermissionViewModel(NewMessageActivity instance,
      RequestPermissionViewModel permissionViewModel) {
    // Static so other generated code can set the field without holding the providers. It writes
    // the field directly, so the field cannot be private.
    instance.permissionViewModel = permissionViewModel;
  }
}
