/*
 * Wires the application's dependency graph and each of its nested scopes: activity-retained,
 * activity, fragment, view, view-with-fragment, view model and service. The Builder collects
 * module instances and creates a default for each optional one that was not set, then produces
 * SingletonCImpl. SingletonCImpl holds one cached provider per shared object, such as the image
 * loader, HTTP stack, database, preferences, APIs and billing repository. Each child scope is
 * created by a builder that carries references to its parent implementations, so lower scopes read
 * those shared objects through singletonCImpl. Calls must follow the scope chain: build the
 * singleton, then retainedComponentBuilder, then activityComponentBuilder, then fragment or view
 * builders.
 */
package com.zalledor.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import coil3.ImageLoader;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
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
import com.mirivex.groupchat.dagger.modules.SplashModule;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule_ProvideSharedPrefsFactory;
import com.mirivex.groupchat.dagger.modules.base.CoilModule_ProvideImageLoaderFactory;
import com.mirivex.groupchat.dagger.modules.base.DatabaseModule;
import com.mirivex.groupchat.dagger.modules.base.DatabaseModule_ProvidesRoomDatabaseFactory;
import com.mirivex.groupchat.dagger.modules.base.HttpModule;
import com.mirivex.groupchat.dagger.modules.base.HttpModule_ProvideLoggingInterceptorFactory;
import com.mirivex.groupchat.dagger.modules.base.HttpModule_ProvideNetworkInterceptorFactory;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule_ProvideGsonFactory;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule_ProvidesOkHttpClientFactory;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule_ProvidesRetrofitFactory;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvp.presenter.EventsPresenter;
import com.mirivex.groupchat.mvp.presenter.EventsPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter_MembersInjector;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter_Factory;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter_MembersInjector;
import com.mirivex.groupchat.mvvm.repository.AdFreeRepository;
import com.mirivex.groupchat.mvvm.repository.ArchivedListRepository;
import com.mirivex.groupchat.mvvm.repository.AttendeesRepository;
import com.mirivex.groupchat.mvvm.repository.BillingRepository;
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
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_MembersInjector;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_Factory;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_MembersInjector;
import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity;
import com.mirivex.groupchat.ui.activities.SplashActivity;
import com.mirivex.groupchat.ui.activities.SplashActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.TabActivity;
import com.mirivex.groupchat.ui.activities.event.EventCreateActivity;
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity;
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.LocationActivity;
import com.mirivex.groupchat.ui.activities.event.LocationActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesDetailActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.EditAttendance;
import com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.AttendeesFragment;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.ResponseTabFragment;
import com.mirivex.groupchat.ui.activities.group.ArchiveSettingsActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.group.SearchGroupActivity;
import com.mirivex.groupchat.ui.activities.group.SearchGroupActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.group.SelectGroupActivity;
import com.mirivex.groupchat.ui.activities.group.SelectGroupActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.group_duplicate.CreateDuplicateGroup;
import com.mirivex.groupchat.ui.activities.group_duplicate.InviteMemberActivity;
import com.mirivex.groupchat.ui.activities.member.BlockedMemberActivity;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity;
import com.mirivex.groupchat.ui.activities.member.MemberSelectionActivity;
import com.mirivex.groupchat.ui.activities.member.MemberSelectionActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.member.MemberUpdateActivity;
import com.mirivex.groupchat.ui.activities.member.MemberUpdateActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.member.SelectMemberActivity;
import com.mirivex.groupchat.ui.activities.member.SelectMemberActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity;
import com.mirivex.groupchat.ui.activities.message.DirectMessageSessionActivity;
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.message.PostMessageActivity;
import com.mirivex.groupchat.ui.activities.message.PostMessageActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.message.ViewQuestionResultsActivity;
import com.mirivex.groupchat.ui.activities.message.ViewQuestionResultsActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.CropActivity;
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity;
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.PhotoGridActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment;
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesRepository;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel_HiltModules;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity;
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity;
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.setting.GroupSettingsActivity;
import com.mirivex.groupchat.ui.activities.setting.GroupSettingsActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.ActivateNonSmartPhoneUser;
import com.mirivex.groupchat.ui.activities.user.ActivationCodeActivity;
import com.mirivex.groupchat.ui.activities.user.ActivationCodeActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.DeleteAccountActivity;
import com.mirivex.groupchat.ui.activities.user.GroupEmailLoginActivity;
import com.mirivex.groupchat.ui.activities.user.GroupEmailLoginActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity;
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.UpdatePasswordActivity;
import com.mirivex.groupchat.ui.activities.user.UpdatePasswordActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.user.VerifyCodeActivity;
import com.mirivex.groupchat.ui.activities.user.VerifyCodeActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity;
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment;
import com.mirivex.groupchat.ui.fragments.EventsFragment;
import com.mirivex.groupchat.ui.fragments.EventsFragment_MembersInjector;
import com.mirivex.groupchat.ui.fragments.MembersFragment;
import com.mirivex.groupchat.ui.fragments.MessageFragment;
import com.mirivex.groupchat.ui.fragments.MessageFragment_MembersInjector;
import com.mirivex.groupchat.ui.fragments.PhotosFragment;
import com.mirivex.groupchat.ui.fragments.base.BaseFragment_MembersInjector;
import com.mirivex.groupchat.utilities.AppUtils;
import com.zalledor.app.ApplicationController_HiltComponents.ActivityC;
import com.zalledor.app.ApplicationController_HiltComponents.ActivityRetainedC;
import com.zalledor.app.ApplicationController_HiltComponents.FragmentC;
import com.zalledor.app.ApplicationController_HiltComponents.ServiceC;
import com.zalledor.app.ApplicationController_HiltComponents.SingletonC;
import com.zalledor.app.ApplicationController_HiltComponents.ViewC;
import com.zalledor.app.ApplicationController_HiltComponents.ViewModelC;
import com.zalledor.app.ApplicationController_HiltComponents.ViewWithFragmentC;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Top-level holder whose only public entry is the static builder(); the private constructor means
 * no instance of this outer class is ever created, and every component implementation is a nested
 * class below.
 */
