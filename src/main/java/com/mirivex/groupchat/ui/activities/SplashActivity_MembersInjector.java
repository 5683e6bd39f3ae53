/*
 * Fills the injected fields of a SplashActivity from Dagger providers. injectMembers first sets
 * the fragment injector through BaseActivity_MembersInjector, then the splash presenter and the
 * shared preferences helper, calling get on each provider once per activity. The static inject
 * methods each set one field and can be used on their own.
 */
package com.mirivex.groupchat.ui.activities;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;
  private final Provider<SplashPresenter> presenterProvider;
  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new SplashActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider, sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The base activity's field is set through its own injector, since it belongs to that class.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPrefsHelper(instance, sharedPrefsHelperProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    // Direct field write, so the field must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectSharedPrefsHelper(SplashActivity instance,
      SharedPrefsHelper sharedPrefsHelper) {
    instance.sharedPrefsHelper = sharedPrefsHelper;
  }
}
