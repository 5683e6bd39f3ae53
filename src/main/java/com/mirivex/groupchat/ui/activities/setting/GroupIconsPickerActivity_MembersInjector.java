/*
 * Fills the injected fields of GroupIconsPickerActivity from two providers: the fragment injector
 * that BaseActivity needs and the RequestPermissionViewModel used for the camera permission.
 */
package com.mirivex.groupchat.ui.activities.setting;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GroupIconsPickerActivity_MembersInjector implements MembersInjector<GroupIconsPickerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

  public GroupIconsPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<GroupIconsPickerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RequestPermissionViewModel> permissionViewModelProvider) {
    return new GroupIconsPickerActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(GroupIconsPickerActivity instance) {
    // Each injectMembers call takes a fresh get() from both providers, filling the base-class
    // field first and then the activity's own permissionViewModel.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectPermissionViewModel(GroupIconsPickerActivity instance,
      RequestPermissionViewModel permissionViewModel) {
    // This direct write works only because the activity's field is package-private and this class
    // is in the same package.
    instance.permissionViewModel = permissionViewModel;
  }
}
