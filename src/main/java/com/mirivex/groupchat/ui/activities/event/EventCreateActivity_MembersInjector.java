/*
 * Dagger members injector for EventCreateActivity. It keeps one provider, and on injectMembers it
 * fetches a DispatchingAndroidInjector for fragments and hands it to BaseActivity_MembersInjector
 * to set on the base class. create is a static factory with the same effect as the constructor.
 */
package com.mirivex.groupchat.ui.activities.event;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EventCreateActivity_MembersInjector implements MembersInjector<EventCreateActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public EventCreateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<EventCreateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new EventCreateActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(EventCreateActivity instance) {
    // get() is called on every injection, so whether activities share one injector depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
