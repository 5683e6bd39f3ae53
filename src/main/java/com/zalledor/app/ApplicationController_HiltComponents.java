/*
 * Lays out the application's Dagger component tree for Hilt: SingletonC is the root, and seven
 * subcomponents hang beneath it, each with a Builder and a small module that attaches it to its
 * parent. The parent chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ViewModelC and ActivityC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. A child can inject whatever its ancestors bind, but not what a
 * sibling branch binds. The _GeneratedInjector interfaces a component implements give each listed
 * activity, fragment or the application its inject method.
 */
package com.zalledor.app;

import com.mirivex.groupchat.dagger.modules.EventsModule;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.dagger.modules.LoginModule;
import com.mirivex.groupchat.dagger.modules.SearchModule;
import com.mirivex.groupchat.dagger.modules.SplashModule;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule;
import com.mirivex.groupchat.dagger.modules.base.CoilModule;
import com.mirivex.groupchat.dagger.modules.base.DatabaseModule;
import com.mirivex.groupchat.dagger.modules.base.HttpModule;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.AttendeesViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel_HiltModules;
import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel_HiltModules;
import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.SplashActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.TabActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.EventCreateActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.LocationActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesDetailActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.EditAttendance_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.AttendeesFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.ResponseTabFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.group.ArchiveSettingsActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.group.SearchGroupActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.group.SelectGroupActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.group_duplicate.CreateDuplicateGroup_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.group_duplicate.InviteMemberActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.member.BlockedMemberActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.member.MemberSelectionActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.member.MemberUpdateActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.member.SelectMemberActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.message.DirectMessageSessionActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.message.PostMessageActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.message.ViewQuestionResultsActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.photo.CropActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.photo.PhotoGridActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel_HiltModules;
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.setting.GroupSettingsActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.ActivateNonSmartPhoneUser_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.ActivationCodeActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.DeleteAccountActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.GroupEmailLoginActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.UpdatePasswordActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.user.VerifyCodeActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity_GeneratedInjector;
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.fragments.EventsFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.fragments.MembersFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.fragments.MessageFragment_GeneratedInjector;
import com.mirivex.groupchat.ui.fragments.PhotosFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and builder modules; it holds no state, and
 * the private constructor stops instantiation.
 */
public final class ApplicationController_HiltComponents {
  private ApplicationController_HiltComponents() {
  }

