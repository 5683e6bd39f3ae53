/*
 * Sets EventsPresenter's injected fields after construction. injectMembers fetches each value from
 * its provider and hands it to a static setter that writes the package-private field directly,
 * which is why these setters must live in the presenter's package; the factory reuses the same
 * static setters.
 */
package com.mirivex.groupchat.mvp.presenter;

import android.content.Context;

import com.mirivex.groupchat.mvp.SharedPrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsPresenter_MembersInjector implements MembersInjector<EventsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public EventsPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<EventsPresenter> create(
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new EventsPresenter_MembersInjector(contextProvider, sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(EventsPresenter instance) {
    // Context is set before sharedPrefsHelper; each call asks both providers again.
    injectContext(instance, contextProvider.get());
    injectSharedPrefsHelper(instance, sharedPrefsHelperProvider.get());
  }

  public static void injectContext(EventsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedPrefsHelper(
      EventsPresenter instance, SharedPrefsHelper sharedPrefsHelper) {
    instance.sharedPrefsHelper = sharedPrefsHelper;
  }
}
