/*
 * Dagger members injector for LocationActivity. The constructor keeps one provider per injected
 * field. injectMembers draws one value from each provider and assigns them in a fixed order: first
 * the base activity's fragment injector through BaseActivity_MembersInjector's static setter, then
 * the SearchApi. The create factory does the same as the constructor.
 */
package com.mirivex.groupchat.ui.activities.event;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.api.SearchApi;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * LocationActivity is assumed to extend the base activity and have a non-private searchApi field.
 */
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<SearchApi> searchApiProvider;

  public LocationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SearchApi> searchApiProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.searchApiProvider = searchApiProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SearchApi> searchApiProvider) {
    return new LocationActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, searchApiProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // The base field goes first, through the setter of the base class's package, because this
    // class cannot reach that field itself.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectSearchApi(instance, searchApiProvider.get());
  }

  public static void injectSearchApi(LocationActivity instance, SearchApi searchApi) {
    // This writes the lateinit property's field directly, so the property keeps the name searchApi
    // and the type SearchApi that this line expects.
    instance.searchApi = searchApi;
  }
}
