/*
 * Fills the injectable fields of a ResponseTabEditActivity from three providers: the base
 * activity's fragment injector, the events view model and the group database. Each injectMembers
 * call pulls one value from each provider and hands it to a static setter, which writes the
 * activity field directly.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ResponseTabEditActivity_MembersInjector implements MembersInjector<ResponseTabEditActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<EventsViewModel> eventsViewModelProvider;

  private final Provider<GroupDB> groupDBProvider;

  public ResponseTabEditActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EventsViewModel> eventsViewModelProvider, Provider<GroupDB> groupDBProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.eventsViewModelProvider = eventsViewModelProvider;
    this.groupDBProvider = groupDBProvider;
  }

  public static MembersInjector<ResponseTabEditActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EventsViewModel> eventsViewModelProvider, Provider<GroupDB> groupDBProvider) {
    return new ResponseTabEditActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, eventsViewModelProvider, groupDBProvider);
  }

  @Override
  public void injectMembers(ResponseTabEditActivity instance) {
    // The base-class field is set through the base activity's own injector, before the two fields
    // declared on this activity.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectEventsViewModel(instance, eventsViewModelProvider.get());
    injectGroupDB(instance, groupDBProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; a caller can also
   * use it to set the value by hand without any provider.
   */
  public static void injectEventsViewModel(ResponseTabEditActivity instance,
      EventsViewModel eventsViewModel) {
    instance.eventsViewModel = eventsViewModel;
  }

  public static void injectGroupDB(ResponseTabEditActivity instance, GroupDB groupDB) {
    instance.groupDB = groupDB;
  }
}
