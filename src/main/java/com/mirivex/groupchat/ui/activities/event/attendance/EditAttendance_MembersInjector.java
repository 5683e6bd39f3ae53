/*
 * Dagger members injector for EditAttendance. It sets two fields: the base activity's fragment
 * injector and an EventsViewModel. Both providers are held from construction, and injectMembers
 * draws one value from each, the base field first. create does the same as the constructor.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditAttendance_MembersInjector implements MembersInjector<EditAttendance> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<EventsViewModel> eventsViewModelProvider;

  public EditAttendance_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EventsViewModel> eventsViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.eventsViewModelProvider = eventsViewModelProvider;
  }

  public static MembersInjector<EditAttendance> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EventsViewModel> eventsViewModelProvider) {
    return new EditAttendance_MembersInjector(fragmentDispatchingAndroidInjectorProvider, eventsViewModelProvider);
  }

  @Override
  public void injectMembers(EditAttendance instance) {
    // The base field is set through the base package's setter, because this class cannot reach
    // that package-private field.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectEventsViewModel(instance, eventsViewModelProvider.get());
  }

  public static void injectEventsViewModel(EditAttendance instance, EventsViewModel eventsViewModel) {
    // This assigns the field directly, so eventsViewModel must stay non-private and keep its name
    // and type.
    instance.eventsViewModel = eventsViewModel;
  }
}
