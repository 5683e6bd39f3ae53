/*
 * Fills LoginPresenter's context and sharedPrefsHelper fields from two Dagger providers.
 * injectMembers asks each provider for a value, context first and then the prefs helper, and hands
 * the values to the static setters. Other code can also call those setters directly with values it
 * already holds.
 */
package com.mirivex.groupchat.mvp.presenter;

import android.content.Context;

import com.mirivex.groupchat.mvp.SharedPrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public LoginPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new LoginPresenter_MembersInjector(contextProvider, sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each call takes new values from the providers, so whether presenters share them depends on
    // how the providers are scoped.
    injectContext(instance, contextProvider.get());
    injectSharedPrefsHelper(instance, sharedPrefsHelperProvider.get());
  }

  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedPrefsHelper(LoginPresenter instance, SharedPrefsHelper sharedPrefsHelper) {
    instance.sharedPrefsHelper = sharedPrefsHelper;
  }
}
