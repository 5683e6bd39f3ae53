/*
 * Injects the password update screen with two values. injectMembers first hands the fragment
 * injector to the base activity through the base class's static injector method, then sets the
 * screen's own FcmPresenter. Each provider is asked once per call.
 */
package com.mirivex.groupchat.ui.activities.user;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UpdatePasswordActivity_MembersInjector implements MembersInjector<UpdatePasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<FcmPresenter> fcmPresenterProvider;

  /**
   * Only stores the providers; no value is obtained until injectMembers calls get().
   */
  public UpdatePasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.fcmPresenterProvider = fcmPresenterProvider;
  }

  public static MembersInjector<UpdatePasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider) {
    return new UpdatePasswordActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, fcmPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectFcmPresenter(instance, fcmPresenterProvider.get());
  }

  /**
   * Static, so it needs no injector instance; it writes fcmPresenter directly, so that field must
   * stay non-private.
   */
  public static void injectFcmPresenter(UpdatePasswordActivity instance, FcmPresenter fcmPresenter) {
    instance.fcmPresenter = fcmPresenter;
  }
}
