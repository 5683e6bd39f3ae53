/*
 * Fills the injected fields of a GroupEmailLoginActivity from four providers. injectMembers takes
 * one instance from each provider per call and assigns them in a fixed order. The fragment
 * dispatching injector goes in first through the base activity's injector, then fcmPresenter,
 * presenter and sharedPrefsHelper. The static inject methods write the fields directly, so those
 * fields must stay visible within this package. Each inject method can also be called alone to set
 * a single field.
 */
package com.mirivex.groupchat.ui.activities.user;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GroupEmailLoginActivity_MembersInjector implements MembersInjector<GroupEmailLoginActivity> {
  /**
   * Providers are stored rather than instances, so each injectMembers call gets whatever the
   * provider returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<FcmPresenter> fcmPresenterProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public GroupEmailLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider, Provider<LoginPresenter> presenterProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.fcmPresenterProvider = fcmPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  /**
   * Works the same as the constructor; the four providers are stored unchanged.
   */
  public static MembersInjector<GroupEmailLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider, Provider<LoginPresenter> presenterProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new GroupEmailLoginActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, fcmPresenterProvider, presenterProvider, sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(GroupEmailLoginActivity instance) {
    // The base-class field is set before the fields declared on GroupEmailLoginActivity.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectFcmPresenter(instance, fcmPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPrefsHelper(instance, sharedPrefsHelperProvider.get());
  }

  public static void injectFcmPresenter(GroupEmailLoginActivity instance, FcmPresenter fcmPresenter) {
    instance.fcmPresenter = fcmPresenter;
  }

  public static void injectPresenter(GroupEmailLoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPrefsHelper(GroupEmailLoginActivity instance,
      SharedPrefsHelper sharedPrefsHelper) {
    instance.sharedPrefsHelper = sharedPrefsHelper;
  }
}
