/*
 * Supplies CropActivity's injected fields. injectMembers first sets the base activity's fragment
 * injector through BaseActivity_MembersInjector, then sets permissionViewModel. The constructor
 * stores both providers, and get() runs on every injectMembers call, so whether instances are
 * shared depends on the providers' scope. create is a static factory with the same arguments as
 * the constructor.
 */
package com.mirivex.groupchat.ui.activities.photo;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public CropActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<CropActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    return new CropActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    // Base-class members are injected before this class's own field.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectPermissionViewModel(CropActivity instance,
      RequestPermissionViewModel permissionViewModel) {
    // This direct assignment works only because the field is package-private and in the same
    // package as this injector.
    instance.permissionViewModel = permissionViewModel;
  }
}
