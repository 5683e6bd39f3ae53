/*
 * Supplies ImageViewPagerActivity's injected members. It sets only the base activity's fragment
 * dispatching injector, delegating to BaseActivity_MembersInjector. The constructor stores the
 * provider, and get() runs on each injectMembers call, so sharing depends on the provider's scope.
 * create is a static factory matching the constructor.
 */
package com.mirivex.groupchat.ui.activities.photo;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ImageViewPagerActivity_MembersInjector implements MembersInjector<ImageViewPagerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public ImageViewPagerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ImageViewPagerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new ImageViewPagerActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ImageViewPagerActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
