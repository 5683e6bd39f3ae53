/*
 * Dagger Factory for LoginPresenter: get constructs it with a LoginApi, then sets context and
 * sharedPrefsHelper through LoginPresenter_MembersInjector's static setters, so instances from get
 * are ready for login, whose map step reads both.
 */
package com.mirivex.groupchat.mvp.presenter;

import android.content.Context;

import com.mirivex.groupchat.api.LoginApi;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public LoginPresenter_Factory(
      Provider<LoginApi> loginApiProvider,
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.loginApiProvider = loginApiProvider;
    this.contextProvider = contextProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter per call, with each provider queried once.
    LoginPresenter instance = new LoginPresenter(loginApiProvider.get());
    LoginPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LoginPresenter_MembersInjector.injectSharedPrefsHelper(
        instance, sharedPrefsHelperProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LoginApi> loginApiProvider,
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new LoginPresenter_Factory(loginApiProvider, contextProvider, sharedPrefsHelperProvider);
  }

  /**
   * Constructor only: context and sharedPrefsHelper remain null, so login ends in its error branch
   * once the map step sees rc 0.
   */
  public static LoginPresenter newInstance(LoginApi loginApi) {
    return new LoginPresenter(loginApi);
  }
}
