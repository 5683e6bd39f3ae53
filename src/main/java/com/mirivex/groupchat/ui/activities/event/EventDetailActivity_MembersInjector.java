/*
 * Dagger members injector for EventDetailActivity. It holds three providers and fills three
 * dependencies when injectMembers is called. The fragment injector is set through
 * BaseActivity_MembersInjector, and the events view model and the group database are written
 * directly into the activity's fields. The static inject methods can also be called one at a time,
 * and create is a factory equal to the constructor.
 */
package com.mirivex.groupchat.ui.activities.event;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<EventsViewModel> eventsViewModelProvider;

  private final Provider<GroupDB> groupDBProvider;

  public EventDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EventsViewModel> eventsViewModelProvider, Provider<GroupDB> groupDBProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.eventsViewModelProvider = eventsViewModelProvider;
    this.groupDBProvider = groupDBProvider;
  }

  public static MembersInjector<EventDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EventsViewModel> eventsViewModelProvider, Provider<GroupDB> groupDBProvider) {
    return new EventDetailActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, eventsViewModelProvider, groupDBProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    // The base-class field is injected first, then the two fields declared on EventDetailActivity
    // itself. Each value comes from a fresh get() on its provider.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectEventsViewModel(instance, eventsViewModelProvider.get());
    injectGroupDB(instance, groupDBProvider.get());
  }

  /**
   * Writes the field directly, so eventsViewModel must stay non-private and visible from this
   * package.
   */
  public static void injectEventsViewModel(EventDetailActivity instance,
      EventsViewModel eventsViewModel) {
    instance.eventsViewModel = eventsViewModel;
  }

  /**
   * Same direct field write as above, so groupDB has the same visibility requirement.
   */
  public static void injectGroupDB(EventDetailActivity instance, GroupDB groupDB) {
    instance.groupDB = groupDB;
  }
}
