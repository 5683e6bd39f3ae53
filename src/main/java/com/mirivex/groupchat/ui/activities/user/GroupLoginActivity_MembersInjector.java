/*
 * Sets the four injected fields of the group login screen. injectMembers fills the base activity's
 * fragment injector through the base class's own static method, then sets the FcmPresenter, the
 * LoginPresenter and the SharedPrefsHelper, in that order. Each value is taken once from its
 * provider per call. The static inject methods each write one field and can be called on their
 * own.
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

public final class GroupLoginActivity_MembersInjector implements MembersInjector<GroupLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<FcmPresenter> fcmPresenterProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  /**
   * Only the providers are kept; no value is obtained from them until injectMembers runs.
   */
  public GroupLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.fcmPresenterProvider = fcmPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<GroupLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new GroupLoginActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, fcmPresenterProvider, presenterProvider, sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(GroupLoginActivity instance) {
    // Runs first, so the base activity's field is in place before any of the login screen's own
    // fields are set.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectFcmPresenter(instance, fcmPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPrefsHelper(instance, sharedPrefsHelperProvider.get());
  }

  public static void injectFcmPresenter(GroupLoginActivity instance, FcmPresenter fcmPresenter) {
    instance.fcmPresenter = fcmPresenter;
  }

  /**
   * Fills presenter with the LoginPresenter; the FcmPresenter goes to the separate fcmPresenter
   * field.
   */
  public static void injectPresenter(GroupLoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Each of these methods writes its field directly, so fcmPresenter, presenter and
   * sharedPrefsHelper must all stay non-private.
   */
  public static void injectSharedPrefsHelper(GroupLoginActivity instance, SharedPrefsHelper sharedPrefsHelper) {
    instance.sharedPrefsHelper = sharedPrefsHelper;
  }
}