public final class DaggerApplicationController_HiltComponents_SingletonC {
  private DaggerApplicationController_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder, and each Builder's build() creates a separate SingletonCImpl
   * with its own cached providers, so two graphs built this way never share their image loader,
   * database or HTTP client instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the graph exists; only the application context module is
   * mandatory, and every other module is filled with a fresh default instance inside build() when
   * left unset.
   */
  public static final class Builder {
    /**
     * Required: build() calls checkBuilderRequirement on this field and throws if it is still
     * null, because nearly every singleton binding reads the context or application through this
     * module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional like the module fields after it; a null here is replaced by new HttpModule() in
     * build(), so a setter is only needed to supply a customised module instance.
     */
    private HttpModule httpModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private ApplicationModule applicationModule;

    private SearchModule searchModule;

    private FcmModule fcmModule;

    private EventsModule eventsModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on a null argument, so passing null cannot be used to mean "use
     * the default"; to get the default module, simply do not call the setter.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same null rule as the other setters: the argument is rejected if null, and the builder
     * itself is returned so calls can be chained before build().
     */
    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder fcmModule(FcmModule fcmModule) {
      this.fcmModule = Preconditions.checkNotNull(fcmModule);
      return this;
    }

    public Builder eventsModule(EventsModule eventsModule) {
      this.eventsModule = Preconditions.checkNotNull(eventsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder splashModule(SplashModule splashModule) {
      // The argument is still null-checked before being dropped, so calling this with null throws
      // even though no reference to the module is kept.
      Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * Validates the one required module, fills in defaults for the rest, then hands all eight
     * modules to SingletonCImpl; SplashModule is not among them because its setter never stores
     * it.
     */
    public SingletonC build() {
      // Throws if applicationContextModule was never set; this check comes first, so a missing
      // context stops the build before any default module object is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each null check below writes the default back into the builder field, so a second build()
      // on the same Builder reuses these same module instances for a new SingletonCImpl.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (fcmModule == null) {
        this.fcmModule = new FcmModule();
      }
      if (eventsModule == null) {
        this.eventsModule = new EventsModule();
      }
      // Argument order here must match the SingletonCImpl constructor parameters; the modules are
      // passed as plain references and are not copied in this code.
      return new SingletonCImpl(applicationContextModule, httpModule, networkModule, databaseModule, applicationModule, searchModule, fcmModule, eventsModule);
    }
  }

  /**
   * Application-scope implementation: stores the eight modules and one cached provider per shared
   * binding, and serves as the parent that every child component reads shared objects from.
   */
  private static final class SingletonCImpl extends SingletonC {
    /**
     * Kept so context-dependent bindings can call
     * ApplicationContextModule_ProvideContextFactory.provideContext or
     * ProvideApplicationFactory.provideApplication each time they build, and so child components
     * can reach the context too.
     */
    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    private final HttpModule httpModule;

    private final DatabaseModule databaseModule;

    private final ApplicationModule applicationModule;

    private final SearchModule searchModule;

    private final FcmModule fcmModule;

    private final EventsModule eventsModule;

    /**
     * Self reference handed to each SwitchingProvider so that provider's get() can reach sibling
     * providers and module fields at build time, not at construction time.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every Provider field below is assigned exactly once in initialize() and is package-private
     * so nested component classes can call get() on it directly.
     */
    Provider<ImageLoader> provideImageLoaderProvider;

    Provider<AppUtils> appUtilsProvider;

    Provider<Interceptor> provideNetworkInterceptorProvider;

    Provider<Interceptor> provideLoggingInterceptorProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<Gson> provideGsonProvider;

    Provider<Retrofit> providesRetrofitProvider;

    Provider<GroupDB> providesRoomDatabaseProvider;

    Provider<SharedPreferences> provideSharedPrefsProvider;

    /**
     * Depends on provideSharedPrefsProvider: the first get() here also triggers creation of the
     * SharedPreferences through provider id 9.
     */
    Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

    /**
     * Despite the generic field name, this provider yields the SearchApi binding (switch id 10);
     * the activity scope exposes a separate loginApi() method for LoginApi.
     */
    Provider<SearchApi> providesNetworkApiProvider;

    Provider<EventsApi> providesEventsApiProvider;

    /**
     * Cached at singleton level, so every SubscriptionViewModel created by any view model
     * component receives the very same BillingRepository instance.
     */
    Provider<BillingRepository> billingRepositoryProvider;

    /**
     * Module fields must be assigned before initialize() for no strict reason at construction,
     * since initialize only creates provider objects; the final fields simply have to be set in
     * the constructor.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        HttpModule httpModuleParam, NetworkModule networkModuleParam,
        DatabaseModule databaseModuleParam, ApplicationModule applicationModuleParam,
        SearchModule searchModuleParam, FcmModule fcmModuleParam, EventsModule eventsModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      this.httpModule = httpModuleParam;
      this.databaseModule = databaseModuleParam;
      this.applicationModule = applicationModuleParam;
      this.searchModule = searchModuleParam;
      this.fcmModule = fcmModuleParam;
      this.eventsModule = eventsModuleParam;
      // Called last so all module fields are already set; initialize only builds provider
      // wrappers, so no module method runs during construction.
      initialize(applicationContextModuleParam, httpModuleParam, networkModuleParam, databaseModuleParam, applicationModuleParam, searchModuleParam, fcmModuleParam, eventsModuleParam);

    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck.provider, which caches the first result so every
     * later get() returns that same object for this graph's lifetime; no binding is created here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final HttpModule httpModuleParam, final NetworkModule networkModuleParam,
        final DatabaseModule databaseModuleParam, final ApplicationModule applicationModuleParam,
        final SearchModule searchModuleParam, final FcmModule fcmModuleParam,
        final EventsModule eventsModuleParam) {
      // Ids are not assigned in field order: OkHttpClient is id 2 but created after ids 4 and 5;
      // that is fine because dependencies are resolved inside get(), not during this assignment
      // sequence.
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 0));
      this.appUtilsProvider = DoubleCheck.provider(new SwitchingProvider<AppUtils>(singletonCImpl, 3));
      this.provideNetworkInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 4));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 5));
      // Example chain: the first providesRetrofitProvider.get() runs case 1, which calls this
      // provider's get() (case 2), which in turn creates AppUtils (3) and both interceptors (4, 5)
      // before building the client.
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 6));
      // Retrofit is built lazily on first use from the cached OkHttpClient and Gson, so every
      // repository and presenter that gets Retrofit shares one client and one Gson.
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.providesRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<GroupDB>(singletonCImpl, 7));
      // SharedPreferences (id 9) is assigned before its helper (id 8); creation order still
      // follows get() calls, where id 8 asks id 9 for its preferences.
      this.provideSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 9));
      this.sharedPrefsHelperProvider = DoubleCheck.provider(new SwitchingProvider<SharedPrefsHelper>(singletonCImpl, 8));
      this.providesNetworkApiProvider = DoubleCheck.provider(new SwitchingProvider<SearchApi>(singletonCImpl, 10));
      this.providesEventsApiProvider = DoubleCheck.provider(new SwitchingProvider<EventsApi>(singletonCImpl, 11));
      this.billingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BillingRepository>(singletonCImpl, 12));
    }

    /**
     * Entry point used for the application object; it delegates to the private helper that
     * performs the actual field assignment.
     */
    @Override
    public void injectApplicationController(ApplicationController applicationController) {
      injectApplicationController2(applicationController);
    }

    /**
     * Not cached: every call builds a new FcmApi through the module, though it reuses the single
     * cached OkHttpClient and the application context, so each fcmPresenter() gets its own API
     * object.
     */
    FcmApi fcmApi() {
      return FcmModule_ProvidesFcmApiFactory.providesFcmApi(fcmModule, providesOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Returns an empty immutable set, so this graph contributes no values to this Boolean set
     * binding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder tied to this singleton; the caller must supply a
     * SavedStateHandleHolder before build(), which then creates one retained component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new service builder; a Service must be given before build(), otherwise
     * build() throws.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets only the image loader field; because it comes from the cached provider, the application
     * holds the same ImageLoader instance that activities and fragments receive.
     */
    private ApplicationController injectApplicationController2(
        ApplicationController instance) {
      ApplicationController_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }

    /**
     * One class serves all thirteen singleton bindings; the id chooses which binding get() builds,
     * and it caches nothing itself, relying on the DoubleCheck wrapper added in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed per instance; must be one of the cases 0 to 12 in get(), since any other value
       * reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case builds a fresh object from module methods and other providers; calling get()
        // on an unwrapped instance would create a new object every time.
        switch (id) {
          case 0: // coil3.ImageLoader 
          // Built from the application context only, so the loader does not hold onto any
          // activity.
          return (T) CoilModule_ProvideImageLoaderFactory.provideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // retrofit2.Retrofit 
          // Requests both OkHttpClient and Gson through their cached providers, so creating
          // Retrofit first also creates those two if they do not exist yet, and later requests
          // reuse them.
          return (T) NetworkModule_ProvidesRetrofitFactory.providesRetrofit(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // AppUtils is passed here and also into the logging interceptor (case 5); both reads go
          // through the same cached provider, so the client and the interceptor share one
          // AppUtils.
          return (T) NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appUtilsProvider.get(), singletonCImpl.provideNetworkInterceptorProvider.get(), singletonCImpl.provideLoggingInterceptorProvider.get());

          case 3: // com.mirivex.groupchat.utilities.AppUtils 
          // Constructor injection: AppUtils is built directly with the application context,
          // without a module method.
          return (T) new AppUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // okhttp3.Interceptor 
          // Takes only the module, so this interceptor does not depend on other bindings; it is
          // one of two Interceptor bindings, told apart only by provider field and id.
          return (T) HttpModule_ProvideNetworkInterceptorFactory.provideNetworkInterceptor(singletonCImpl.httpModule);

          case 5: // okhttp3.Interceptor 
          // Needs AppUtils; if the interceptor is created before the client, this call is what
          // first constructs the shared AppUtils.
          return (T) HttpModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(singletonCImpl.httpModule, singletonCImpl.appUtilsProvider.get());

          case 6: // com.google.gson.Gson 
          // Gson comes from the network module with no other dependencies and is cached so
          // Retrofit reuses a single instance.
          return (T) NetworkModule_ProvideGsonFactory.provideGson(singletonCImpl.networkModule);

          case 7: // com.mirivex.groupchat.mvp.database.GroupDB 
          // Uses the Application object rather than a plain Context, so the database is tied to
          // the application lifetime and built only once per graph through its cache.
          return (T) DatabaseModule_ProvidesRoomDatabaseFactory.providesRoomDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 8: // com.mirivex.groupchat.mvp.SharedPrefsHelper 
          // Asks provider id 9 for SharedPreferences, so creating the helper also creates the
          // preferences on first use.
          return (T) new SharedPrefsHelper(singletonCImpl.provideSharedPrefsProvider.get());

          case 9: // android.content.SharedPreferences 
          // Preferences come from the application module using the application context.
          return (T) ApplicationModule_ProvideSharedPrefsFactory.provideSharedPrefs(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.mirivex.groupchat.api.SearchApi 
          // Built from the shared OkHttpClient plus context; the result is cached, so
          // LocationActivity instances all receive one SearchApi.
          return (T) SearchModule_ProvidesNetworkApiFactory.providesNetworkApi(singletonCImpl.searchModule, singletonCImpl.providesOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.mirivex.groupchat.api.EventsApi 
          // Same shape as the search API: shared client, application context, then cached for the
          // events presenter used by EventsFragment.
          return (T) EventsModule_ProvidesEventsApiFactory.providesEventsApi(singletonCImpl.eventsModule, singletonCImpl.providesOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.mirivex.groupchat.mvvm.repository.BillingRepository 
          // Built with the application context only; cached so all subscription view models share
          // its state.
          return (T) new BillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only if a SwitchingProvider was created with an id outside 0 to 12; the
          // AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds one retained component per use; it needs a SavedStateHandleHolder and keeps a reference
   * to the singleton so child scopes can reach shared bindings.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolderParam) {
      // Null is rejected immediately; the holder is stored only until build() passes it to the
      // component constructor.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public ActivityRetainedC build() {
      // Throws if savedStateHandleHolder was never set, so build() cannot proceed without it.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for a service component; requires the Service instance before build().
   */
  private static final class ServiceCBuilder implements ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public ServiceC build() {
      // Throws when no service was supplied; the created ServiceCImpl keeps only the singleton
      // reference.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Carries all four ancestor implementations so a view nested in a fragment can reach singleton,
   * retained, activity and fragment scopes.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ViewWithFragmentC build() {
      // Throws if view() was never called; the view itself is handed to the constructor, which
      // does not keep it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Like the fragment-hosted variant but without a fragment, for views attached directly to an
   * activity.
   */
  private static final class ViewCBuilder implements ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one view model component per view model creation; both a SavedStateHandle and a
   * ViewModelLifecycle are mandatory.
   */
  private static final class ViewModelCBuilder implements ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      // Both requirements are checked in turn, so build() throws on whichever of the two is
      // missing first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The activity-retained implementation is passed on, so view models are tied to the retained
      // scope rather than to a single activity instance.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a per-activity component; it needs the Activity before build().
   */
  private static final class ActivityCBuilder implements ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new LoginModule is made here for every activity component, so each activity's loginApi()
      // uses its own module instance.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new LoginModule(), activity);
    }
  }

  /**
   * Builder for a per-fragment component, holding the activity scope the fragment lives in.
   */
  private static final class FragmentCBuilder implements FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public FragmentC build() {
      // Throws if fragment() was not called; the Fragment is then given to the constructor, which
      // does not store it.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component for views inside fragments; it defines no injection methods, so it only links the
   * view to its ancestor scopes.
   */
  private static final class ViewWithFragmentCImpl extends ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      // The view argument is accepted but not stored; only the ancestor references remain in the
      // component.
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-scope implementation: injection methods set fields from singleton providers or build
   * presenters using the hosting activity.
   */
  private static final class FragmentCImpl extends FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the private helper, which sets the shared image loader on the fragment.
     */
    @Override
    public void injectFilesTabFragment(FilesTabFragment filesTabFragment) {
      injectFilesTabFragment2(filesTabFragment);
    }

    /**
     * No field is set for this fragment type; the method still exists so every listed fragment has
     * an entry point.
     */
    @Override
    public void injectPhotosFragment(PhotosFragment photosFragment) {
    }

    @Override
    public void injectPhotosTabFragment(PhotosTabFragment photosTabFragment) {
    }

    /**
     * Delegates to the helper that sets both a new presenter and the shared database.
     */
    @Override
    public void injectEventsFragment(EventsFragment eventsFragment) {
      injectEventsFragment2(eventsFragment);
    }

    /**
     * Performs no injection for this fragment.
     */
    @Override
    public void injectAttendeesFragment(AttendeesFragment attendeesFragment) {
    }

    @Override
    public void injectResponseTabFragment(ResponseTabFragment responseTabFragment) {
    }

    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
      injectMessageFragment2(messageFragment);
    }

    @Override
    public void injectMembersFragment(MembersFragment membersFragment) {
    }

    /**
     * Performs no injection; the fragment gets nothing from this component.
     */
    @Override
    public void injectDirectMessageFragment(DirectMessageFragment directMessageFragment) {
    }

    /**
     * Delegates to the activity component, so fragments use the same view model key set and a view
     * model builder tied to the same retained component as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder referencing this fragment's ancestors plus this fragment
     * component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets only the image loader, read from the singleton cache, so all file tab fragments share
     * one ImageLoader.
     */
    private FilesTabFragment injectFilesTabFragment2(FilesTabFragment instance) {
      FilesTabFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    /**
     * Sets the presenter through the base-class injector first, then the database; each call
     * builds a new EventsPresenter, while the database is the shared singleton.
     */
    private EventsFragment injectEventsFragment2(EventsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, eventsPresenter());
      EventsFragment_MembersInjector.injectGroupDb(instance, singletonCImpl.providesRoomDatabaseProvider.get());
      return instance;
    }

    private MessageFragment injectMessageFragment2(MessageFragment instance) {
      MessageFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    /**
     * Not cached: each call makes a new presenter from the singleton EventsApi and
     * SharedPrefsHelper plus the activity held by the parent activity component.
     */
    EventsPresenter eventsPresenter() {
      return EventsPresenter_Factory.newInstance(singletonCImpl.providesEventsApiProvider.get(), singletonCImpl.sharedPrefsHelperProvider.get(), activityCImpl.activity);
    }
  }

  /**
   * Component for views attached to an activity; it defines no injection methods and does not keep
   * the view.
   */
  private static final class ViewCImpl extends ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-scope implementation: keeps the activity and a per-activity LoginModule, and injects
   * activity fields mostly from singleton providers.
   */
  private static final class ActivityCImpl extends ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Used wherever a binding needs the concrete activity rather than the application context, as
     * in eventsPresenter(), loginApi() and injectLoginPresenter.
     */
    private final Activity activity;

    /**
     * Supplied by ActivityCBuilder as a new instance per component; read only by loginApi().
     */
    private final LoginModule loginModule;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, LoginModule loginModuleParam,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.loginModule = loginModuleParam;
      this.activity = activityParam;


    }

    /**
     * Delegates to the helper that sets a new SplashPresenter and the shared preferences helper.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * Performs no injection for this activity type.
     */
    @Override
    public void injectTabActivity(TabActivity tabActivity) {
    }

    /**
     * Delegates to the helper that sets the singleton database.
     */
    @Override
    public void injectEventDetailActivity(EventDetailActivity eventDetailActivity) {
      injectEventDetailActivity2(eventDetailActivity);
    }

    /**
     * No fields are set; the method exists so this activity type has an injection entry point.
     */
    @Override
    public void injectEventCreateActivity(EventCreateActivity eventCreateActivity) {
    }

    /**
     * Delegates to the helper that sets the cached search API.
     */
    @Override
    public void injectLocationActivity(LocationActivity locationActivity) {
      injectLocationActivity2(locationActivity);
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectAddAttendeesActivity(AddAttendeesActivity addAttendeesActivity) {
    }

    @Override
    public void injectAttendeesActivity(AttendeesActivity attendeesActivity) {
    }

    @Override
    public void injectAttendeesDetailActivity(AttendeesDetailActivity attendeesDetailActivity) {
    }

    @Override
    public void injectEditAttendance(EditAttendance editAttendance) {
    }

    @Override
    public void injectResponseTabEditActivity(ResponseTabEditActivity responseTabEditActivity) {
      injectResponseTabEditActivity2(responseTabEditActivity);
    }

    /**
     * Delegates to the helper that sets the shared database.
     */
    @Override
    public void injectGroupListActivity(GroupListActivity groupListActivity) {
      injectGroupListActivity2(groupListActivity);
    }

    /**
     * Delegates to the helper that sets the shared image loader.
     */
    @Override
    public void injectSearchGroupActivity(SearchGroupActivity searchGroupActivity) {
      injectSearchGroupActivity2(searchGroupActivity);
    }

    @Override
    public void injectSelectGroupActivity(SelectGroupActivity selectGroupActivity) {
      injectSelectGroupActivity2(selectGroupActivity);
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectCreateDuplicateGroup(CreateDuplicateGroup createDuplicateGroup) {
    }

    @Override
    public void injectInviteMemberActivity(InviteMemberActivity inviteMemberActivity) {
    }

    @Override
    public void injectBlockedMemberActivity(BlockedMemberActivity blockedMemberActivity) {
    }

    @Override
    public void injectMemberInfoActivity(MemberInfoActivity memberInfoActivity) {
    }

    /**
     * Delegates to the helper that assigns the shared image loader.
     */
    @Override
    public void injectMemberSelectionActivity(MemberSelectionActivity memberSelectionActivity) {
      injectMemberSelectionActivity2(memberSelectionActivity);
    }

    @Override
    public void injectMemberUpdateActivity(MemberUpdateActivity memberUpdateActivity) {
      injectMemberUpdateActivity2(memberUpdateActivity);
    }

    @Override
    public void injectSelectMemberActivity(SelectMemberActivity selectMemberActivity) {
      injectSelectMemberActivity2(selectMemberActivity);
    }

    /**
     * Delegates to the helper that assigns the shared image loader.
     */
    @Override
    public void injectNewMessageActivity(NewMessageActivity newMessageActivity) {
      injectNewMessageActivity2(newMessageActivity);
    }

    @Override
    public void injectPostMessageActivity(PostMessageActivity postMessageActivity) {
      injectPostMessageActivity2(postMessageActivity);
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity) {
    }

    @Override
    public void injectDirectMessageSessionActivity(
        DirectMessageSessionActivity directMessageSessionActivity) {
    }

    @Override
    public void injectDirectMessageActivity(DirectMessageActivity directMessageActivity) {
    }

    /**
     * Delegates to the helper that assigns the shared image loader.
     */
    @Override
    public void injectViewQuestionResultsActivity(
        ViewQuestionResultsActivity viewQuestionResultsActivity) {
      injectViewQuestionResultsActivity2(viewQuestionResultsActivity);
    }

    @Override
    public void injectMultipleImagePickerActivity(
        MultipleImagePickerActivity multipleImagePickerActivity) {
      injectMultipleImagePickerActivity2(multipleImagePickerActivity);
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectCropActivity(CropActivity cropActivity) {
    }

    @Override
    public void injectPhotoGridActivity(PhotoGridActivity photoGridActivity) {
    }

    @Override
    public void injectPhotoViewPagerActivity(PhotoViewPagerActivity photoViewPagerActivity) {
      injectPhotoViewPagerActivity2(photoViewPagerActivity);
    }

    @Override
    public void injectVideoUploaderActivity(VideoUploaderActivity videoUploaderActivity) {
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectArchiveSettingsActivity(ArchiveSettingsActivity archiveSettingsActivity) {
    }

    @Override
    public void injectGroupIconsPickerActivity(GroupIconsPickerActivity groupIconsPickerActivity) {
      injectGroupIconsPickerActivity2(groupIconsPickerActivity);
    }

    @Override
    public void injectGroupSettingsActivity(GroupSettingsActivity groupSettingsActivity) {
      injectGroupSettingsActivity2(groupSettingsActivity);
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectAdFreePurchaseActivity(AdFreePurchaseActivity adFreePurchaseActivity) {
    }

    @Override
    public void injectBaseSubscriptionActivity(
        BaseSubscriptionActivity baseSubscriptionActivity) {
    }

    /**
     * Delegates to the helper that assigns a new FcmPresenter.
     */
    @Override
    public void injectActivationCodeActivity(ActivationCodeActivity activationCodeActivity) {
      injectActivationCodeActivity2(activationCodeActivity);
    }

    /**
     * Delegates to the helper that assigns two new presenters and the shared preferences helper.
     */
    @Override
    public void injectGroupEmailLoginActivity(GroupEmailLoginActivity groupEmailLoginActivity) {
      injectGroupEmailLoginActivity2(groupEmailLoginActivity);
    }

    @Override
    public void injectGroupLoginActivity(GroupLoginActivity groupLoginActivity) {
      injectGroupLoginActivity2(groupLoginActivity);
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectActivateNonSmartPhoneUser(
        ActivateNonSmartPhoneUser activateNonSmartPhoneUser) {
    }

    /**
     * Delegates to the helper that assigns the image loader, a new FcmPresenter and the database.
     */
    @Override
    public void injectRegisterUserActivity(RegisterUserActivity registerUserActivity) {
      injectRegisterUserActivity2(registerUserActivity);
    }

    @Override
    public void injectUpdatePasswordActivity(UpdatePasswordActivity updatePasswordActivity) {
      injectUpdatePasswordActivity2(updatePasswordActivity);
    }

    /**
     * Performs no injection for this activity.
     */
    @Override
    public void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity) {
    }

    /**
     * Delegates to the helper that assigns a new FcmPresenter.
     */
    @Override
    public void injectVerifyCodeActivity(VerifyCodeActivity verifyCodeActivity) {
      injectVerifyCodeActivity2(verifyCodeActivity);
    }

    /**
     * Each call builds a fresh factory from the key map and a new ViewModelCBuilder bound to this
     * activity's retained component, so view models requested through it share that retained
     * scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Fourteen entries keyed by class-name strings, which LazyClassKeyMap matches against
     * requested classes; the same fourteen view models must also appear in getHiltViewModelMap and
     * in the view model SwitchingProvider switch, or lookup fails for the missing one.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(14).put(AdFreeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdFreeViewModel_HiltModules.KeyModule.provide()).put(ArchivedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArchivedListViewModel_HiltModules.KeyModule.provide()).put(AttendeesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AttendeesViewModel_HiltModules.KeyModule.provide()).put(EventsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EventsViewModel_HiltModules.KeyModule.provide()).put(FCMViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FCMViewModel_HiltModules.KeyModule.provide()).put(FilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilesViewModel_HiltModules.KeyModule.provide()).put(GroupsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupsViewModel_HiltModules.KeyModule.provide()).put(MemberListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MemberListViewModel_HiltModules.KeyModule.provide()).put(MessageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessageListViewModel_HiltModules.KeyModule.provide()).put(MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessageViewModel_HiltModules.KeyModule.provide()).put(RequestPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RequestPermissionViewModel_HiltModules.KeyModule.provide()).put(SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubscriptionViewModel_HiltModules.KeyModule.provide()).put(UserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserDataViewModel_HiltModules.KeyModule.provide()).put(UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UsersViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder on each call, so each view model component gets its own
     * SavedStateHandle and lifecycle.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call makes a new fragment builder carrying this activity component, which fragments use
     * for the activity reference.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call makes a new view builder carrying this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds through the no-arg factory, then injectSplashPresenter sets Retrofit and the
     * database; a new presenter is created on every call.
     */
    SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    /**
     * Sets a new presenter first, then the singleton preferences helper; the two are independent,
     * so their order does not affect the result.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectSharedPrefsHelper(instance, singletonCImpl.sharedPrefsHelperProvider.get());
      return instance;
    }

    private EventDetailActivity injectEventDetailActivity2(EventDetailActivity instance) {
      // The database comes from the singleton cache, so this activity shares the same GroupDB
      // instance as every other injected type.
      EventDetailActivity_MembersInjector.injectGroupDB(instance, singletonCImpl.providesRoomDatabaseProvider.get());
      return instance;
    }

    private LocationActivity injectLocationActivity2(LocationActivity instance) {
      // Uses the cached SearchApi, so the same API object is shared across LocationActivity
      // instances.
      LocationActivity_MembersInjector.injectSearchApi(instance, singletonCImpl.providesNetworkApiProvider.get());
      return instance;
    }

    private ResponseTabEditActivity injectResponseTabEditActivity2(
        ResponseTabEditActivity instance) {
      // Singleton GroupDB, same instance as the fragment and other activities receive.
      ResponseTabEditActivity_MembersInjector.injectGroupDB(instance, singletonCImpl.providesRoomDatabaseProvider.get());
      return instance;
    }

    private GroupListActivity injectGroupListActivity2(GroupListActivity instance) {
      GroupListActivity_MembersInjector.injectGroupDB(instance, singletonCImpl.providesRoomDatabaseProvider.get());
      return instance;
    }

    private SearchGroupActivity injectSearchGroupActivity2(SearchGroupActivity instance) {
      // The shared image loader, read from the application-scope cache.
      SearchGroupActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private SelectGroupActivity injectSelectGroupActivity2(SelectGroupActivity instance) {
      SelectGroupActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private MemberSelectionActivity injectMemberSelectionActivity2(
        MemberSelectionActivity instance) {
      // Same shared ImageLoader as the other activities.
      MemberSelectionActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private MemberUpdateActivity injectMemberUpdateActivity2(MemberUpdateActivity instance) {
      MemberUpdateActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private SelectMemberActivity injectSelectMemberActivity2(SelectMemberActivity instance) {
      SelectMemberActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private NewMessageActivity injectNewMessageActivity2(NewMessageActivity instance) {
      // Same shared ImageLoader as the other activities.
      NewMessageActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private PostMessageActivity injectPostMessageActivity2(PostMessageActivity instance) {
      PostMessageActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private ViewQuestionResultsActivity injectViewQuestionResultsActivity2(
        ViewQuestionResultsActivity instance) {
      ViewQuestionResultsActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private MultipleImagePickerActivity injectMultipleImagePickerActivity2(
        MultipleImagePickerActivity instance) {
      // Same shared ImageLoader as the other activities.
      MultipleImagePickerActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private PhotoViewPagerActivity injectPhotoViewPagerActivity2(PhotoViewPagerActivity instance) {
      PhotoViewPagerActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private GroupIconsPickerActivity injectGroupIconsPickerActivity2(
        GroupIconsPickerActivity instance) {
      // Same shared ImageLoader as the other activities.
      GroupIconsPickerActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    private GroupSettingsActivity injectGroupSettingsActivity2(GroupSettingsActivity instance) {
      GroupSettingsActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }

    /**
     * Not cached: each call builds a new presenter around a new FcmApi from
     * singletonCImpl.fcmApi(), so two activities never share an FcmPresenter.
     */
    FcmPresenter fcmPresenter() {
      return FcmPresenter_Factory.newInstance(singletonCImpl.fcmApi());
    }

    private ActivationCodeActivity injectActivationCodeActivity2(
        ActivationCodeActivity instance) {
      // Only field set for this activity is the new FcmPresenter.
      ActivationCodeActivity_MembersInjector.injectFcmPresenter(instance, fcmPresenter());
      return instance;
    }

    /**
     * Builds a new LoginApi on each call from this activity's LoginModule, the shared OkHttpClient
     * and the activity itself rather than the application context.
     */
    LoginApi loginApi() {
      return LoginModule_ProvidesNetworkApiFactory.providesNetworkApi(loginModule, singletonCImpl.providesOkHttpClientProvider.get(), activity);
    }

    /**
     * Constructs the presenter with a fresh LoginApi, then injectLoginPresenter sets the activity
     * context and the shared preferences helper.
     */
    LoginPresenter loginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance(loginApi()));
    }

    /**
     * Sets three fields: a new FcmPresenter, a new LoginPresenter (with its own new LoginApi) and
     * the shared preferences helper.
     */
    private GroupEmailLoginActivity injectGroupEmailLoginActivity2(
        GroupEmailLoginActivity instance) {
      GroupEmailLoginActivity_MembersInjector.injectFcmPresenter(instance, fcmPresenter());
      GroupEmailLoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      GroupEmailLoginActivity_MembersInjector.injectSharedPrefsHelper(instance, singletonCImpl.sharedPrefsHelperProvider.get());
      return instance;
    }

    /**
     * Sets the same three kinds of field as the email login helper in a different order; each
     * presenter is newly built.
     */
    private GroupLoginActivity injectGroupLoginActivity2(GroupLoginActivity instance) {
      GroupLoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      GroupLoginActivity_MembersInjector.injectFcmPresenter(instance, fcmPresenter());
      GroupLoginActivity_MembersInjector.injectSharedPrefsHelper(instance, singletonCImpl.sharedPrefsHelperProvider.get());
      return instance;
    }

    /**
     * Combines a shared image loader, a new FcmPresenter and the shared database in one activity.
     */
    private RegisterUserActivity injectRegisterUserActivity2(RegisterUserActivity instance) {
      RegisterUserActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      RegisterUserActivity_MembersInjector.injectFcmPresenter(instance, fcmPresenter());
      RegisterUserActivity_MembersInjector.injectGroupDB(instance, singletonCImpl.providesRoomDatabaseProvider.get());
      return instance;
    }

    private UpdatePasswordActivity injectUpdatePasswordActivity2(
        UpdatePasswordActivity instance) {
      // Only the new FcmPresenter is set here.
      UpdatePasswordActivity_MembersInjector.injectFcmPresenter(instance, fcmPresenter());
      return instance;
    }

    private VerifyCodeActivity injectVerifyCodeActivity2(VerifyCodeActivity instance) {
      // Only the new FcmPresenter is set here.
      VerifyCodeActivity_MembersInjector.injectFcmPresenter(instance, fcmPresenter());
      return instance;
    }

    /**
     * Field injection after construction: the presenter's Retrofit and database fields are set
     * only here, so a presenter built by the factory alone lacks them.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      SplashPresenter_MembersInjector.injectRetrofit(instance, singletonCImpl.providesRetrofitProvider.get());
      SplashPresenter_MembersInjector.injectDatabase(instance, singletonCImpl.providesRoomDatabaseProvider.get());
      return instance;
    }

    /**
     * The context set here is this activity, not the application, and the preferences helper is
     * the shared singleton.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectContext(instance, activity);
      LoginPresenter_MembersInjector.injectSharedPrefsHelper(instance, singletonCImpl.sharedPrefsHelperProvider.get());
      return instance;
    }
  }

  /**
   * View model scope: a new instance is built for each view model creation; its providers are not
   * cached, so each get() makes a new view model with new repositories.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is set once in initialize() and referenced by getHiltViewModelMap.
     */
    Provider<AdFreeViewModel> adFreeViewModelProvider;

    Provider<ArchivedListViewModel> archivedListViewModelProvider;

    Provider<AttendeesViewModel> attendeesViewModelProvider;

    Provider<EventsViewModel> eventsViewModelProvider;

    Provider<FCMViewModel> fCMViewModelProvider;

    Provider<FilesViewModel> filesViewModelProvider;

    Provider<GroupsViewModel> groupsViewModelProvider;

    Provider<MemberListViewModel> memberListViewModelProvider;

    Provider<MessageListViewModel> messageListViewModelProvider;

    Provider<MessageViewModel> messageViewModelProvider;

    Provider<RequestPermissionViewModel> requestPermissionViewModelProvider;

    Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    Provider<UserDataViewModel> userDataViewModelProvider;

    Provider<UsersViewModel> usersViewModelProvider;

    /**
     * The SavedStateHandle and lifecycle are forwarded to initialize and not kept as fields; no
     * view model here receives either.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after both parent references are set, since each SwitchingProvider copies them at
      // construction.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unlike the singleton initializer, these SwitchingProviders are not wrapped in DoubleCheck,
     * so calling get() twice yields two distinct view models.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.adFreeViewModelProvider = new SwitchingProvider<AdFreeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.archivedListViewModelProvider = new SwitchingProvider<ArchivedListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.attendeesViewModelProvider = new SwitchingProvider<AttendeesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.eventsViewModelProvider = new SwitchingProvider<EventsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.fCMViewModelProvider = new SwitchingProvider<FCMViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.filesViewModelProvider = new SwitchingProvider<FilesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.groupsViewModelProvider = new SwitchingProvider<GroupsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.memberListViewModelProvider = new SwitchingProvider<MemberListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.messageListViewModelProvider = new SwitchingProvider<MessageListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.messageViewModelProvider = new SwitchingProvider<MessageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.requestPermissionViewModelProvider = new SwitchingProvider<RequestPermissionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.subscriptionViewModelProvider = new SwitchingProvider<SubscriptionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.userDataViewModelProvider = new SwitchingProvider<UserDataViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.usersViewModelProvider = new SwitchingProvider<UsersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    /**
     * Maps class-name keys to providers; the raw Provider cast widens each typed provider to the
     * map's javax.inject.Provider<ViewModel> value type, and the key set must line up with
     * getViewModelKeys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(14).put(AdFreeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adFreeViewModelProvider)).put(ArchivedListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) archivedListViewModelProvider)).put(AttendeesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) attendeesViewModelProvider)).put(EventsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) eventsViewModelProvider)).put(FCMViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) fCMViewModelProvider)).put(FilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) filesViewModelProvider)).put(GroupsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) groupsViewModelProvider)).put(MemberListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) memberListViewModelProvider)).put(MessageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) messageListViewModelProvider)).put(MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) messageViewModelProvider)).put(RequestPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) requestPermissionViewModelProvider)).put(SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) subscriptionViewModelProvider)).put(UserDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userDataViewModelProvider)).put(UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) usersViewModelProvider)).build());
    }

    /**
     * Returns an empty immutable map, so no view model here is created through an assisted
     * factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Every repository method below returns a new instance per call, while its Retrofit or
     * database argument is the shared singleton.
     */
    AdFreeRepository adFreeRepository() {
      return new AdFreeRepository(singletonCImpl.providesRetrofitProvider.get());
    }

    ArchivedListRepository archivedListRepository() {
      return new ArchivedListRepository(singletonCImpl.providesRetrofitProvider.get());
    }

    AttendeesRepository attendeesRepository() {
      return new AttendeesRepository(singletonCImpl.providesRetrofitProvider.get());
    }

    /**
     * Constructed with Retrofit, then the application context is field-injected by
     * injectEventsRepo.
     */
    EventsRepo eventsRepo() {
      return injectEventsRepo(EventsRepo_Factory.newInstance(singletonCImpl.providesRetrofitProvider.get()));
    }

    /**
     * Made by the no-arg factory; its Retrofit is only set afterwards by injectFCMRepository.
     */
    FCMRepository fCMRepository() {
      return injectFCMRepository(FCMRepository_Factory.newInstance());
    }

    FilesRepository filesRepository() {
      return new FilesRepository(singletonCImpl.providesRetrofitProvider.get());
    }

    /**
     * Takes the application context, shared Retrofit and shared database, in that constructor
     * order.
     */
    GroupRepository groupRepository() {
      return new GroupRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesRetrofitProvider.get(), singletonCImpl.providesRoomDatabaseProvider.get());
    }

    /**
     * Needs both the shared Retrofit and the shared database.
     */
    MemberListRepository memberListRepository() {
      return new MemberListRepository(singletonCImpl.providesRetrofitProvider.get(), singletonCImpl.providesRoomDatabaseProvider.get());
    }

    MessageListRepository messageListRepository() {
      return new MessageListRepository(singletonCImpl.providesRetrofitProvider.get());
    }

    /**
     * Created without arguments, then injectMessageRepository sets Retrofit as a field.
     */
    MessageRepository messageRepository() {
      return injectMessageRepository(MessageRepository_Factory.newInstance());
    }

    UserDataRepository userDataRepository() {
      return new UserDataRepository(singletonCImpl.providesRetrofitProvider.get());
    }

    /**
     * Field injection: the view model is built first, then a new repository is assigned to it.
     */
    private AdFreeViewModel injectAdFreeViewModel(AdFreeViewModel instance) {
      AdFreeViewModel_MembersInjector.injectAdFreeRepository(instance, adFreeRepository());
      return instance;
    }

    private ArchivedListViewModel injectArchivedListViewModel(ArchivedListViewModel instance) {
      ArchivedListViewModel_MembersInjector.injectArchivedListRepository(instance, archivedListRepository());
      return instance;
    }

    private AttendeesViewModel injectAttendeesViewModel(AttendeesViewModel instance) {
      AttendeesViewModel_MembersInjector.injectAttendeesRepository(instance, attendeesRepository());
      return instance;
    }

    /**
     * Sets the application context on an already-built repository; called only from eventsRepo().
     */
    private EventsRepo injectEventsRepo(EventsRepo instance) {
      EventsRepo_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Assigns the shared Retrofit after construction, since the factory takes no arguments.
     */
    private FCMRepository injectFCMRepository(FCMRepository instance) {
      FCMRepository_MembersInjector.injectRetrofit(instance, singletonCImpl.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * Builds a new FCMRepository, which is itself field-injected, before assigning it to the view
     * model.
     */
    private FCMViewModel injectFCMViewModel(FCMViewModel instance) {
      FCMViewModel_MembersInjector.injectFcmRepository(instance, fCMRepository());
      return instance;
    }

    private MessageRepository injectMessageRepository(MessageRepository instance) {
      MessageRepository_MembersInjector.injectRetrofit(instance, singletonCImpl.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * Chained injection: messageRepository() builds and injects the repository, then it is set on
     * the view model.
     */
    private MessageViewModel injectMessageViewModel(MessageViewModel instance) {
      MessageViewModel_MembersInjector.injectMessageRepository(instance, messageRepository());
      return instance;
    }

    /**
     * Assigns Retrofit straight onto the view model, with no repository in between.
     */
    private UsersViewModel injectUsersViewModel(UsersViewModel instance) {
      UsersViewModel_MembersInjector.injectRetrofit(instance, singletonCImpl.providesRetrofitProvider.get());
      return instance;
    }

    /**
     * Serves all fourteen view model bindings by id; ids 0 to 13 match the order of assignment in
     * initialize, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Two creation styles appear: factory plus field injection (cases 0, 1, 2, 4, 9, 13) and
        // direct constructor injection (the rest).
        switch (id) {
          case 0: // com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel 
          return (T) viewModelCImpl.injectAdFreeViewModel(AdFreeViewModel_Factory.newInstance());

          case 1: // com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel 
          return (T) viewModelCImpl.injectArchivedListViewModel(ArchivedListViewModel_Factory.newInstance());

          case 2: // com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel 
          return (T) viewModelCImpl.injectAttendeesViewModel(AttendeesViewModel_Factory.newInstance());

          case 3: // com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel 
          // Constructor injection with a new EventsRepo, which already has its context set by
          // eventsRepo().
          return (T) new EventsViewModel(viewModelCImpl.eventsRepo());

          case 4: // com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel 
          return (T) viewModelCImpl.injectFCMViewModel(FCMViewModel_Factory.newInstance());

          case 5: // com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel 
          return (T) new FilesViewModel(viewModelCImpl.filesRepository());

          case 6: // com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel 
          // Takes a new GroupRepository plus the shared database, so the view model and its
          // repository both reach the same GroupDB instance.
          return (T) new GroupsViewModel(viewModelCImpl.groupRepository(), singletonCImpl.providesRoomDatabaseProvider.get());

          case 7: // com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel 
          // Same pattern as the groups view model: new repository plus the shared database.
          return (T) new MemberListViewModel(viewModelCImpl.memberListRepository(), singletonCImpl.providesRoomDatabaseProvider.get());

          case 8: // com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel 
          return (T) new MessageListViewModel(viewModelCImpl.messageListRepository());

          case 9: // com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel 
          return (T) viewModelCImpl.injectMessageViewModel(MessageViewModel_Factory.newInstance());

          case 10: // com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel 
          // No dependencies at all; constructed with no arguments.
          return (T) new RequestPermissionViewModel();

          case 11: // com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel 
          // Receives the singleton billing repository, so every SubscriptionViewModel instance
          // works against the same repository object.
          return (T) new SubscriptionViewModel(singletonCImpl.billingRepositoryProvider.get());

          case 12: // com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel 
          return (T) new UserDataViewModel(viewModelCImpl.userDataRepository());

          case 13: // com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel 
          // Created by the no-arg factory, then Retrofit is set as a field by
          // injectUsersViewModel.
          return (T) viewModelCImpl.injectUsersViewModel(UsersViewModel_Factory.newInstance());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope that spans activity recreation; it caches its lifecycle object and creates activity
   * builders tied to itself.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so one ActivityRetainedLifecycle is shared by everything that asks
     * this retained component.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The SavedStateHandleHolder goes to initialize, which does not keep it; only the lifecycle
      // provider is set there.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new builder; activities built from it all point to this same retained
     * component and thus to the same cached lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle; the first call creates it through the SwitchingProvider, later
     * calls reuse it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding provider; only id 0 is valid, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtained from the library's lifecycle module with no arguments; caching comes from the
          // DoubleCheck wrapper, not from this call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service scope holding only the singleton; it defines no injection methods, and the service
   * argument is not stored.
   */
  private static final class ServiceCImpl extends ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