  /**
   * Component for views created inside a fragment. It has no modules of its own, so it resolves
   * everything from FragmentC and that component's ancestors. It lists no injector interfaces, so
   * no view class gets an inject method here.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * FragmentC hands this builder out through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, and
     * ViewWithFragmentCBuilderModule binds it to the library's ViewWithFragmentComponentBuilder
     * type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Scope between the application and each activity; under Hilt's retained-component rules it
   * outlives configuration changes of one activity. It holds the KeyModule of every Hilt view
   * model, while the matching BindsModule sits in ViewModelC, so a view model registered in only
   * one of the two lists is not fully wired. ViewModelCBuilderModule and ActivityCBuilderModule
   * make ViewModelC and ActivityC its children.
   */
  @Subcomponent(
      modules = {
          AdFreeViewModel_HiltModules.KeyModule.class,
          ArchivedListViewModel_HiltModules.KeyModule.class,
          AttendeesViewModel_HiltModules.KeyModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          FCMViewModel_HiltModules.KeyModule.class,
          FilesViewModel_HiltModules.KeyModule.class,
          GroupsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          MemberListViewModel_HiltModules.KeyModule.class,
          MessageListViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          RequestPermissionViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          UserDataViewModel_HiltModules.KeyModule.class,
          UsersViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC exposes this builder through the ActivityRetainedComponentBuilderEntryPoint it
    // implements, so the retained scope is always built from the root.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. LoginModule is installed here, so its bindings reach this component,
   * FragmentC, ViewC and ViewWithFragmentC, but not ViewModelC or ServiceC, which sit on other
   * branches of the tree. FragmentCBuilderModule and ViewCBuilderModule attach the fragment and
   * view components beneath it. The entry point interfaces let the Hilt managers fetch those
   * builders and the activity's default view model factories.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          LoginModule.class
      }
  )
  public static abstract class ActivityC implements BaseSubscriptionActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TabActivity_GeneratedInjector, EventCreateActivity_GeneratedInjector, EventDetailActivity_GeneratedInjector, LocationActivity_GeneratedInjector, AddAttendeesActivity_GeneratedInjector, AttendeesActivity_GeneratedInjector, AttendeesDetailActivity_GeneratedInjector, EditAttendance_GeneratedInjector, ResponseTabEditActivity_GeneratedInjector, ArchiveSettingsActivity_GeneratedInjector, GroupListActivity_GeneratedInjector, SearchGroupActivity_GeneratedInjector, SelectGroupActivity_GeneratedInjector, CreateDuplicateGroup_GeneratedInjector, InviteMemberActivity_GeneratedInjector, BlockedMemberActivity_GeneratedInjector, MemberInfoActivity_GeneratedInjector, MemberSelectionActivity_GeneratedInjector, MemberUpdateActivity_GeneratedInjector, SelectMemberActivity_GeneratedInjector, DirectMessageActivity_GeneratedInjector, DirectMessageSessionActivity_GeneratedInjector, MessageDetailActivity_GeneratedInjector, NewMessageActivity_GeneratedInjector, PostMessageActivity_GeneratedInjector, ViewQuestionResultsActivity_GeneratedInjector, CropActivity_GeneratedInjector, MultipleImagePickerActivity_GeneratedInjector, PhotoGridActivity_GeneratedInjector, PhotoViewPagerActivity_GeneratedInjector, AdFreePurchaseActivity_GeneratedInjector, GroupIconsPickerActivity_GeneratedInjector, GroupSettingsActivity_GeneratedInjector, ActivateNonSmartPhoneUser_GeneratedInjector, ActivationCodeActivity_GeneratedInjector, DeleteAccountActivity_GeneratedInjector, GroupEmailLoginActivity_GeneratedInjector, GroupLoginActivity_GeneratedInjector, RegisterUserActivity_GeneratedInjector, UpdatePasswordActivity_GeneratedInjector, VerifyCodeActivity_GeneratedInjector, VideoUploaderActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityRetainedC hands this builder out through
    // ActivityComponentManager.ActivityComponentBuilderEntryPoint, so an ActivityC is always
    // created under a retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Service component directly under the root. It installs no modules and implements no injector
   * interfaces, so it offers only SingletonC's bindings and injects no service class by itself.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through the ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component Hilt uses when constructing view models. Each BindsModule here contributes one view
   * model's binding, and the factory reads them back through
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint. It is a child of ActivityRetainedC rather
   * than ActivityC, so view models can use application and retained-scope bindings, such as the
   * saved state handle module installed one level up, but nothing from LoginModule.
   */
  @Subcomponent(
      modules = {
          AdFreeViewModel_HiltModules.BindsModule.class,
          ArchivedListViewModel_HiltModules.BindsModule.class,
          AttendeesViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          FCMViewModel_HiltModules.BindsModule.class,
          FilesViewModel_HiltModules.BindsModule.class,
          GroupsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MemberListViewModel_HiltModules.BindsModule.class,
          MessageListViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          RequestPermissionViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          UserDataViewModel_HiltModules.BindsModule.class,
          UsersViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule, installed in ActivityRetainedC, binds this builder as the
    // ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component whose only module attaches ViewWithFragmentC, so fragments inject from
   * ActivityC's graph, LoginModule included. DefaultViewModelFactories.FragmentEntryPoint supplies
   * the fragment-level view model factories.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements AttendeesFragment_GeneratedInjector, ResponseTabFragment_GeneratedInjector, FilesTabFragment_GeneratedInjector, PhotosTabFragment_GeneratedInjector, DirectMessageFragment_GeneratedInjector, EventsFragment_GeneratedInjector, MembersFragment_GeneratedInjector, MessageFragment_GeneratedInjector, PhotosFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * ActivityC exposes this builder through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, so a fragment's component
     * always hangs off its host activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views that belong to an activity rather than a fragment. Like ServiceC, it has
   * no modules and no injector interfaces and offers only its ancestors' bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained via ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Root component. ApplicationContextModule supplies the application context, the two builder
   * modules attach ActivityRetainedC and ServiceC, and the remaining modules become visible to
   * every component below. It carries both the jakarta and the javax Singleton annotations so that
   * bindings scoped with either one can be installed here, because Dagger rejects a scoped binding
   * whose scope its component lacks. Implementing ApplicationController_GeneratedInjector lets the
   * application object itself be injected from this graph.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationModule.class,
          CoilModule.class,
          DatabaseModule.class,
          EventsModule.class,
          FcmModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HttpModule.class,
          NetworkModule.class,
          SearchModule.class,
          SplashModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public static abstract class SingletonC implements ApplicationController_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * A module's subcomponents attribute makes the listed subcomponent a child of whichever
   * component installs the module; only FragmentC installs this one.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only by SingletonC, so services sit beside the activity branches rather than under
   * them.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC; moving it would change which bindings view
   * models can reach.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only by ActivityC, which makes ViewC a sibling of FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from the retained component of its
   * activity.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only by ActivityC; FragmentC in turn installs ViewWithFragmentCBuilderModule.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
