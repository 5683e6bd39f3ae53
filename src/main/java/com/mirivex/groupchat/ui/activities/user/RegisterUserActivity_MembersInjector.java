/*
 * Dagger members injector for RegisterUserActivity: it keeps one provider per injected field, and
 * injectMembers pulls a value from each provider and writes it into the activity. The fragment
 * injector is set by delegating to BaseActivity_MembersInjector, and the other four fields are
 * assigned by the static inject methods here. create and the constructor take the providers in the
 * same order, and injectMembers has to run before the activity uses any of these fields.
 */
package com.mirivex.groupchat.ui.activities.user;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterUserActivity_MembersInjector implements MembersInjector<RegisterUserActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<FcmPresenter> fcmPresenterProvider;

  private final Provider<UserDataViewModel> userDataViewModelProvider;

  private final Provider<GroupsViewModel> groupsViewModelProvider;

  private final Provider<GroupDB> groupDBProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public RegisterUserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider,
      Provider<UserDataViewModel> userDataViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider, Provider<GroupDB> groupDBProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.fcmPresenterProvider = fcmPresenterProvider;
    this.userDataViewModelProvider = userDataViewModelProvider;
    this.groupsViewModelProvider = groupsViewModelProvider;
    this.groupDBProvider = groupDBProvider;
  }

  /**
   * Static factory that does the same as the constructor; arguments must follow the constructor's
   * order.
   */
  public static MembersInjector<RegisterUserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FcmPresenter> fcmPresenterProvider,
      Provider<UserDataViewModel> userDataViewModelProvider,
      Provider<GroupsViewModel> groupsViewModelProvider, Provider<GroupDB> groupDBProvider) {
    return new RegisterUserActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, fcmPresenterProvider, userDataViewModelProvider, groupsViewModelProvider, groupDBProvider);
  }

  /**
   * Calls get once on each provider per injection, in a fixed order; whether each value is fresh
   * or shared depends on how its provider is bound.
   */
  @Override
  public void injectMembers(RegisterUserActivity instance) {
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectFcmPresenter(instance, fcmPresenterProvider.get());
    injectUserDataViewModel(instance, userDataViewModelProvider.get());
    injectGroupsViewModel(instance, groupsViewModelProvider.get());
    injectGroupDB(instance, groupDBProvider.get());
  }

  /**
   * The static inject methods assign the field directly, so these fields on RegisterUserActivity
   * cannot be private; each can also be called alone to set one field.
   */
  public static void injectFcmPresenter(RegisterUserActivity instance, FcmPresenter fcmPresenter) {
    instance.fcmPresenter = fcmPresenter;
  }

  public static void injectUserDataViewModel(RegisterUserActivity instance,
      UserDataViewModel userDataViewModel) {
    instance.userDataViewModel = userDataViewModel;
  }

  public static void injectGroupsViewModel(RegisterUserActivity instance,
      GroupsViewModel groupsViewModel) {
    instance.groupsViewModel = groupsViewModel;
  }

  public static void injectGroupDB(RegisterUserActivity instance, GroupDB groupDB) {
    instance.groupDB = groupDB;
  }
}
