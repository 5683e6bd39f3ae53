/*
 * Dagger members injector for AddAttendeesActivity. It sets four fields: the base activity's
 * fragment injector and three view models. Each field has its own provider, held from
 * construction, and create is a factory that does the same as the constructor. injectMembers draws
 * one value from each provider in a fixed order and assigns it through a public static setter. The
 * setters write the fields directly, so those fields must stay non-private and keep these names
 * and types.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddAttendeesActivity_MembersInjector implements MembersInjector<AddAttendeesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AttendeesViewModel> attendanceViewModelProvider;

  private final Provider<EventsViewModel> eventsViewModelProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  public AddAttendeesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AttendeesViewModel> attendanceViewModelProvider,
      Provider<EventsViewModel> eventsViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.attendanceViewModelProvider = attendanceViewModelProvider;
    this.eventsViewModelProvider = eventsViewModelProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
  }

  public static MembersInjector<AddAttendeesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AttendeesViewModel> attendanceViewModelProvider,
      Provider<EventsViewModel> eventsViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider) {
    return new AddAttendeesActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, attendanceViewModelProvider, eventsViewModelProvider, groupsViewModelProvider);
  }

  @Override
  public void injectMembers(AddAttendeesActivity instance) {
    // The base field goes first, through the base package's setter, because this class cannot
    // reach that package-private field.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    // Each get happens at injection time, so the view models come from the providers when the
    // activity is injected, not when this injector is built.
    injectAttendanceViewModel(instance, attendanceViewModelProvider.get());
    injectEventsViewModel(instance, eventsViewModelProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
  }

  /**
   * The setter is public and static so that the field can also be set on its own, outside
   * injectMembers.
   */
  public static void injectAttendanceViewModel(AddAttendeesActivity instance, AttendeesViewModel attendanceViewModel) {
    instance.attendanceViewModel = attendanceViewModel;
  }

  /**
   * This writes the activity's eventsViewModel field directly, with no check for null.
   */
  public static void injectEventsViewModel(AddAttendeesActivity instance, EventsViewModel eventsViewModel) {
    instance.eventsViewModel = eventsViewModel;
  }

  /**
   * This writes the activity's groupsViewModel field directly, with no check for null.
   */
  public static void injectGroupsViewModel(AddAttendeesActivity instance, GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }
}
