/*
 * Fills the two injected fields of the non-smartphone activation screen. injectMembers first sets
 * the fragment injector that the base activity holds, through the base class's own static injector
 * method, then sets the screen's UsersViewModel. Each field gets one get() from its provider per
 * call.
 */
package com.mirivex.groupchat.ui.activities.user;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActivateNonSmartPhoneUser_MembersInjector implements MembersInjector<ActivateNonSmartPhoneUser> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<UsersViewModel> usersViewModelProvider;

  public ActivateNonSmartPhoneUser_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<UsersViewModel> usersViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.usersViewModelProvider = usersViewModelProvider;
  }

  public static MembersInjector<ActivateNonSmartPhoneUser> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<UsersViewModel> usersViewModelProvider) {
    return new ActivateNonSmartPhoneUser_MembersInjector(fragmentDispatchingAndroidInjectorProvider, usersViewModelProvider);
  }

  @Override
  public void injectMembers(ActivateNonSmartPhoneUser instance) {
    // The base class field is set through BaseActivity_MembersInjector, so this class needs no
    // access to that field itself, and the base's field is in place before this screen's own.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectUsersViewModel(instance, usersViewModelProvider.get());
  }

  /**
   * Direct field write: usersViewModel must stay non-private for this class to reach it, and a
   * null value is stored as is.
   */
  public static void injectUsersViewModel(ActivateNonSmartPhoneUser instance, UsersViewModel usersViewModel) {
    instance.usersViewModel = usersViewModel;
  }
}
