/*
 * Builds and wires the app's dependency graph: a root component holds memoized network,
 * preference, database and billing objects, and per-screen subcomponents inject activities and
 * fragments from them. Control starts at builder(), where the ApplicationController is supplied;
 * build() then creates the root, whose initialize() assigns every provider, and inject() hands the
 * application a dispatcher keyed by screen class. When a screen is dispatched, its class is looked
 * up in a 43-entry map, the matching factory creates a subcomponent, and that subcomponent's
 * inject method writes the screen's fields. Each injection builds fresh repositories, view models,
 * presenters and API objects, while the OkHttpClient, Retrofit, Gson, GroupDB, SharedPrefsHelper
 * and BillingRepository are each created once per root and shared by every screen.
 */
package com.mirivex.groupchat.dagger.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.ApplicationController_MembersInjector;
import com.mirivex.groupchat.api.EventsApi;
import com.mirivex.groupchat.api.FcmApi;
import com.mirivex.groupchat.api.LoginApi;
import com.mirivex.groupchat.api.SearchApi;
import com.mirivex.groupchat.dagger.modules.EventsModule;
import com.mirivex.groupchat.dagger.modules.EventsModule_ProvidesEventsApiFactory;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.dagger.modules.FcmModule_ProvidesFcmApiFactory;
import com.mirivex.groupchat.dagger.modules.LoginModule;
import com.mirivex.groupchat.dagger.modules.LoginModule_ProvidesNetworkApiFactory;
import com.mirivex.groupchat.dagger.modules.SearchModule;
import com.mirivex.groupchat.dagger.modules.SearchModule_ProvidesNetworkApiFactory;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindActivationCodeActivity.ActivationCodeActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindAdFreePurchaseActivity.AdFreePurchaseActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindAddAttendeesActivity.AddAttendeesActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindArchiveSettingsActivity.ArchiveSettingsActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindAttendeesActivity.AttendeesActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindAttendeesDetailActivity.AttendeesDetailActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindBlockedMemberActivity.BlockedMemberActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindCropActivity.CropActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindDirectMessageActivity.DirectMessageActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindDirectMessageSessionActivity.DirectMessageSessionActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindDuplicateGroupActivity.CreateDuplicateGroupSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindEditAttendance.EditAttendanceSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindEventCreateActivity.EventCreateActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindEventDetailActivity.EventDetailActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindGroupEmailLoginActivity.GroupEmailLoginActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindGroupIconsPickerActivity.GroupIconsPickerActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindGroupListActivity.GroupListActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindGroupLoginActivity.GroupLoginActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindImageViewPagerActivity.ImageViewPagerActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindInviteMemberActivity.InviteMemberActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindLocationActivity.LocationActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindMemberInfoActivity.MemberInfoActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindMessageDetailActivity.MessageDetailActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindNewMessageActivity.NewMessageActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindPActivateNonSmartPhoneUser.ActivateNonSmartPhoneUserSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindPhotoGridActivity.PhotoGridActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindPhotoViewPagerActivity.PhotoViewPagerActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindRegisterUserActivity.RegisterUserActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindResponseTabEditActivity.ResponseTabEditActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindTabActivity.TabActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindUpdatePasswordActivity.UpdatePasswordActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule_BindVideoUploaderActivity.VideoUploaderActivitySubcomponent;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule_ProvideApplicationFactory;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule_ProvideContextFactory;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule_ProvideSharedPrefsFactory;
import com.mirivex.groupchat.dagger.modules.base.DatabaseModule;
import com.mirivex.groupchat.dagger.modules.base.DatabaseModule_ProvidesRoomDatabaseFactory;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindAttendeesFragment.AttendeesFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindDirectMessageFragment.DirectMessageFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindEventsFragment.EventsFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindFilesTabFragment.FilesTabFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindMembersFragment.MembersFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindMessageFragment.MessageFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindPhotosFragmentt.PhotosFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindPhotosTabFragment.PhotosTabFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule_BindResponseTabFragment.ResponseTabFragmentSubcomponent;
import com.mirivex.groupchat.dagger.modules.base.HttpModule;
import com.mirivex.groupchat.dagger.modules.base.HttpModule_ProvideLoggingInterceptorFactory;
import com.mirivex.groupchat.dagger.modules.base.HttpModule_ProvideNetworkInterceptorFactory;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule_ProvideGsonFactory;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule_ProvidesOkHttpClientFactory;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule_ProvidesRetrofitFactory;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.SharedPrefsHelper_Factory;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvp.presenter.EventsPresenter;
import com.mirivex.groupchat.mvp.presenter.EventsPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.EventsPresenter_MembersInjector;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter_MembersInjector;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter_MembersInjector;
import com.mirivex.groupchat.mvvm.repository.AdFreeRepository;
import com.mirivex.groupchat.mvvm.repository.AdFreeRepository_Factory;
import com.mirivex.groupchat.mvvm.repository.AdFreeRepository_MembersInjector;
import com.mirivex.groupchat.mvvm.repository.AttendeesRepository;
import com.mirivex.groupchat.mvvm.repository.AttendeesRepository_Factory;
import com.mirivex.groupchat.mvvm.repository.AttendeesRepository_MembersInjector;
import com.mirivex.groupchat.mvvm.repository.BillingRepository;
import com.mirivex.groupchat.mvvm.repository.BillingRepository_Factory;
import com.mirivex.groupchat.mvvm.repository.EventsRepo;
import com.mirivex.groupchat.mvvm.repository.EventsRepo_Factory;
import com.mirivex.groupchat.mvvm.repository.EventsRepo_MembersInjector;
import com.mirivex.groupchat.mvvm.repository.FCMRepository;
import com.mirivex.groupchat.mvvm.repository.FCMRepository_Factory;
import com.mirivex.groupchat.mvvm.repository.FCMRepository_MembersInjector;
import com.mirivex.groupchat.mvvm.repository.GroupRepository;
import com.mirivex.groupchat.mvvm.repository.MemberListRepository;
import com.mirivex.groupchat.mvvm.repository.MessageListRepository;
import com.mirivex.groupchat.mvvm.repository.MessageRepository;
import com.mirivex.groupchat.mvvm.repository.MessageRepository_Factory;
import com.mirivex.groupchat.mvvm.repository.MessageRepository_MembersInjector;
import com.mirivex.groupchat.mvvm.repository.UserDataRepository;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_MembersInjector;
import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.SplashActivity;
import com.mirivex.groupchat.ui.activities.SplashActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.TabActivity;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.EventCreateActivity;
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity;
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.LocationActivity;
import com.mirivex.groupchat.ui.activities.event.LocationActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesDetailActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesDetailActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.EditAttendance;
import com.mirivex.groupchat.ui.activities.event.attendance.EditAttendance_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.AttendeesFragment;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.AttendeesFragment_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.ResponseTabFragment;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.ResponseTabFragment_MembersInjector;
import com.mirivex.groupchat.ui.activities.group.ArchiveSettingsActivity;
import com.mirivex.groupchat.ui.activities.group.ArchiveSettingsActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.group_duplicate.CreateDuplicateGroup;
import com.mirivex.groupchat.ui.activities.group_duplicate.CreateDuplicateGroup_MembersInjector;
import com.mirivex.groupchat.ui.activities.group_duplicate.InviteMemberActivity;
import com.mirivex.groupchat.ui.activities.group_duplicate.InviteMemberActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.member.BlockedMemberActivity;
import com.mirivex.groupchat.ui.activities.member.BlockedMemberActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity;
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.message.DirectMessageSessionActivity;
import com.mirivex.groupchat.ui.activities.message.DirectMessageSessionActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity;
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.CropActivity;
import com.mirivex.groupchat.ui.activities.photo.CropActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.ImageViewPagerActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoGridActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoGridActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment;
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment;
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesRepository;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesRepository_Factory;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesRepository_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel_Factory;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel_MembersInjector;
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity;
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity;
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.ActivateNonSmartPhoneUser;
import com.mirivex.groupchat.ui.activities.user.ActivateNonSmartPhoneUser_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.ActivationCodeActivity;
import com.mirivex.groupchat.ui.activities.user.ActivationCodeActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.DeleteAccountActivity;
import com.mirivex.groupchat.ui.activities.user.DeleteAccountActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.GroupEmailLoginActivity;
import com.mirivex.groupchat.ui.activities.user.GroupEmailLoginActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity;
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.UpdatePasswordActivity;
import com.mirivex.groupchat.ui.activities.user.UpdatePasswordActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity;
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment;
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment_MembersInjector;
import com.mirivex.groupchat.ui.fragments.EventsFragment;
import com.mirivex.groupchat.ui.fragments.EventsFragment_MembersInjector;
import com.mirivex.groupchat.ui.fragments.MembersFragment;
import com.mirivex.groupchat.ui.fragments.MembersFragment_MembersInjector;
import com.mirivex.groupchat.ui.fragments.MessageFragment;
import com.mirivex.groupchat.ui.fragments.MessageFragment_MembersInjector;
import com.mirivex.groupchat.ui.fragments.PhotosFragment;
import com.mirivex.groupchat.ui.fragments.PhotosFragment_MembersInjector;
import com.mirivex.groupchat.ui.fragments.base.BaseFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component, one instance per ApplicationController. Its provider fields are written only by
 * initialize() during construction and are read afterwards by the private inner subcomponent
 * classes through DaggerApplicationComponent.this, so every subcomponent shares the same memoized
 * singletons. Instances can only be made through builder(), because the constructor is private.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplies the factory used to inject SplashActivity. Like the other 42 subcomponent factory
   * fields below it, it is assigned exactly once in initialize() and read each time the
   * class-to-factory map is rebuilt; its get() returns a new factory on every call rather than a
   * cached one.
   */
  private Provider<SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<GroupLoginActivitySubcomponent.Factory>
      groupLoginActivitySubcomponentFactoryProvider;

  private Provider<GroupEmailLoginActivitySubcomponent.Factory>
      groupEmailLoginActivitySubcomponentFactoryProvider;

  private Provider<RegisterUserActivitySubcomponent.Factory>
      registerUserActivitySubcomponentFactoryProvider;

  private Provider<ActivationCodeActivitySubcomponent.Factory>
      activationCodeActivitySubcomponentFactoryProvider;

  private Provider<UpdatePasswordActivitySubcomponent.Factory>
      updatePasswordActivitySubcomponentFactoryProvider;

  private Provider<GroupListActivitySubcomponent.Factory>
      groupListActivitySubcomponentFactoryProvider;

  /**
   * TabActivity's subcomponent injects only the base fragment dispatcher, so this provider leads
   * to one of the simplest factories in the map, with no module and no repositories.
   */
  private Provider<TabActivitySubcomponent.Factory> tabActivitySubcomponentFactoryProvider;

  private Provider<EventDetailActivitySubcomponent.Factory>
      eventDetailActivitySubcomponentFactoryProvider;

  private Provider<LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<CreateDuplicateGroupSubcomponent.Factory>
      createDuplicateGroupSubcomponentFactoryProvider;

  private Provider<InviteMemberActivitySubcomponent.Factory>
      inviteMemberActivitySubcomponentFactoryProvider;

  private Provider<PhotoGridActivitySubcomponent.Factory>
      photoGridActivitySubcomponentFactoryProvider;

  private Provider<VideoUploaderActivitySubcomponent.Factory>
      videoUploaderActivitySubcomponentFactoryProvider;

  private Provider<AttendeesActivitySubcomponent.Factory>
      attendeesActivitySubcomponentFactoryProvider;

  private Provider<AddAttendeesActivitySubcomponent.Factory>
      addAttendeesActivitySubcomponentFactoryProvider;

  private Provider<AttendeesDetailActivitySubcomponent.Factory>
      attendeesDetailActivitySubcomponentFactoryProvider;

  private Provider<EditAttendanceSubcomponent.Factory>
      editAttendanceSubcomponentFactoryProvider;

  private Provider<MemberInfoActivitySubcomponent.Factory>
      memberInfoActivitySubcomponentFactoryProvider;

  private Provider<PhotoViewPagerActivitySubcomponent.Factory>
      photoViewPagerActivitySubcomponentFactoryProvider;

  private Provider<ImageViewPagerActivitySubcomponent.Factory>
      imageViewPagerActivitySubcomponentFactoryProvider;

  private Provider<ActivateNonSmartPhoneUserSubcomponent.Factory>
      activateNonSmartPhoneUserSubcomponentFactoryProvider;

  private Provider<ArchiveSettingsActivitySubcomponent.Factory>
      archiveSettingsActivitySubcomponentFactoryProvider;

  private Provider<ResponseTabEditActivitySubcomponent.Factory>
      responseTabEditActivitySubcomponentFactoryProvider;

  private Provider<DeleteAccountActivitySubcomponent.Factory>
      deleteAccountActivitySubcomponentFactoryProvider;

  private Provider<NewMessageActivitySubcomponent.Factory>
      newMessageActivitySubcomponentFactoryProvider;

  private Provider<DirectMessageActivitySubcomponent.Factory>
      directMessageActivitySubcomponentFactoryProvider;

  private Provider<DirectMessageSessionActivitySubcomponent.Factory>
      directMessageSessionActivitySubcomponentFactoryProvider;

  private Provider<MessageDetailActivitySubcomponent.Factory>
      messageDetailActivitySubcomponentFactoryProvider;

  private Provider<AdFreePurchaseActivitySubcomponent.Factory>
      adFreePurchaseActivitySubcomponentFactoryProvider;

  private Provider<CropActivitySubcomponent.Factory>
      cropActivitySubcomponentFactoryProvider;

  private Provider<GroupIconsPickerActivitySubcomponent.Factory>
      groupIconsPickerActivitySubcomponentFactoryProvider;

  private Provider<BlockedMemberActivitySubcomponent.Factory>
      blockedMemberActivitySubcomponentFactoryProvider;

  private Provider<EventCreateActivitySubcomponent.Factory>
      eventCreateActivitySubcomponentFactoryProvider;

  /**
   * Fragment factory providers start here; the nine fragment entries live in the same map as the
   * activity entries and are matched only when a fragment dispatcher looks up a fragment's exact
   * class.
   */
  private Provider<EventsFragmentSubcomponent.Factory>
      eventsFragmentSubcomponentFactoryProvider;

  private Provider<MembersFragmentSubcomponent.Factory>
      membersFragmentSubcomponentFactoryProvider;

  private Provider<MessageFragmentSubcomponent.Factory>
      messageFragmentSubcomponentFactoryProvider;

  private Provider<PhotosTabFragmentSubcomponent.Factory>
      photosTabFragmentSubcomponentFactoryProvider;

  private Provider<FilesTabFragmentSubcomponent.Factory>
      filesTabFragmentSubcomponentFactoryProvider;

  private Provider<PhotosFragmentSubcomponent.Factory>
      photosFragmentSubcomponentFactoryProvider;

  private Provider<AttendeesFragmentSubcomponent.Factory>
      attendeesFragmentSubcomponentFactoryProvider;

  private Provider<ResponseTabFragmentSubcomponent.Factory>
      responseTabFragmentSubcomponentFactoryProvider;

  private Provider<DirectMessageFragmentSubcomponent.Factory>
      directMessageFragmentSubcomponentFactoryProvider;

  /**
   * Wraps the ApplicationController passed to the builder; the context, shared preferences and
   * Application bindings below are all derived from it.
   */
  private Provider<ApplicationController> applicationProvider;

  /**
   * Unscoped: each get() calls the module's provideContext again, so the context is derived anew
   * from the application every time instead of being cached.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Unscoped interceptor providers. They are read only by the OkHttpClient factory, and because
   * that client is memoized they are asked only when the client is first built.
   */
  private Provider<Interceptor> provideNetworkInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  /**
   * Memoized Gson used only by the Retrofit factory; one instance exists per root component.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Unscoped SharedPreferences binding. Its only reader is the SharedPrefsHelper factory, which is
   * itself memoized, so through that path it is asked once.
   */
  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Memoized SharedPrefsHelper. The same helper goes into the OkHttpClient factory, the splash and
   * login screens, and the login and events presenters, so they all share its state.
   */
  private Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  /**
   * Memoized OkHttpClient. Retrofit and every per-screen API object (login, FCM, search, events)
   * are built on this single client, so they share its interceptors and connection pool.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Memoized Retrofit shared by every repository, view model and fragment that takes one; it is
   * built on first get() from the client, Gson and a context.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Unscoped Application binding, read only by the database factory.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Memoized Room database; every GroupDB field, repository and view model that receives a GroupDB
   * gets this same instance.
   */
  private Provider<GroupDB> providesRoomDatabaseProvider;

  /**
   * Memoized billing repository. Each SubscriptionViewModel built below is new, but all of them
   * wrap this one repository.
   */
  private Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Kept so getContext() can call the module's static factory method directly without going
   * through a provider.
   */
  private final ApplicationController application;

  /**
   * The same module instance that initialize() receives; retained because getContext() is called
   * long after construction, whenever a subcomponent injects.
   */
  private final ApplicationModule applicationModule;

  /**
   * Private, so the only caller is Builder.build(), which has already rejected a missing
   * application. The two fields are set before initialize(); initialize() creates only provider
   * wrappers, and no client, Retrofit or database object is built until some get() is called.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam, HttpModule httpModuleParam, DatabaseModule databaseModuleParam, ApplicationController applicationParam) {
    this.application = applicationParam;
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam, networkModuleParam, httpModuleParam, databaseModuleParam, applicationParam);

  }

  /**
   * Returns a fresh builder; application(...) must be called before build(), otherwise build()
   * throws IllegalStateException.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-to-factory-provider map shared by the activity and fragment dispatchers. It
   * holds 43 entries (34 activity classes and 9 fragment classes), matching the expected size
   * passed to the builder, which is only a sizing hint. A second put with a class already present
   * would make build() throw IllegalArgumentException. The raw Provider casts let each typed
   * factory provider fit the wildcard value type. A new immutable map is built on every call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
  getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(43)
            .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
            .put(GroupLoginActivity.class, (Provider) groupLoginActivitySubcomponentFactoryProvider)
            .put(GroupEmailLoginActivity.class, (Provider) groupEmailLoginActivitySubcomponentFactoryProvider)
            .put(RegisterUserActivity.class, (Provider) registerUserActivitySubcomponentFactoryProvider)
            .put(ActivationCodeActivity.class, (Provider) activationCodeActivitySubcomponentFactoryProvider)
            .put(UpdatePasswordActivity.class, (Provider) updatePasswordActivitySubcomponentFactoryProvider)
            .put(GroupListActivity.class, (Provider) groupListActivitySubcomponentFactoryProvider)
            .put(TabActivity.class, (Provider) tabActivitySubcomponentFactoryProvider)
            .put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactoryProvider)
            .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
            .put(CreateDuplicateGroup.class, (Provider) createDuplicateGroupSubcomponentFactoryProvider)
            .put(InviteMemberActivity.class,
                    (Provider) inviteMemberActivitySubcomponentFactoryProvider)
            .put(PhotoGridActivity.class, (Provider) photoGridActivitySubcomponentFactoryProvider)
            .put(VideoUploaderActivity.class,
                    (Provider) videoUploaderActivitySubcomponentFactoryProvider)
            .put(AttendeesActivity.class, (Provider) attendeesActivitySubcomponentFactoryProvider)
            .put(AddAttendeesActivity.class,
                    (Provider) addAttendeesActivitySubcomponentFactoryProvider)
            .put(AttendeesDetailActivity.class,
                    (Provider) attendeesDetailActivitySubcomponentFactoryProvider)
            .put(EditAttendance.class, (Provider) editAttendanceSubcomponentFactoryProvider)
            .put(MemberInfoActivity.class,
                    (Provider) memberInfoActivitySubcomponentFactoryProvider)
            .put(PhotoViewPagerActivity.class,
                    (Provider) photoViewPagerActivitySubcomponentFactoryProvider)
            .put(ImageViewPagerActivity.class,
                    (Provider) imageViewPagerActivitySubcomponentFactoryProvider)
            .put(ActivateNonSmartPhoneUser.class,
                    (Provider) activateNonSmartPhoneUserSubcomponentFactoryProvider)
            .put(ArchiveSettingsActivity.class,
                    (Provider) archiveSettingsActivitySubcomponentFactoryProvider)
            .put(ResponseTabEditActivity.class,
                    (Provider) responseTabEditActivitySubcomponentFactoryProvider)
            .put(DeleteAccountActivity.class,
                    (Provider) deleteAccountActivitySubcomponentFactoryProvider)
            .put(NewMessageActivity.class,
                    (Provider) newMessageActivitySubcomponentFactoryProvider)
            .put(DirectMessageActivity.class,
                    (Provider) directMessageActivitySubcomponentFactoryProvider)
            .put(DirectMessageSessionActivity.class,
                    (Provider) directMessageSessionActivitySubcomponentFactoryProvider)
            .put(MessageDetailActivity.class,
                    (Provider) messageDetailActivitySubcomponentFactoryProvider)
            .put(AdFreePurchaseActivity.class,
                    (Provider) adFreePurchaseActivitySubcomponentFactoryProvider)
            .put(CropActivity.class, (Provider) cropActivitySubcomponentFactoryProvider)
            .put(GroupIconsPickerActivity.class,
                    (Provider) groupIconsPickerActivitySubcomponentFactoryProvider)
            .put(BlockedMemberActivity.class,
                    (Provider) blockedMemberActivitySubcomponentFactoryProvider)
            .put(EventCreateActivity.class,
                    (Provider) eventCreateActivitySubcomponentFactoryProvider)
            .put(EventsFragment.class, (Provider) eventsFragmentSubcomponentFactoryProvider)
            .put(MembersFragment.class, (Provider) membersFragmentSubcomponentFactoryProvider)
            .put(MessageFragment.class, (Provider) messageFragmentSubcomponentFactoryProvider)
            .put(PhotosTabFragment.class, (Provider) photosTabFragmentSubcomponentFactoryProvider)
            .put(FilesTabFragment.class, (Provider) filesTabFragmentSubcomponentFactoryProvider)
            .put(PhotosFragment.class, (Provider) photosFragmentSubcomponentFactoryProvider)
            .put(AttendeesFragment.class, (Provider) attendeesFragmentSubcomponentFactoryProvider)
            .put(ResponseTabFragment.class,
                    (Provider) responseTabFragmentSubcomponentFactoryProvider)
            .put(DirectMessageFragment.class,
                    (Provider) directMessageFragmentSubcomponentFactoryProvider)
            .build();
  }

  /**
   * Creates the activity dispatcher from the class map and an empty string-keyed map, so lookups
   * go only by the activity's Class object. A new dispatcher is made on each call; an activity
   * whose class has no entry has no factory, and dispatching it fails with
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Recomputes the context from the stored module and application on each call instead of using a
   * cached value. Every API factory, EventsRepo, every presenter given a context and every
   * GroupRepository obtains its context through here.
   */
  private Context getContext() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule, application);
  }

  /**
   * Runs once from the constructor and assigns every provider field. Order matters for the last
   * twelve assignments: a provider must be assigned before it is passed to another factory's
   * create, since an unassigned field is still null there. For example the client needs the
   * context, both interceptors and the helper, and Retrofit then needs the client and Gson.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final HttpModule httpModuleParam, final DatabaseModule databaseModuleParam, final ApplicationController applicationParam) {
    // Each anonymous provider like this one returns a new factory object on every get(). The
    // factories are inner classes without fields of their own, so the subcomponents they create
    // can still reach the root's providers through the enclosing instance.
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };;
    this.groupLoginActivitySubcomponentFactoryProvider = new Provider<GroupLoginActivitySubcomponent.Factory>() {
      @Override
      public GroupLoginActivitySubcomponent.Factory get() {
        return new GroupLoginActivitySubcomponentFactory();
      }
    };;
    this.groupEmailLoginActivitySubcomponentFactoryProvider = new Provider<GroupEmailLoginActivitySubcomponent.Factory>() {
      @Override
      public GroupEmailLoginActivitySubcomponent.Factory get() {
        return new GroupEmailLoginActivitySubcomponentFactory();
      }
    };;
    this.registerUserActivitySubcomponentFactoryProvider = new Provider<RegisterUserActivitySubcomponent.Factory>() {
      @Override
      public RegisterUserActivitySubcomponent.Factory get() {
        return new RegisterUserActivitySubcomponentFactory();
      }
    };;
    this.activationCodeActivitySubcomponentFactoryProvider = new Provider<ActivationCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivationCodeActivitySubcomponent.Factory get() {
        return new ActivationCodeActivitySubcomponentFactory();
      }
    };;
    this.updatePasswordActivitySubcomponentFactoryProvider = new Provider<UpdatePasswordActivitySubcomponent.Factory>() {
      @Override
      public UpdatePasswordActivitySubcomponent.Factory get() {
        return new UpdatePasswordActivitySubcomponentFactory();
      }
    };;
    this.groupListActivitySubcomponentFactoryProvider = new Provider<GroupListActivitySubcomponent.Factory>() {
      @Override
      public GroupListActivitySubcomponent.Factory get() {
        return new GroupListActivitySubcomponentFactory();
      }
    };;
    // The TabActivity factory is created on demand like the others; it passes no module, because
    // its subcomponent builds nothing beyond the fragment dispatcher.
    this.tabActivitySubcomponentFactoryProvider = new Provider<TabActivitySubcomponent.Factory>() {
      @Override
      public TabActivitySubcomponent.Factory get() {
        return new TabActivitySubcomponentFactory();
      }
    };;
    this.eventDetailActivitySubcomponentFactoryProvider = new Provider<EventDetailActivitySubcomponent.Factory>() {
      @Override
      public EventDetailActivitySubcomponent.Factory get() {
        return new EventDetailActivitySubcomponentFactory();
      }
    };;
    this.locationActivitySubcomponentFactoryProvider = new Provider<LocationActivitySubcomponent.Factory>() {
      @Override
      public LocationActivitySubcomponent.Factory get() {
        return new LocationActivitySubcomponentFactory();
      }
    };;
    this.createDuplicateGroupSubcomponentFactoryProvider = new Provider<CreateDuplicateGroupSubcomponent.Factory>() {
      @Override
      public CreateDuplicateGroupSubcomponent.Factory get() {
        return new CreateDuplicateGroupSubcomponentFactory();
      }
    };;
    this.inviteMemberActivitySubcomponentFactoryProvider = new Provider<InviteMemberActivitySubcomponent.Factory>() {
      @Override
      public InviteMemberActivitySubcomponent.Factory get() {
        return new InviteMemberActivitySubcomponentFactory();
      }
    };;
    this.photoGridActivitySubcomponentFactoryProvider = new Provider<PhotoGridActivitySubcomponent.Factory>() {
      @Override
      public PhotoGridActivitySubcomponent.Factory get() {
        return new PhotoGridActivitySubcomponentFactory();
      }
    };;
    this.videoUploaderActivitySubcomponentFactoryProvider = new Provider<VideoUploaderActivitySubcomponent.Factory>() {
      @Override
      public VideoUploaderActivitySubcomponent.Factory get() {
        return new VideoUploaderActivitySubcomponentFactory();
      }
    };;
    this.attendeesActivitySubcomponentFactoryProvider = new Provider<AttendeesActivitySubcomponent.Factory>() {
      @Override
      public AttendeesActivitySubcomponent.Factory get() {
        return new AttendeesActivitySubcomponentFactory();
      }
    };;
    this.addAttendeesActivitySubcomponentFactoryProvider = new Provider<AddAttendeesActivitySubcomponent.Factory>() {
      @Override
      public AddAttendeesActivitySubcomponent.Factory get() {
        return new AddAttendeesActivitySubcomponentFactory();
      }
    };;
    this.attendeesDetailActivitySubcomponentFactoryProvider = new Provider<AttendeesDetailActivitySubcomponent.Factory>() {
      @Override
      public AttendeesDetailActivitySubcomponent.Factory get() {
        return new AttendeesDetailActivitySubcomponentFactory();
      }
    };;
    this.editAttendanceSubcomponentFactoryProvider = new Provider<EditAttendanceSubcomponent.Factory>() {
      @Override
      public EditAttendanceSubcomponent.Factory get() {
        return new EditAttendanceSubcomponentFactory();
      }
    };;
    this.memberInfoActivitySubcomponentFactoryProvider = new Provider<MemberInfoActivitySubcomponent.Factory>() {
      @Override
      public MemberInfoActivitySubcomponent.Factory get() {
        return new MemberInfoActivitySubcomponentFactory();
      }
    };;
    this.photoViewPagerActivitySubcomponentFactoryProvider = new Provider<PhotoViewPagerActivitySubcomponent.Factory>() {
      @Override
      public PhotoViewPagerActivitySubcomponent.Factory get() {
        return new PhotoViewPagerActivitySubcomponentFactory();
      }
    };;
    this.imageViewPagerActivitySubcomponentFactoryProvider = new Provider<ImageViewPagerActivitySubcomponent.Factory>() {
      @Override
      public ImageViewPagerActivitySubcomponent.Factory get() {
        return new ImageViewPagerActivitySubcomponentFactory();
      }
    };;
    this.activateNonSmartPhoneUserSubcomponentFactoryProvider = new Provider<ActivateNonSmartPhoneUserSubcomponent.Factory>() {
      @Override
      public ActivateNonSmartPhoneUserSubcomponent.Factory get() {
        return new ActivateNonSmartPhoneUserSubcomponentFactory();
      }
    };;
    this.archiveSettingsActivitySubcomponentFactoryProvider = new Provider<ArchiveSettingsActivitySubcomponent.Factory>() {
      @Override
      public ArchiveSettingsActivitySubcomponent.Factory get() {
        return new ArchiveSettingsActivitySubcomponentFactory();
      }
    };;
    this.responseTabEditActivitySubcomponentFactoryProvider = new Provider<ResponseTabEditActivitySubcomponent.Factory>() {
      @Override
      public ResponseTabEditActivitySubcomponent.Factory get() {
        return new ResponseTabEditActivitySubcomponentFactory();
      }
    };;
    this.deleteAccountActivitySubcomponentFactoryProvider = new Provider<DeleteAccountActivitySubcomponent.Factory>() {
      @Override
      public DeleteAccountActivitySubcomponent.Factory get() {
        return new DeleteAccountActivitySubcomponentFactory();
      }
    };;
    this.newMessageActivitySubcomponentFactoryProvider = new Provider<NewMessageActivitySubcomponent.Factory>() {
      @Override
      public NewMessageActivitySubcomponent.Factory get() {
        return new NewMessageActivitySubcomponentFactory();
      }
    };;
    this.directMessageActivitySubcomponentFactoryProvider = new Provider<DirectMessageActivitySubcomponent.Factory>() {
      @Override
      public DirectMessageActivitySubcomponent.Factory get() {
        return new DirectMessageActivitySubcomponentFactory();
      }
    };;
    this.directMessageSessionActivitySubcomponentFactoryProvider = new Provider<DirectMessageSessionActivitySubcomponent.Factory>() {
      @Override
      public DirectMessageSessionActivitySubcomponent.Factory get() {
        return new DirectMessageSessionActivitySubcomponentFactory();
      }
    };;
    this.messageDetailActivitySubcomponentFactoryProvider = new Provider<MessageDetailActivitySubcomponent.Factory>() {
      @Override
      public MessageDetailActivitySubcomponent.Factory get() {
        return new MessageDetailActivitySubcomponentFactory();
      }
    };;
    this.adFreePurchaseActivitySubcomponentFactoryProvider = new Provider<AdFreePurchaseActivitySubcomponent.Factory>() {
      @Override
      public AdFreePurchaseActivitySubcomponent.Factory get() {
        return new AdFreePurchaseActivitySubcomponentFactory();
      }
    };;
    this.cropActivitySubcomponentFactoryProvider = new Provider<CropActivitySubcomponent.Factory>() {
      @Override
      public CropActivitySubcomponent.Factory get() {
        return new CropActivitySubcomponentFactory();
      }
    };;
    this.groupIconsPickerActivitySubcomponentFactoryProvider = new Provider<GroupIconsPickerActivitySubcomponent.Factory>() {
      @Override
      public GroupIconsPickerActivitySubcomponent.Factory get() {
        return new GroupIconsPickerActivitySubcomponentFactory();
      }
    };;
    this.blockedMemberActivitySubcomponentFactoryProvider = new Provider<BlockedMemberActivitySubcomponent.Factory>() {
      @Override
      public BlockedMemberActivitySubcomponent.Factory get() {
        return new BlockedMemberActivitySubcomponentFactory();
      }
    };;
    this.eventCreateActivitySubcomponentFactoryProvider = new Provider<EventCreateActivitySubcomponent.Factory>() {
      @Override
      public EventCreateActivitySubcomponent.Factory get() {
        return new EventCreateActivitySubcomponentFactory();
      }
    };;
    // Fragment factory providers follow the same pattern; they go into the same map, so a fragment
    // dispatcher built from it can resolve them.
    this.eventsFragmentSubcomponentFactoryProvider = new Provider<EventsFragmentSubcomponent.Factory>() {
      @Override
      public EventsFragmentSubcomponent.Factory get() {
        return new EventsFragmentSubcomponentFactory();
      }
    };;
    this.membersFragmentSubcomponentFactoryProvider = new Provider<MembersFragmentSubcomponent.Factory>() {
      @Override
      public MembersFragmentSubcomponent.Factory get() {
        return new MembersFragmentSubcomponentFactory();
      }
    };;
    this.messageFragmentSubcomponentFactoryProvider = new Provider<MessageFragmentSubcomponent.Factory>() {
      @Override
      public MessageFragmentSubcomponent.Factory get() {
        return new MessageFragmentSubcomponentFactory();
      }
    };;
    this.photosTabFragmentSubcomponentFactoryProvider = new Provider<PhotosTabFragmentSubcomponent.Factory>() {
      @Override
      public PhotosTabFragmentSubcomponent.Factory get() {
        return new PhotosTabFragmentSubcomponentFactory();
      }
    };;
    this.filesTabFragmentSubcomponentFactoryProvider = new Provider<FilesTabFragmentSubcomponent.Factory>() {
      @Override
      public FilesTabFragmentSubcomponent.Factory get() {
        return new FilesTabFragmentSubcomponentFactory();
      }
    };;
    this.photosFragmentSubcomponentFactoryProvider = new Provider<PhotosFragmentSubcomponent.Factory>() {
      @Override
      public PhotosFragmentSubcomponent.Factory get() {
        return new PhotosFragmentSubcomponentFactory();
      }
    };;
    this.attendeesFragmentSubcomponentFactoryProvider = new Provider<AttendeesFragmentSubcomponent.Factory>() {
      @Override
      public AttendeesFragmentSubcomponent.Factory get() {
        return new AttendeesFragmentSubcomponentFactory();
      }
    };;
    this.responseTabFragmentSubcomponentFactoryProvider = new Provider<ResponseTabFragmentSubcomponent.Factory>() {
      @Override
      public ResponseTabFragmentSubcomponent.Factory get() {
        return new ResponseTabFragmentSubcomponentFactory();
      }
    };;
    this.directMessageFragmentSubcomponentFactoryProvider = new Provider<DirectMessageFragmentSubcomponent.Factory>() {
      @Override
      public DirectMessageFragmentSubcomponent.Factory get() {
        return new DirectMessageFragmentSubcomponentFactory();
      }
    };;
    // Turns the builder's application into a provider that always returns that one instance;
    // InstanceFactory rejects null, which build() has already ruled out.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Context provider derived from the application; it must be assigned before the client,
    // Retrofit and billing factories below take it as an argument.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam, applicationProvider);
    // Both interceptors come from the one HTTP module instance created in build(); they must be
    // assigned before the OkHttpClient factory takes them.
    this.provideNetworkInterceptorProvider = HttpModule_ProvideNetworkInterceptorFactory.create(httpModuleParam);
    this.provideLoggingInterceptorProvider = HttpModule_ProvideLoggingInterceptorFactory.create(httpModuleParam);
    // Preferences come from the application module applied to the application; assigned here
    // because the helper on the next line wraps this provider.
    this.provideSharedPrefsProvider = ApplicationModule_ProvideSharedPrefsFactory.create(applicationModuleParam, applicationProvider);
    // DoubleCheck makes the helper a lazily created singleton: the first get() builds it, later
    // calls return the same object, and the locking still yields a single instance when first
    // calls race.
    this.sharedPrefsHelperProvider = DoubleCheck.provider(SharedPrefsHelper_Factory.create(provideSharedPrefsProvider));
    // Needs the context, both interceptors and the helper assigned above. Memoizing it means all
    // Retrofit traffic and every per-screen API object run through one client.
    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, provideContextProvider, provideNetworkInterceptorProvider, provideLoggingInterceptorProvider, sharedPrefsHelperProvider));
    // Gson has no dependencies except its module, but must be assigned before Retrofit on the next
    // line takes its provider.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Retrofit is built lazily on first get() from the memoized client and Gson plus a context;
    // every repository that takes a Retrofit receives this one instance.
    this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitFactory.create(networkModuleParam, provideContextProvider, providesOkHttpClientProvider, provideGsonProvider));
    // The Application binding feeds only the database factory, so it is assigned just before that
    // factory is created.
    this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam, applicationProvider);
    // The database is opened lazily on first get() and then shared; the splash presenter, group
    // and member repositories, view models and several activities all read this instance.
    this.providesRoomDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesRoomDatabaseFactory.create(databaseModuleParam, provideApplicationProvider));
    // Billing repository built lazily from the context and shared by every SubscriptionViewModel.
    this.billingRepositoryProvider = DoubleCheck.provider(BillingRepository_Factory.create(provideContextProvider));
  }

  /**
   * Injection entry point for the application object; the only field written is its activity
   * dispatcher.
   */
  @Override
  public void inject(ApplicationController application) {
    injectApplicationController(application);
  }

  /**
   * Builds a new activity dispatcher from the class map and stores it on the application through
   * its members injector, then returns the same instance.
   */
  private ApplicationController injectApplicationController(ApplicationController instance) {
    ApplicationController_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Subcomponent for VideoUploaderActivity. It keeps no state, and its injection writes only the
   * base activity's fragment dispatcher field.
   */
  private final class VideoUploaderActivitySubcomponentImpl implements VideoUploaderActivitySubcomponent {
    private VideoUploaderActivitySubcomponentImpl(VideoUploaderActivity activity) {
    }

    /**
     * Fragment dispatcher built from the same 43-entry map the activity dispatcher uses; lookups
     * use the fragment's class, so only the nine fragment entries can match. A new map and
     * dispatcher are built for each injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(VideoUploaderActivity activity) {
      injectVideoUploaderActivity(activity);
    }

    /**
     * Only the base activity field is set, because this subcomponent binds no other members for
     * this screen.
     */
    private VideoUploaderActivity injectVideoUploaderActivity(VideoUploaderActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Rejects a null activity with NullPointerException before building anything; each create
   * returns a new, independent subcomponent.
   */
  private final class VideoUploaderActivitySubcomponentFactory implements VideoUploaderActivitySubcomponent.Factory {
    @Override
    public VideoUploaderActivitySubcomponent create(VideoUploaderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoUploaderActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for UpdatePasswordActivity that owns its own FcmModule, created fresh by the
   * factory, so the FCM API is produced through a module belonging to this subcomponent alone.
   */
  private final class UpdatePasswordActivitySubcomponentImpl implements UpdatePasswordActivitySubcomponent {
    private final FcmModule fcmModule;

    private UpdatePasswordActivitySubcomponentImpl(FcmModule fcmModuleParam, UpdatePasswordActivity activity) {
      this.fcmModule = fcmModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds a new FcmApi on each call from the root's memoized OkHttpClient and a freshly derived
     * context, so each injection gets its own API object on the shared client.
     */
    private FcmApi getFcmApi() {
      return FcmModule_ProvidesFcmApiFactory.providesFcmApi(fcmModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    /**
     * The presenter takes its FcmApi through its constructor and needs no further member
     * injection.
     */
    private FcmPresenter getFcmPresenter() {
      return FcmPresenter_Factory.newInstance(getFcmApi());
    }

    @Override
    public void inject(UpdatePasswordActivity activity) {
      injectUpdatePasswordActivity(activity);
    }

    /**
     * Writes the inherited fragment dispatcher first, then the screen's own presenter field.
     */
    private UpdatePasswordActivity injectUpdatePasswordActivity(UpdatePasswordActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      UpdatePasswordActivity_MembersInjector.injectFcmPresenter(instance, getFcmPresenter());
      return instance;
    }
  }

  /**
   * Supplies a new FcmModule per create, so two subcomponents never share a module instance.
   */
  private final class UpdatePasswordActivitySubcomponentFactory implements UpdatePasswordActivitySubcomponent.Factory {
    @Override
    public UpdatePasswordActivitySubcomponent create(UpdatePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UpdatePasswordActivitySubcomponentImpl(new FcmModule(), activity);
    }
  }

  /**
   * Subcomponent for TabActivity; it binds nothing beyond the fragment dispatcher.
   */
  private final class TabActivitySubcomponentImpl implements TabActivitySubcomponent {
    private TabActivitySubcomponentImpl(TabActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // Same shared class map as the other activities; a fragment class found in it gets its own
      // fragment subcomponent.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(TabActivity activity) {
      injectTabActivity(activity);
    }

    /**
     * Only the inherited dispatcher field is written for this screen.
     */
    private TabActivity injectTabActivity(TabActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * The activity is checked for null only; the subcomponent keeps no reference to it.
   */
  private final class TabActivitySubcomponentFactory implements TabActivitySubcomponent.Factory {
    @Override
    public TabActivitySubcomponent create(TabActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TabActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for SplashActivity, wiring a presenter backed by Retrofit and the database plus
   * the shared SharedPrefsHelper.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The presenter is created through its no-argument factory and then member-injected before
     * being returned, so the activity never receives a presenter whose Retrofit or database field
     * is still unset.
     */
    private SplashPresenter getSplashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Both values are the root's memoized singletons; the first splash injection is therefore what
     * triggers building Retrofit, the client and the database if nothing has asked for them
     * earlier.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      SplashPresenter_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      SplashPresenter_MembersInjector.injectDatabase(instance, DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
      return instance;
    }

    /**
     * Order is dispatcher, then presenter, then helper; each value is complete before it is
     * written to the activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
      SplashActivity_MembersInjector.injectSharedPrefsHelper(instance, DaggerApplicationComponent.this.sharedPrefsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Null activities are rejected here with NullPointerException rather than failing later inside
   * injection.
   */
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ResponseTabFragment. Fragments here get no fragment dispatcher; only the
   * attendees and events view models are written.
   */
  private final class ResponseTabFragmentSubcomponentImpl implements ResponseTabFragmentSubcomponent {
    private ResponseTabFragmentSubcomponentImpl(ResponseTabFragment fragment) {
    }

    /**
     * Creates a repository through its no-argument factory and member-injects the shared Retrofit,
     * giving a fresh repository per call.
     */
    private AttendeesRepository getAttendeesRepository() {
      return injectAttendeesRepository(AttendeesRepository_Factory.newInstance());
    }

    /**
     * Chain for this fragment: AttendeesViewModel receives a new AttendeesRepository, which
     * receives the shared Retrofit.
     */
    private AttendeesViewModel getAttendeesViewModel() {
      return injectAttendeesViewModel(AttendeesViewModel_Factory.newInstance());
    }

    /**
     * EventsRepo gets its context and Retrofit as members after construction, unlike
     * EventsViewModel, which takes its repository in its constructor.
     */
    private EventsRepo getEventsRepo() {
      return injectEventsRepo(EventsRepo_Factory.newInstance());
    }

    /**
     * Each call creates a new EventsRepo and a new view model around it.
     */
    private EventsViewModel getEventsViewModel() {
      return new EventsViewModel(getEventsRepo());
    }

    @Override
    public void inject(ResponseTabFragment fragment) {
      injectResponseTabFragment(fragment);
    }

    private AttendeesRepository injectAttendeesRepository(AttendeesRepository instance) {
      AttendeesRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private AttendeesViewModel injectAttendeesViewModel(AttendeesViewModel instance) {
      AttendeesViewModel_MembersInjector.injectAttendeesRepository(instance, getAttendeesRepository());
      return instance;
    }

    private EventsRepo injectEventsRepo(EventsRepo instance) {
      EventsRepo_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      EventsRepo_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * Two independent view model chains; they share only the root's Retrofit, not any repository.
     */
    private ResponseTabFragment injectResponseTabFragment(ResponseTabFragment instance) {
      ResponseTabFragment_MembersInjector.injectViewModel(instance, getAttendeesViewModel());
      ResponseTabFragment_MembersInjector.injectEventsViewModel(instance, getEventsViewModel());
      return instance;
    }
  }

  /**
   * Fragment factories follow the activity pattern: null check, then a new subcomponent.
   */
  private final class ResponseTabFragmentSubcomponentFactory implements ResponseTabFragmentSubcomponent.Factory {
    @Override
    public ResponseTabFragmentSubcomponent create(ResponseTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResponseTabFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ResponseTabEditActivity, combining an events view model with direct access to
   * the shared database.
   */
  private final class ResponseTabEditActivitySubcomponentImpl implements ResponseTabEditActivitySubcomponent {
    private ResponseTabEditActivitySubcomponentImpl(ResponseTabEditActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Fresh EventsRepo per injection, wired by injectEventsRepo below with a derived context and
     * the shared Retrofit.
     */
    private EventsRepo getEventsRepo() {
      return injectEventsRepo(EventsRepo_Factory.newInstance());
    }

    private EventsViewModel getEventsViewModel() {
      return new EventsViewModel(getEventsRepo());
    }

    @Override
    public void inject(ResponseTabEditActivity activity) {
      injectResponseTabEditActivity(activity);
    }

    private EventsRepo injectEventsRepo(EventsRepo instance) {
      EventsRepo_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      EventsRepo_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * The activity gets both an EventsViewModel and the GroupDB singleton; the view model chain
     * itself does not use the database.
     */
    private ResponseTabEditActivity injectResponseTabEditActivity(ResponseTabEditActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ResponseTabEditActivity_MembersInjector.injectEventsViewModel(instance, getEventsViewModel());
      ResponseTabEditActivity_MembersInjector.injectGroupDB(instance, DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Creates a subcomponent per activity instance; none of the inner objects outlive that injection
   * except the root singletons.
   */
  private final class ResponseTabEditActivitySubcomponentFactory implements ResponseTabEditActivitySubcomponent.Factory {
    @Override
    public ResponseTabEditActivitySubcomponent create(ResponseTabEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResponseTabEditActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for RegisterUserActivity, the widest login-side graph: an FCM presenter, a user
   * data view model, a groups view model and the database.
   */
  private final class RegisterUserActivitySubcomponentImpl implements RegisterUserActivitySubcomponent {
    private final FcmModule fcmModule;

    private RegisterUserActivitySubcomponentImpl(FcmModule fcmModuleParam, RegisterUserActivity activity) {
      this.fcmModule = fcmModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New FcmApi from this subcomponent's FcmModule, the shared client and a derived context.
     */
    private FcmApi getFcmApi() {
      return FcmModule_ProvidesFcmApiFactory.providesFcmApi(fcmModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    private FcmPresenter getFcmPresenter() {
      return FcmPresenter_Factory.newInstance(getFcmApi());
    }

    /**
     * UserDataRepository takes the shared Retrofit through its constructor, so no member injection
     * step follows.
     */
    private UserDataRepository getUserDataRepository() {
      return new UserDataRepository(DaggerApplicationComponent.this.providesRetrofitProvider.get());
    }

    private UserDataViewModel getUserDataViewModel() {
      return new UserDataViewModel(getUserDataRepository());
    }

    /**
     * GroupRepository receives a derived context, the shared Retrofit and the shared database
     * through its constructor.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * The groups view model receives both the new repository and the same database again, so both
     * hold one GroupDB instance.
     */
    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(RegisterUserActivity activity) {
      injectRegisterUserActivity(activity);
    }

    /**
     * Four fields after the dispatcher; the GroupDB written last is the same object already held
     * by the groups view model and its repository.
     */
    private RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      RegisterUserActivity_MembersInjector.injectFcmPresenter(instance, getFcmPresenter());
      RegisterUserActivity_MembersInjector.injectUserDataViewModel(instance, getUserDataViewModel());
      RegisterUserActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      RegisterUserActivity_MembersInjector.injectGroupDB(instance, DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Each create supplies its own FcmModule together with the activity.
   */
  private final class RegisterUserActivitySubcomponentFactory implements RegisterUserActivitySubcomponent.Factory {
    @Override
    public RegisterUserActivitySubcomponent create(RegisterUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterUserActivitySubcomponentImpl(new FcmModule(), activity);
    }
  }

  /**
   * Subcomponent for PhotosTabFragment; only a files view model is wired.
   */
  private final class PhotosTabFragmentSubcomponentImpl implements PhotosTabFragmentSubcomponent {
    private PhotosTabFragmentSubcomponentImpl(PhotosTabFragment fragment) {
    }

    /**
     * FilesRepository is built without arguments and then given the shared Retrofit by
     * injectFilesRepository.
     */
    private FilesRepository getFilesRepository() {
      return injectFilesRepository(FilesRepository_Factory.newInstance());
    }

    /**
     * The view model is created empty and member-injected with a brand-new repository, so each
     * call yields an independent view model and repository pair.
     */
    private FilesViewModel getFilesViewModel() {
      return injectFilesViewModel(FilesViewModel_Factory.newInstance());
    }

    @Override
    public void inject(PhotosTabFragment fragment) {
      injectPhotosTabFragment(fragment);
    }

    private FilesRepository injectFilesRepository(FilesRepository instance) {
      FilesRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private FilesViewModel injectFilesViewModel(FilesViewModel instance) {
      FilesViewModel_MembersInjector.injectRepository(instance, getFilesRepository());
      return instance;
    }

    /**
     * The fragment's only injected field is the files view model.
     */
    private PhotosTabFragment injectPhotosTabFragment(PhotosTabFragment instance) {
      PhotosTabFragment_MembersInjector.injectViewModel(instance, getFilesViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per fragment instance.
   */
  private final class PhotosTabFragmentSubcomponentFactory implements PhotosTabFragmentSubcomponent.Factory {
    @Override
    public PhotosTabFragmentSubcomponent create(PhotosTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotosTabFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for PhotosFragment; it needs nothing from the root, since its only dependency is
   * constructed directly.
   */
  private final class PhotosFragmentSubcomponentImpl implements PhotosFragmentSubcomponent {
    private PhotosFragmentSubcomponentImpl(PhotosFragment fragment) {
    }

    @Override
    public void inject(PhotosFragment fragment) {
      injectPhotosFragment(fragment);
    }

    /**
     * RequestPermissionViewModel is built with its no-argument constructor, so every injection
     * gets a new one with no shared state.
     */
    private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
      PhotosFragment_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      return instance;
    }
  }

  /**
   * Even though this subcomponent reads no root provider, it is still created per fragment through
   * its factory.
   */
  private final class PhotosFragmentSubcomponentFactory implements PhotosFragmentSubcomponent.Factory {
    @Override
    public PhotosFragmentSubcomponent create(PhotosFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotosFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for PhotoViewPagerActivity, wiring a permission view model and a files view
   * model.
   */
  private final class PhotoViewPagerActivitySubcomponentImpl implements PhotoViewPagerActivitySubcomponent {
    private PhotoViewPagerActivitySubcomponentImpl(PhotoViewPagerActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Same repository wiring as the files tabs: no-argument construction, then the shared Retrofit
     * as a member.
     */
    private FilesRepository getFilesRepository() {
      return injectFilesRepository(FilesRepository_Factory.newInstance());
    }

    /**
     * New view model per call, chained to a new repository.
     */
    private FilesViewModel getFilesViewModel() {
      return injectFilesViewModel(FilesViewModel_Factory.newInstance());
    }

    @Override
    public void inject(PhotoViewPagerActivity activity) {
      injectPhotoViewPagerActivity(activity);
    }

    private FilesRepository injectFilesRepository(FilesRepository instance) {
      FilesRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private FilesViewModel injectFilesViewModel(FilesViewModel instance) {
      FilesViewModel_MembersInjector.injectRepository(instance, getFilesRepository());
      return instance;
    }

    /**
     * Order is dispatcher, permission view model, files view model; the two view models share
     * nothing.
     */
    private PhotoViewPagerActivity injectPhotoViewPagerActivity(PhotoViewPagerActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PhotoViewPagerActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      PhotoViewPagerActivity_MembersInjector.injectFilesViewModel(instance, getFilesViewModel());
      return instance;
    }
  }

  /**
   * Null activity rejected before the subcomponent exists.
   */
  private final class PhotoViewPagerActivitySubcomponentFactory implements PhotoViewPagerActivitySubcomponent.Factory {
    @Override
    public PhotoViewPagerActivitySubcomponent create(PhotoViewPagerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoViewPagerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for PhotoGridActivity; it adds only a permission view model to the base
   * dispatcher.
   */
  private final class PhotoGridActivitySubcomponentImpl implements PhotoGridActivitySubcomponent {
    private PhotoGridActivitySubcomponentImpl(PhotoGridActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(PhotoGridActivity activity) {
      injectPhotoGridActivity(activity);
    }

    /**
     * The permission view model is built directly, so this injection never touches Retrofit or the
     * database.
     */
    private PhotoGridActivity injectPhotoGridActivity(PhotoGridActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PhotoGridActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      return instance;
    }
  }

  /**
   * New subcomponent per activity instance.
   */
  private final class PhotoGridActivitySubcomponentFactory implements PhotoGridActivitySubcomponent.Factory {
    @Override
    public PhotoGridActivitySubcomponent create(PhotoGridActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoGridActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for NewMessageActivity; like the photo grid it injects the dispatcher and a
   * permission view model only.
   */
  private final class NewMessageActivitySubcomponentImpl implements NewMessageActivitySubcomponent {
    private NewMessageActivitySubcomponentImpl(NewMessageActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(NewMessageActivity activity) {
      injectNewMessageActivity(activity);
    }

    /**
     * No repository is built here, so this screen's injection creates no network objects.
     */
    private NewMessageActivity injectNewMessageActivity(NewMessageActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NewMessageActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      return instance;
    }
  }

  /**
   * Null activity rejected with NullPointerException.
   */
  private final class NewMessageActivitySubcomponentFactory implements NewMessageActivitySubcomponent.Factory {
    @Override
    public NewMessageActivitySubcomponent create(NewMessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewMessageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MessageFragment, wiring group, message-list and permission view models.
   */
  private final class MessageFragmentSubcomponentImpl implements MessageFragmentSubcomponent {
    private MessageFragmentSubcomponentImpl(MessageFragment fragment) {
    }

    /**
     * Computes the context the same way as the root's getContext(): the root's module applied to
     * the root's application, read through the enclosing instance.
     */
    private Context getContext() {
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule, application);
    }

    /**
     * Uses this subcomponent's own getContext() for the context argument; Retrofit and the
     * database are the shared singletons.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * Groups view model gets the new repository and the shared database.
     */
    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * MessageListRepository takes only the shared Retrofit, through its constructor.
     */
    private MessageListRepository getMessageListRepository() {
      return new MessageListRepository(DaggerApplicationComponent.this.providesRetrofitProvider.get());
    }

    /**
     * New repository and view model per call.
     */
    private MessageListViewModel getMessageListViewModel() {
      return new MessageListViewModel(getMessageListRepository());
    }

    @Override
    public void inject(MessageFragment fragment) {
      injectMessageFragment(fragment);
    }

    /**
     * Three independent view models; only the group chain reads the database.
     */
    private MessageFragment injectMessageFragment(MessageFragment instance) {
      MessageFragment_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      MessageFragment_MembersInjector.injectMessageListViewModel(instance, getMessageListViewModel());
      MessageFragment_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per fragment.
   */
  private final class MessageFragmentSubcomponentFactory implements MessageFragmentSubcomponent.Factory {
    @Override
    public MessageFragmentSubcomponent create(MessageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MessageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MessageDetailActivity, wiring a permission view model and a message-list view
   * model.
   */
  private final class MessageDetailActivitySubcomponentImpl implements MessageDetailActivitySubcomponent {
    private MessageDetailActivitySubcomponentImpl(MessageDetailActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Constructor-injected repository over the shared Retrofit, new per call.
     */
    private MessageListRepository getMessageListRepository() {
      return new MessageListRepository(DaggerApplicationComponent.this.providesRetrofitProvider.get());
    }

    private MessageListViewModel getMessageListViewModel() {
      return new MessageListViewModel(getMessageListRepository());
    }

    @Override
    public void inject(MessageDetailActivity activity) {
      injectMessageDetailActivity(activity);
    }

    /**
     * Permission view model is written before the message-list view model; neither depends on the
     * other.
     */
    private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MessageDetailActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      MessageDetailActivity_MembersInjector.injectMessageListViewModel(instance, getMessageListViewModel());
      return instance;
    }
  }

  /**
   * Null activity rejected; a new subcomponent per create.
   */
  private final class MessageDetailActivitySubcomponentFactory implements MessageDetailActivitySubcomponent.Factory {
    @Override
    public MessageDetailActivitySubcomponent create(MessageDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MessageDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MembersFragment, combining group and member-list view models, both backed by
   * the database.
   */
  private final class MembersFragmentSubcomponentImpl implements MembersFragmentSubcomponent {
    private MembersFragmentSubcomponentImpl(MembersFragment fragment) {
    }

    /**
     * Derived context, shared Retrofit and shared database, all passed to the constructor.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * MemberListRepository takes the shared Retrofit and database through its constructor.
     */
    private MemberListRepository getMemberListRepository() {
      return new MemberListRepository(DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * The view model receives the repository and the same database again, so repository and view
     * model hold one GroupDB.
     */
    private MemberListViewModel getMemberListViewModel() {
      return new MemberListViewModel(getMemberListRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(MembersFragment fragment) {
      injectMembersFragment(fragment);
    }

    /**
     * Both view models, and both their repositories, end up holding the single shared database.
     */
    private MembersFragment injectMembersFragment(MembersFragment instance) {
      MembersFragment_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      MembersFragment_MembersInjector.injectMemberListViewModel(instance, getMemberListViewModel());
      return instance;
    }
  }

  /**
   * New subcomponent per fragment.
   */
  private final class MembersFragmentSubcomponentFactory implements MembersFragmentSubcomponent.Factory {
    @Override
    public MembersFragmentSubcomponent create(MembersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MembersFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MemberInfoActivity; same two view model chains as the members fragment, plus
   * the fragment dispatcher.
   */
  private final class MemberInfoActivitySubcomponentImpl implements MemberInfoActivitySubcomponent {
    private MemberInfoActivitySubcomponentImpl(MemberInfoActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New GroupRepository per call over the shared Retrofit and database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * New member-list repository per call, same shared dependencies.
     */
    private MemberListRepository getMemberListRepository() {
      return new MemberListRepository(DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private MemberListViewModel getMemberListViewModel() {
      return new MemberListViewModel(getMemberListRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(MemberInfoActivity activity) {
      injectMemberInfoActivity(activity);
    }

    /**
     * Dispatcher first, then the groups and member-list view models.
     */
    private MemberInfoActivity injectMemberInfoActivity(MemberInfoActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MemberInfoActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      MemberInfoActivity_MembersInjector.injectMemberListViewModel(instance, getMemberListViewModel());
      return instance;
    }
  }

  /**
   * Null activity rejected before building.
   */
  private final class MemberInfoActivitySubcomponentFactory implements MemberInfoActivitySubcomponent.Factory {
    @Override
    public MemberInfoActivitySubcomponent create(MemberInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MemberInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for LocationActivity, holding a SearchModule created fresh by the factory for
   * building the search API.
   */
  private final class LocationActivitySubcomponentImpl implements LocationActivitySubcomponent {
    private final SearchModule searchModule;

    private LocationActivitySubcomponentImpl(SearchModule searchModuleParam, LocationActivity activity) {
      this.searchModule = searchModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New SearchApi on each call from this subcomponent's module, the shared client and a derived
     * context.
     */
    private SearchApi getSearchApi() {
      return SearchModule_ProvidesNetworkApiFactory.providesNetworkApi(searchModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    @Override
    public void inject(LocationActivity activity) {
      injectLocationActivity(activity);
    }

    /**
     * The activity receives the API object directly; no presenter or view model sits between them.
     */
    private LocationActivity injectLocationActivity(LocationActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      LocationActivity_MembersInjector.injectSearchApi(instance, getSearchApi());
      return instance;
    }
  }

  /**
   * Supplies a new SearchModule per create along with the checked activity.
   */
  private final class LocationActivitySubcomponentFactory implements LocationActivitySubcomponent.Factory {
    @Override
    public LocationActivitySubcomponent create(LocationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LocationActivitySubcomponentImpl(new SearchModule(), activity);
    }
  }

  /**
   * Subcomponent for InviteMemberActivity; only a groups view model is wired beyond the
   * dispatcher.
   */
  private final class InviteMemberActivitySubcomponentImpl implements InviteMemberActivitySubcomponent {
    private InviteMemberActivitySubcomponentImpl(InviteMemberActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Each call builds a new repository from a derived context and the shared Retrofit and
     * database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(InviteMemberActivity activity) {
      injectInviteMemberActivity(activity);
    }

    /**
     * The one screen field is the groups view model.
     */
    private InviteMemberActivity injectInviteMemberActivity(InviteMemberActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      InviteMemberActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class InviteMemberActivitySubcomponentFactory implements InviteMemberActivitySubcomponent.Factory {
    @Override
    public InviteMemberActivitySubcomponent create(InviteMemberActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InviteMemberActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ImageViewPagerActivity; nothing is injected except the base fragment
   * dispatcher.
   */
  private final class ImageViewPagerActivitySubcomponentImpl implements ImageViewPagerActivitySubcomponent {
    private ImageViewPagerActivitySubcomponentImpl(ImageViewPagerActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(ImageViewPagerActivity activity) {
      injectImageViewPagerActivity(activity);
    }

    /**
     * Only the inherited field is written.
     */
    private ImageViewPagerActivity injectImageViewPagerActivity(ImageViewPagerActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null activity rejected with NullPointerException.
   */
  private final class ImageViewPagerActivitySubcomponentFactory implements ImageViewPagerActivitySubcomponent.Factory {
    @Override
    public ImageViewPagerActivitySubcomponent create(ImageViewPagerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ImageViewPagerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for GroupLoginActivity that owns a LoginModule and an FcmModule, both created by
   * the factory, for building the two API objects.
   */
  private final class GroupLoginActivitySubcomponentImpl implements GroupLoginActivitySubcomponent {
    private final LoginModule loginModule;

    private final FcmModule fcmModule;

    private GroupLoginActivitySubcomponentImpl(LoginModule loginModuleParam, FcmModule fcmModuleParam, GroupLoginActivity activity) {
      this.loginModule = loginModuleParam;
      this.fcmModule = fcmModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New LoginApi per call from this subcomponent's LoginModule, the shared client and a derived
     * context.
     */
    private LoginApi getLoginApi() {
      return LoginModule_ProvidesNetworkApiFactory.providesNetworkApi(loginModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    /**
     * The presenter takes the LoginApi in its constructor and then receives context and helper as
     * members before it is returned.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance(getLoginApi()));
    }

    /**
     * New FcmApi per call on the same shared client as the LoginApi.
     */
    private FcmApi getFcmApi() {
      return FcmModule_ProvidesFcmApiFactory.providesFcmApi(fcmModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    private FcmPresenter getFcmPresenter() {
      return FcmPresenter_Factory.newInstance(getFcmApi());
    }

    @Override
    public void inject(GroupLoginActivity activity) {
      injectGroupLoginActivity(activity);
    }

    /**
     * Member step that finishes the login presenter; the helper is the root singleton shared with
     * the activity.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      LoginPresenter_MembersInjector.injectSharedPrefsHelper(instance, DaggerApplicationComponent.this.sharedPrefsHelperProvider.get());
      return instance;
    }

    /**
     * Writes dispatcher, login presenter, FCM presenter and helper in that order; the activity's
     * helper and the presenter's helper are one object.
     */
    private GroupLoginActivity injectGroupLoginActivity(GroupLoginActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      GroupLoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      GroupLoginActivity_MembersInjector.injectFcmPresenter(instance, getFcmPresenter());
      GroupLoginActivity_MembersInjector.injectSharedPrefsHelper(instance, DaggerApplicationComponent.this.sharedPrefsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Creates the two modules and passes the login module first, matching the constructor's
   * parameter order.
   */
  private final class GroupLoginActivitySubcomponentFactory implements GroupLoginActivitySubcomponent.Factory {
    @Override
    public GroupLoginActivitySubcomponent create(GroupLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupLoginActivitySubcomponentImpl(new LoginModule(), new FcmModule(), activity);
    }
  }

  /**
   * Subcomponent for GroupListActivity, the largest graph: three base subscription view models
   * plus FCM, message and another subscription view model, and the database.
   */
  private final class GroupListActivitySubcomponentImpl implements GroupListActivitySubcomponent {
    private GroupListActivitySubcomponentImpl(GroupListActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Returns a new SubscriptionViewModel on every call over the shared BillingRepository.
     * injectGroupListActivity calls it twice, so the base class field and the activity's own view
     * model field hold two distinct view model objects that share one repository.
     */
    private SubscriptionViewModel getSubscriptionViewModel() {
      return new SubscriptionViewModel(DaggerApplicationComponent.this.billingRepositoryProvider.get());
    }

    /**
     * Fresh GroupRepository from a derived context and the shared Retrofit and database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * Ad-free repository built without arguments; injectAdFreeRepository then sets the shared
     * Retrofit.
     */
    private AdFreeRepository getAdFreeRepository() {
      return injectAdFreeRepository(AdFreeRepository_Factory.newInstance());
    }

    /**
     * New view model per call, chained to a new ad-free repository.
     */
    private AdFreeViewModel getAdFreeViewModel() {
      return injectAdFreeViewModel(AdFreeViewModel_Factory.newInstance());
    }

    /**
     * FCM repository created empty and given the shared Retrofit by injectFCMRepository.
     */
    private FCMRepository getFCMRepository() {
      return injectFCMRepository(FCMRepository_Factory.newInstance());
    }

    /**
     * View model chained to a new FCM repository each call.
     */
    private FCMViewModel getFCMViewModel() {
      return injectFCMViewModel(FCMViewModel_Factory.newInstance());
    }

    /**
     * Message repository created empty and given the shared Retrofit.
     */
    private MessageRepository getMessageRepository() {
      return injectMessageRepository(MessageRepository_Factory.newInstance());
    }

    /**
     * View model chained to a new message repository each call.
     */
    private MessageViewModel getMessageViewModel() {
      return injectMessageViewModel(MessageViewModel_Factory.newInstance());
    }

    @Override
    public void inject(GroupListActivity activity) {
      injectGroupListActivity(activity);
    }

    private AdFreeRepository injectAdFreeRepository(AdFreeRepository instance) {
      AdFreeRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private AdFreeViewModel injectAdFreeViewModel(AdFreeViewModel instance) {
      AdFreeViewModel_MembersInjector.injectAdFreeRepository(instance, getAdFreeRepository());
      return instance;
    }

    private FCMRepository injectFCMRepository(FCMRepository instance) {
      FCMRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private FCMViewModel injectFCMViewModel(FCMViewModel instance) {
      FCMViewModel_MembersInjector.injectFcmRepository(instance, getFCMRepository());
      return instance;
    }

    private MessageRepository injectMessageRepository(MessageRepository instance) {
      MessageRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private MessageViewModel injectMessageViewModel(MessageViewModel instance) {
      MessageViewModel_MembersInjector.injectMessageRepository(instance, getMessageRepository());
      return instance;
    }

    /**
     * Base classes are filled before the subclass: first the activity dispatcher, then the three
     * subscription-base fields, then this screen's FCM, message and subscription view models and
     * the shared database.
     */
    private GroupListActivity injectGroupListActivity(GroupListActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseSubscriptionActivity_MembersInjector.injectSubscriptionViewModel(instance, getSubscriptionViewModel());
      BaseSubscriptionActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      BaseSubscriptionActivity_MembersInjector.injectAdFreeViewModel(instance, getAdFreeViewModel());
      GroupListActivity_MembersInjector.injectFcmViewModel(instance, getFCMViewModel());
      GroupListActivity_MembersInjector.injectMessageViewModel(instance, getMessageViewModel());
      GroupListActivity_MembersInjector.injectViewModel(instance, getSubscriptionViewModel());
      GroupListActivity_MembersInjector.injectGroupDB(instance, DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Null activity rejected; each create builds a new subcomponent with its own view model graph.
   */
  private final class GroupListActivitySubcomponentFactory implements GroupListActivitySubcomponent.Factory {
    @Override
    public GroupListActivitySubcomponent create(GroupListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for GroupIconsPickerActivity; only a permission view model is added to the
   * dispatcher.
   */
  private final class GroupIconsPickerActivitySubcomponentImpl implements GroupIconsPickerActivitySubcomponent {
    private GroupIconsPickerActivitySubcomponentImpl(GroupIconsPickerActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(GroupIconsPickerActivity activity) {
      injectGroupIconsPickerActivity(activity);
    }

    /**
     * The permission view model is constructed directly, so this injection builds no network or
     * database objects.
     */
    private GroupIconsPickerActivity injectGroupIconsPickerActivity(GroupIconsPickerActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      GroupIconsPickerActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class GroupIconsPickerActivitySubcomponentFactory implements GroupIconsPickerActivitySubcomponent.Factory {
    @Override
    public GroupIconsPickerActivitySubcomponent create(GroupIconsPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupIconsPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for GroupEmailLoginActivity, wired like the group login screen with its own
   * FcmModule and LoginModule.
   */
  private final class GroupEmailLoginActivitySubcomponentImpl implements GroupEmailLoginActivitySubcomponent {
    private final FcmModule fcmModule;

    private final LoginModule loginModule;

    /**
     * Takes the login module first and the FCM module second, the order the factory passes them,
     * even though the fields are assigned the other way round.
     */
    private GroupEmailLoginActivitySubcomponentImpl(LoginModule loginModuleParam, FcmModule fcmModuleParam, GroupEmailLoginActivity activity) {
      this.fcmModule = fcmModuleParam;
      this.loginModule = loginModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New FcmApi per call from this subcomponent's module and the shared client.
     */
    private FcmApi getFcmApi() {
      return FcmModule_ProvidesFcmApiFactory.providesFcmApi(fcmModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    private FcmPresenter getFcmPresenter() {
      return FcmPresenter_Factory.newInstance(getFcmApi());
    }

    /**
     * New LoginApi per call from this subcomponent's module and the shared client.
     */
    private LoginApi getLoginApi() {
      return LoginModule_ProvidesNetworkApiFactory.providesNetworkApi(loginModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    /**
     * Constructor injection of the LoginApi followed by member injection of context and helper.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance(getLoginApi()));
    }

    @Override
    public void inject(GroupEmailLoginActivity activity) {
      injectGroupEmailLoginActivity(activity);
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      LoginPresenter_MembersInjector.injectSharedPrefsHelper(instance, DaggerApplicationComponent.this.sharedPrefsHelperProvider.get());
      return instance;
    }

    /**
     * Unlike the group login screen, the FCM presenter is written before the login presenter; the
     * helper written last is the root singleton.
     */
    private GroupEmailLoginActivity injectGroupEmailLoginActivity(GroupEmailLoginActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      GroupEmailLoginActivity_MembersInjector.injectFcmPresenter(instance, getFcmPresenter());
      GroupEmailLoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      GroupEmailLoginActivity_MembersInjector.injectSharedPrefsHelper(instance, DaggerApplicationComponent.this.sharedPrefsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Creates fresh login and FCM modules for each subcomponent.
   */
  private final class GroupEmailLoginActivitySubcomponentFactory implements GroupEmailLoginActivitySubcomponent.Factory {
    @Override
    public GroupEmailLoginActivitySubcomponent create(GroupEmailLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupEmailLoginActivitySubcomponentImpl(new LoginModule(), new FcmModule(), activity);
    }
  }

  /**
   * Subcomponent for FilesTabFragment; its wiring matches the photos tab: one files view model
   * over a new repository.
   */
  private final class FilesTabFragmentSubcomponentImpl implements FilesTabFragmentSubcomponent {
    private FilesTabFragmentSubcomponentImpl(FilesTabFragment fragment) {
    }

    /**
     * Repository created empty, then given the shared Retrofit by injectFilesRepository.
     */
    private FilesRepository getFilesRepository() {
      return injectFilesRepository(FilesRepository_Factory.newInstance());
    }

    /**
     * New view model per call, chained to a new repository.
     */
    private FilesViewModel getFilesViewModel() {
      return injectFilesViewModel(FilesViewModel_Factory.newInstance());
    }

    @Override
    public void inject(FilesTabFragment fragment) {
      injectFilesTabFragment(fragment);
    }

    private FilesRepository injectFilesRepository(FilesRepository instance) {
      FilesRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private FilesViewModel injectFilesViewModel(FilesViewModel instance) {
      FilesViewModel_MembersInjector.injectRepository(instance, getFilesRepository());
      return instance;
    }

    /**
     * The fragment's only injected field is its files view model.
     */
    private FilesTabFragment injectFilesTabFragment(FilesTabFragment instance) {
      FilesTabFragment_MembersInjector.injectViewModel(instance, getFilesViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per fragment instance.
   */
  private final class FilesTabFragmentSubcomponentFactory implements FilesTabFragmentSubcomponent.Factory {
    @Override
    public FilesTabFragmentSubcomponent create(FilesTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FilesTabFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for EventsFragment, holding an EventsModule used to build the events API for the
   * presenter.
   */
  private final class EventsFragmentSubcomponentImpl implements EventsFragmentSubcomponent {
    private final EventsModule eventsModule;

    private EventsFragmentSubcomponentImpl(EventsModule eventsModuleParam, EventsFragment fragment) {
      this.eventsModule = eventsModuleParam;
    }

    /**
     * New EventsApi per call from this subcomponent's module, the shared client and a derived
     * context.
     */
    private EventsApi getEventsApi() {
      return EventsModule_ProvidesEventsApiFactory.providesEventsApi(eventsModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    /**
     * Presenter built around a new EventsApi and then member-injected with context and helper.
     */
    private EventsPresenter getEventsPresenter() {
      return injectEventsPresenter(EventsPresenter_Factory.newInstance(getEventsApi()));
    }

    /**
     * Separate events path: EventsRepo works through the shared Retrofit, not the EventsApi above.
     */
    private EventsRepo getEventsRepo() {
      return injectEventsRepo(EventsRepo_Factory.newInstance());
    }

    private EventsViewModel getEventsViewModel() {
      return new EventsViewModel(getEventsRepo());
    }

    @Override
    public void inject(EventsFragment fragment) {
      injectEventsFragment(fragment);
    }

    /**
     * Finishes the presenter with a derived context and the shared helper.
     */
    private EventsPresenter injectEventsPresenter(EventsPresenter instance) {
      EventsPresenter_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      EventsPresenter_MembersInjector.injectSharedPrefsHelper(instance, DaggerApplicationComponent.this.sharedPrefsHelperProvider.get());
      return instance;
    }

    private EventsRepo injectEventsRepo(EventsRepo instance) {
      EventsRepo_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      EventsRepo_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * The base fragment's presenter is written first, then this fragment's view model and the
     * shared database.
     */
    private EventsFragment injectEventsFragment(EventsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getEventsPresenter());
      EventsFragment_MembersInjector.injectEventsViewModel(instance, getEventsViewModel());
      EventsFragment_MembersInjector.injectGroupDb(instance, DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Creates a new EventsModule for each subcomponent.
   */
  private final class EventsFragmentSubcomponentFactory implements EventsFragmentSubcomponent.Factory {
    @Override
    public EventsFragmentSubcomponent create(EventsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventsFragmentSubcomponentImpl(new EventsModule(), fragment);
    }
  }

  /**
   * Subcomponent for EventDetailActivity, wiring an events view model and the shared database.
   */
  private final class EventDetailActivitySubcomponentImpl implements EventDetailActivitySubcomponent {
    private EventDetailActivitySubcomponentImpl(EventDetailActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New EventsRepo per call; context and Retrofit are filled in by injectEventsRepo.
     */
    private EventsRepo getEventsRepo() {
      return injectEventsRepo(EventsRepo_Factory.newInstance());
    }

    private EventsViewModel getEventsViewModel() {
      return new EventsViewModel(getEventsRepo());
    }

    @Override
    public void inject(EventDetailActivity activity) {
      injectEventDetailActivity(activity);
    }

    private EventsRepo injectEventsRepo(EventsRepo instance) {
      EventsRepo_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      EventsRepo_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * The view model does not hold the database; the activity receives the GroupDB singleton as a
     * separate field.
     */
    private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      EventDetailActivity_MembersInjector.injectEventsViewModel(instance, getEventsViewModel());
      EventDetailActivity_MembersInjector.injectGroupDB(instance, DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Null activity rejected with NullPointerException.
   */
  private final class EventDetailActivitySubcomponentFactory implements EventDetailActivitySubcomponent.Factory {
    @Override
    public EventDetailActivitySubcomponent create(EventDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EventDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for EventCreateActivity; nothing is injected beyond the base fragment dispatcher.
   */
  private final class EventCreateActivitySubcomponentImpl implements EventCreateActivitySubcomponent {
    private EventCreateActivitySubcomponentImpl(EventCreateActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(EventCreateActivity activity) {
      injectEventCreateActivity(activity);
    }

    /**
     * Only the inherited field is written.
     */
    private EventCreateActivity injectEventCreateActivity(EventCreateActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class EventCreateActivitySubcomponentFactory implements EventCreateActivitySubcomponent.Factory {
    @Override
    public EventCreateActivitySubcomponent create(EventCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EventCreateActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for EditAttendance, wiring a single events view model.
   */
  private final class EditAttendanceSubcomponentImpl implements EditAttendanceSubcomponent {
    private EditAttendanceSubcomponentImpl(EditAttendance attendance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New repository per call, finished by injectEventsRepo.
     */
    private EventsRepo getEventsRepo() {
      return injectEventsRepo(EventsRepo_Factory.newInstance());
    }

    private EventsViewModel getEventsViewModel() {
      return new EventsViewModel(getEventsRepo());
    }

    @Override
    public void inject(EditAttendance attendance) {
      injectEditAttendance(attendance);
    }

    private EventsRepo injectEventsRepo(EventsRepo instance) {
      EventsRepo_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      EventsRepo_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * Dispatcher first, then the events view model.
     */
    private EditAttendance injectEditAttendance(EditAttendance instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      EditAttendance_MembersInjector.injectEventsViewModel(instance, getEventsViewModel());
      return instance;
    }
  }

  /**
   * Null check on the screen instance before a new subcomponent is built.
   */
  private final class EditAttendanceSubcomponentFactory implements EditAttendanceSubcomponent.Factory {
    @Override
    public EditAttendanceSubcomponent create(EditAttendance attendance) {
      Preconditions.checkNotNull(attendance);
      return new EditAttendanceSubcomponentImpl(attendance);
    }
  }

  /**
   * Subcomponent for DirectMessageSessionActivity, wiring a permission view model and a
   * message-list view model.
   */
  private final class DirectMessageSessionActivitySubcomponentImpl implements DirectMessageSessionActivitySubcomponent {
    private DirectMessageSessionActivitySubcomponentImpl(DirectMessageSessionActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Constructor-injected repository over the shared Retrofit.
     */
    private MessageListRepository getMessageListRepository() {
      return new MessageListRepository(DaggerApplicationComponent.this.providesRetrofitProvider.get());
    }

    private MessageListViewModel getMessageListViewModel() {
      return new MessageListViewModel(getMessageListRepository());
    }

    @Override
    public void inject(DirectMessageSessionActivity activity) {
      injectDirectMessageSessionActivity(activity);
    }

    /**
     * Permission view model first, then the message-list view model; they are independent.
     */
    private DirectMessageSessionActivity injectDirectMessageSessionActivity(DirectMessageSessionActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DirectMessageSessionActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      DirectMessageSessionActivity_MembersInjector.injectMessageListViewModel(instance, getMessageListViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class DirectMessageSessionActivitySubcomponentFactory implements DirectMessageSessionActivitySubcomponent.Factory {
    @Override
    public DirectMessageSessionActivitySubcomponent create(DirectMessageSessionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DirectMessageSessionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for DirectMessageFragment: permission, groups and message view models plus the
   * shared Retrofit written directly.
   */
  private final class DirectMessageFragmentSubcomponentImpl implements DirectMessageFragmentSubcomponent {
    private DirectMessageFragmentSubcomponentImpl(DirectMessageFragment fragment) {
    }

    /**
     * New GroupRepository per call over a derived context and the shared Retrofit and database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * Message repository created empty and given the shared Retrofit by injectMessageRepository.
     */
    private MessageRepository getMessageRepository() {
      return injectMessageRepository(MessageRepository_Factory.newInstance());
    }

    /**
     * New view model per call, chained to a new message repository.
     */
    private MessageViewModel getMessageViewModel() {
      return injectMessageViewModel(MessageViewModel_Factory.newInstance());
    }

    @Override
    public void inject(DirectMessageFragment fragment) {
      injectDirectMessageFragment(fragment);
    }

    private MessageRepository injectMessageRepository(MessageRepository instance) {
      MessageRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private MessageViewModel injectMessageViewModel(MessageViewModel instance) {
      MessageViewModel_MembersInjector.injectMessageRepository(instance, getMessageRepository());
      return instance;
    }

    /**
     * The fragment gets Retrofit both indirectly through its repositories and directly as its own
     * field; in each case it is the same root instance.
     */
    private DirectMessageFragment injectDirectMessageFragment(DirectMessageFragment instance) {
      DirectMessageFragment_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      DirectMessageFragment_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      DirectMessageFragment_MembersInjector.injectMessageModel(instance, getMessageViewModel());
      DirectMessageFragment_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }
  }

  /**
   * Null fragment rejected with NullPointerException.
   */
  private final class DirectMessageFragmentSubcomponentFactory implements DirectMessageFragmentSubcomponent.Factory {
    @Override
    public DirectMessageFragmentSubcomponent create(DirectMessageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DirectMessageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for DirectMessageActivity; a permission view model is the only addition to the
   * dispatcher.
   */
  private final class DirectMessageActivitySubcomponentImpl implements DirectMessageActivitySubcomponent {
    private DirectMessageActivitySubcomponentImpl(DirectMessageActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(DirectMessageActivity activity) {
      injectDirectMessageActivity(activity);
    }

    /**
     * No repository or network object is created during this injection.
     */
    private DirectMessageActivity injectDirectMessageActivity(DirectMessageActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DirectMessageActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class DirectMessageActivitySubcomponentFactory implements DirectMessageActivitySubcomponent.Factory {
    @Override
    public DirectMessageActivitySubcomponent create(DirectMessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DirectMessageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for DeleteAccountActivity, wiring a groups view model over the shared Retrofit
   * and database.
   */
  private final class DeleteAccountActivitySubcomponentImpl implements DeleteAccountActivitySubcomponent {
    private DeleteAccountActivitySubcomponentImpl(DeleteAccountActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New repository per call from a derived context and the shared singletons.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(DeleteAccountActivity activity) {
      injectDeleteAccountActivity(activity);
    }

    /**
     * Dispatcher, then the groups view model.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DeleteAccountActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      return instance;
    }
  }

  /**
   * Null activity rejected before building.
   */
  private final class DeleteAccountActivitySubcomponentFactory implements DeleteAccountActivitySubcomponent.Factory {
    @Override
    public DeleteAccountActivitySubcomponent create(DeleteAccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeleteAccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for CropActivity; adds only a directly constructed permission view model.
   */
  private final class CropActivitySubcomponentImpl implements CropActivitySubcomponent {
    private CropActivitySubcomponentImpl(CropActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(CropActivity activity) {
      injectCropActivity(activity);
    }

    /**
     * This injection reads nothing from the root except the class map used for the fragment
     * dispatcher.
     */
    private CropActivity injectCropActivity(CropActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      CropActivity_MembersInjector.injectPermissionViewModel(instance, new RequestPermissionViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class CropActivitySubcomponentFactory implements CropActivitySubcomponent.Factory {
    @Override
    public CropActivitySubcomponent create(CropActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CropActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for CreateDuplicateGroup, wiring a groups view model.
   */
  private final class CreateDuplicateGroupSubcomponentImpl implements CreateDuplicateGroupSubcomponent {
    private CreateDuplicateGroupSubcomponentImpl(CreateDuplicateGroup group) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New GroupRepository per call over a derived context and the shared Retrofit and database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(CreateDuplicateGroup group) {
      injectCreateDuplicateGroup(group);
    }

    /**
     * Dispatcher first, then the groups view model.
     */
    private CreateDuplicateGroup injectCreateDuplicateGroup(CreateDuplicateGroup instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      CreateDuplicateGroup_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      return instance;
    }
  }

  /**
   * Null screen rejected with NullPointerException before a new subcomponent is made.
   */
  private final class CreateDuplicateGroupSubcomponentFactory implements CreateDuplicateGroupSubcomponent.Factory {
    @Override
    public CreateDuplicateGroupSubcomponent create(CreateDuplicateGroup group) {
      Preconditions.checkNotNull(group);
      return new CreateDuplicateGroupSubcomponentImpl(group);
    }
  }

  /**
   * Static because it runs before any root instance exists; it collects the one required input and
   * then calls the private constructor.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Stays null until application(...) is called; build() checks it.
     */
    private ApplicationController application;

    @Override
    public ApplicationComponent.Builder application(ApplicationController applicationBuilderParam) {
      // Null is rejected right here with NullPointerException, so a stored value is never null.
      this.application = Preconditions.checkNotNull(applicationBuilderParam);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationController when application(...) was never
      // called.
      Preconditions.checkBuilderRequirement(application, ApplicationController.class);
      // The four modules are created with no-argument constructors, one of each per root, and the
      // application completes the constructor's arguments.
      return new DaggerApplicationComponent(new ApplicationModule(), new NetworkModule(), new HttpModule(), new DatabaseModule(), application);
    }
  }

  /**
   * Subcomponent for BlockedMemberActivity, wiring a member-list view model backed by Retrofit and
   * the database.
   */
  private final class BlockedMemberActivitySubcomponentImpl implements BlockedMemberActivitySubcomponent {
    private BlockedMemberActivitySubcomponentImpl(BlockedMemberActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New repository per call over the shared Retrofit and database.
     */
    private MemberListRepository getMemberListRepository() {
      return new MemberListRepository(DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * The view model gets the repository and the same database instance again.
     */
    private MemberListViewModel getMemberListViewModel() {
      return new MemberListViewModel(getMemberListRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(BlockedMemberActivity activity) {
      injectBlockedMemberActivity(activity);
    }

    /**
     * Dispatcher first, then the member-list view model.
     */
    private BlockedMemberActivity injectBlockedMemberActivity(BlockedMemberActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BlockedMemberActivity_MembersInjector.injectMemberListViewModel(instance, getMemberListViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class BlockedMemberActivitySubcomponentFactory implements BlockedMemberActivitySubcomponent.Factory {
    @Override
    public BlockedMemberActivitySubcomponent create(BlockedMemberActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BlockedMemberActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AttendeesFragment, wiring one attendees view model.
   */
  private final class AttendeesFragmentSubcomponentImpl implements AttendeesFragmentSubcomponent {
    private AttendeesFragmentSubcomponentImpl(AttendeesFragment fragment) {
    }

    /**
     * Repository created empty and given the shared Retrofit by injectAttendeesRepository.
     */
    private AttendeesRepository getAttendeesRepository() {
      return injectAttendeesRepository(AttendeesRepository_Factory.newInstance());
    }

    /**
     * New view model per call, chained to a new repository.
     */
    private AttendeesViewModel getAttendeesViewModel() {
      return injectAttendeesViewModel(AttendeesViewModel_Factory.newInstance());
    }

    @Override
    public void inject(AttendeesFragment fragment) {
      injectAttendeesFragment(fragment);
    }

    private AttendeesRepository injectAttendeesRepository(AttendeesRepository instance) {
      AttendeesRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private AttendeesViewModel injectAttendeesViewModel(AttendeesViewModel instance) {
      AttendeesViewModel_MembersInjector.injectAttendeesRepository(instance, getAttendeesRepository());
      return instance;
    }

    /**
     * The fragment's only injected field is its attendees view model.
     */
    private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
      AttendeesFragment_MembersInjector.injectAttendeesViewModel(instance, getAttendeesViewModel());
      return instance;
    }
  }

  /**
   * Null fragment rejected with NullPointerException.
   */
  private final class AttendeesFragmentSubcomponentFactory implements AttendeesFragmentSubcomponent.Factory {
    @Override
    public AttendeesFragmentSubcomponent create(AttendeesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AttendeesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for AttendeesDetailActivity, wiring a groups view model.
   */
  private final class AttendeesDetailActivitySubcomponentImpl implements AttendeesDetailActivitySubcomponent {
    private AttendeesDetailActivitySubcomponentImpl(AttendeesDetailActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New repository per call from a derived context and the shared Retrofit and database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(AttendeesDetailActivity activity) {
      injectAttendeesDetailActivity(activity);
    }

    /**
     * The groups view model goes into a field injected as the group view model.
     */
    private AttendeesDetailActivity injectAttendeesDetailActivity(AttendeesDetailActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AttendeesDetailActivity_MembersInjector.injectGroupViewModel(instance, getGroupsViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class AttendeesDetailActivitySubcomponentFactory implements AttendeesDetailActivitySubcomponent.Factory {
    @Override
    public AttendeesDetailActivitySubcomponent create(AttendeesDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttendeesDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AttendeesActivity; nothing is injected beyond the base fragment dispatcher.
   */
  private final class AttendeesActivitySubcomponentImpl implements AttendeesActivitySubcomponent {
    private AttendeesActivitySubcomponentImpl(AttendeesActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(AttendeesActivity activity) {
      injectAttendeesActivity(activity);
    }

    /**
     * Only the inherited field is written.
     */
    private AttendeesActivity injectAttendeesActivity(AttendeesActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Null activity rejected before building.
   */
  private final class AttendeesActivitySubcomponentFactory implements AttendeesActivitySubcomponent.Factory {
    @Override
    public AttendeesActivitySubcomponent create(AttendeesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttendeesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ArchiveSettingsActivity, wiring a groups view model.
   */
  private final class ArchiveSettingsActivitySubcomponentImpl implements ArchiveSettingsActivitySubcomponent {
    private ArchiveSettingsActivitySubcomponentImpl(ArchiveSettingsActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New repository per call from a derived context and the shared singletons.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    @Override
    public void inject(ArchiveSettingsActivity activity) {
      injectArchiveSettingsActivity(activity);
    }

    /**
     * Dispatcher, then the groups view model.
     */
    private ArchiveSettingsActivity injectArchiveSettingsActivity(ArchiveSettingsActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ArchiveSettingsActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class ArchiveSettingsActivitySubcomponentFactory implements ArchiveSettingsActivitySubcomponent.Factory {
    @Override
    public ArchiveSettingsActivitySubcomponent create(ArchiveSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ArchiveSettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AddAttendeesActivity, combining attendees, groups and events view models,
   * each with its own new repository.
   */
  private final class AddAttendeesActivitySubcomponentImpl implements AddAttendeesActivitySubcomponent {
    private AddAttendeesActivitySubcomponentImpl(AddAttendeesActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Repository created empty and then given the shared Retrofit.
     */
    private AttendeesRepository getAttendeesRepository() {
      return injectAttendeesRepository(AttendeesRepository_Factory.newInstance());
    }

    /**
     * New view model chained to a new attendees repository.
     */
    private AttendeesViewModel getAttendeesViewModel() {
      return injectAttendeesViewModel(AttendeesViewModel_Factory.newInstance());
    }

    /**
     * New GroupRepository over a derived context and the shared Retrofit and database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * New EventsRepo, finished with context and Retrofit by injectEventsRepo.
     */
    private EventsRepo getEventsRepo() {
      return injectEventsRepo(EventsRepo_Factory.newInstance());
    }

    private EventsViewModel getEventsViewModel() {
      return new EventsViewModel(getEventsRepo());
    }

    @Override
    public void inject(AddAttendeesActivity activity) {
      injectAddAttendeesActivity(activity);
    }

    private AttendeesRepository injectAttendeesRepository(AttendeesRepository instance) {
      AttendeesRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private AttendeesViewModel injectAttendeesViewModel(AttendeesViewModel instance) {
      AttendeesViewModel_MembersInjector.injectAttendeesRepository(instance, getAttendeesRepository());
      return instance;
    }

    private EventsRepo injectEventsRepo(EventsRepo instance) {
      EventsRepo_MembersInjector.injectContext(instance, DaggerApplicationComponent.this.getContext());
      EventsRepo_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * The three view models are independent; they share only the root's Retrofit, and the groups
     * chain alone also reads the database.
     */
    private AddAttendeesActivity injectAddAttendeesActivity(AddAttendeesActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AddAttendeesActivity_MembersInjector.injectAttendanceViewModel(instance, getAttendeesViewModel());
      AddAttendeesActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      AddAttendeesActivity_MembersInjector.injectEventsViewModel(instance, getEventsViewModel());
      return instance;
    }
  }

  /**
   * Null activity rejected with NullPointerException.
   */
  private final class AddAttendeesActivitySubcomponentFactory implements AddAttendeesActivitySubcomponent.Factory {
    @Override
    public AddAttendeesActivitySubcomponent create(AddAttendeesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddAttendeesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AdFreePurchaseActivity; it fills the same three subscription-base fields as
   * the group list screen, and nothing specific to this screen.
   */
  private final class AdFreePurchaseActivitySubcomponentImpl implements AdFreePurchaseActivitySubcomponent {
    private AdFreePurchaseActivitySubcomponentImpl(AdFreePurchaseActivity activity) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New SubscriptionViewModel over the shared BillingRepository; called once per injection here.
     */
    private SubscriptionViewModel getSubscriptionViewModel() {
      return new SubscriptionViewModel(DaggerApplicationComponent.this.billingRepositoryProvider.get());
    }

    /**
     * New GroupRepository over a derived context and the shared Retrofit and database.
     */
    private GroupRepository getGroupRepository() {
      return new GroupRepository(DaggerApplicationComponent.this.getContext(), DaggerApplicationComponent.this.providesRetrofitProvider.get(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    private GroupsViewModel getGroupsViewModel() {
      return new GroupsViewModel(getGroupRepository(), DaggerApplicationComponent.this.providesRoomDatabaseProvider.get());
    }

    /**
     * Repository created empty and given the shared Retrofit.
     */
    private AdFreeRepository getAdFreeRepository() {
      return injectAdFreeRepository(AdFreeRepository_Factory.newInstance());
    }

    /**
     * New view model chained to a new ad-free repository.
     */
    private AdFreeViewModel getAdFreeViewModel() {
      return injectAdFreeViewModel(AdFreeViewModel_Factory.newInstance());
    }

    @Override
    public void inject(AdFreePurchaseActivity activity) {
      injectAdFreePurchaseActivity(activity);
    }

    private AdFreeRepository injectAdFreeRepository(AdFreeRepository instance) {
      AdFreeRepository_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    private AdFreeViewModel injectAdFreeViewModel(AdFreeViewModel instance) {
      AdFreeViewModel_MembersInjector.injectAdFreeRepository(instance, getAdFreeRepository());
      return instance;
    }

    /**
     * Dispatcher first, then the subscription, groups and ad-free view models inherited from the
     * subscription base class.
     */
    private AdFreePurchaseActivity injectAdFreePurchaseActivity(AdFreePurchaseActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseSubscriptionActivity_MembersInjector.injectSubscriptionViewModel(instance, getSubscriptionViewModel());
      BaseSubscriptionActivity_MembersInjector.injectGroupsViewModel(instance, getGroupsViewModel());
      BaseSubscriptionActivity_MembersInjector.injectAdFreeViewModel(instance, getAdFreeViewModel());
      return instance;
    }
  }

  /**
   * One subcomponent per activity instance.
   */
  private final class AdFreePurchaseActivitySubcomponentFactory implements AdFreePurchaseActivitySubcomponent.Factory {
    @Override
    public AdFreePurchaseActivitySubcomponent create(AdFreePurchaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdFreePurchaseActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ActivationCodeActivity, holding its own FcmModule to build the FCM API.
   */
  private final class ActivationCodeActivitySubcomponentImpl implements ActivationCodeActivitySubcomponent {
    private final FcmModule fcmModule;

    private ActivationCodeActivitySubcomponentImpl(FcmModule fcmModuleParam, ActivationCodeActivity activity) {
      this.fcmModule = fcmModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New FcmApi per call from this subcomponent's module, the shared client and a derived
     * context.
     */
    private FcmApi getFcmApi() {
      return FcmModule_ProvidesFcmApiFactory.providesFcmApi(fcmModule, DaggerApplicationComponent.this.providesOkHttpClientProvider.get(), DaggerApplicationComponent.this.getContext());
    }

    /**
     * Presenter wrapping a new FcmApi, constructor injection only.
     */
    private FcmPresenter getFcmPresenter() {
      return FcmPresenter_Factory.newInstance(getFcmApi());
    }

    @Override
    public void inject(ActivationCodeActivity activity) {
      injectActivationCodeActivity(activity);
    }

    /**
     * Dispatcher first, then the FCM presenter.
     */
    private ActivationCodeActivity injectActivationCodeActivity(ActivationCodeActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ActivationCodeActivity_MembersInjector.injectFcmPresenter(instance, getFcmPresenter());
      return instance;
    }
  }

  /**
   * Supplies a new FcmModule per create.
   */
  private final class ActivationCodeActivitySubcomponentFactory implements ActivationCodeActivitySubcomponent.Factory {
    @Override
    public ActivationCodeActivitySubcomponent create(ActivationCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ActivationCodeActivitySubcomponentImpl(new FcmModule(), activity);
    }
  }

  /**
   * Subcomponent for ActivateNonSmartPhoneUser, wiring a users view model that receives Retrofit
   * itself rather than a repository.
   */
  private final class ActivateNonSmartPhoneUserSubcomponentImpl implements ActivateNonSmartPhoneUserSubcomponent {
    private ActivateNonSmartPhoneUserSubcomponentImpl(ActivateNonSmartPhoneUser user) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * View model created through its no-argument factory, then member-injected by
     * injectUsersViewModel.
     */
    private UsersViewModel getUsersViewModel() {
      return injectUsersViewModel(UsersViewModel_Factory.newInstance());
    }

    @Override
    public void inject(ActivateNonSmartPhoneUser user) {
      injectActivateNonSmartPhoneUser(user);
    }

    /**
     * Writes the shared Retrofit straight into the view model; no repository layer sits between
     * them.
     */
    private UsersViewModel injectUsersViewModel(UsersViewModel instance) {
      UsersViewModel_MembersInjector.injectRetrofit(instance, DaggerApplicationComponent.this.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * Dispatcher first, then the users view model.
     */
    private ActivateNonSmartPhoneUser injectActivateNonSmartPhoneUser(ActivateNonSmartPhoneUser instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ActivateNonSmartPhoneUser_MembersInjector.injectUsersViewModel(instance, getUsersViewModel());
      return instance;
    }
  }

  /**
   * Null screen rejected with NullPointerException before a new subcomponent is built.
   */
  private final class ActivateNonSmartPhoneUserSubcomponentFactory implements ActivateNonSmartPhoneUserSubcomponent.Factory {
    @Override
    public ActivateNonSmartPhoneUserSubcomponent create(ActivateNonSmartPhoneUser user) {
      Preconditions.checkNotNull(user);
      return new ActivateNonSmartPhoneUserSubcomponentImpl(user);
    }
  }
}
