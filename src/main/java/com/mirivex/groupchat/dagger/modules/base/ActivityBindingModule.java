/*
 * Declares which activities can be member-injected through dagger.android, with one abstract
 * method per screen, and which extra modules each screen's object graph gets. For each method,
 * Dagger builds a subcomponent carrying @PerActivity and registers its factory in a map keyed by
 * the activity class. The parent component that includes this module looks up that map to inject
 * any listed activity. Modules named in an annotation are visible only inside that activity's
 * subcomponent; everything else comes from the parent graph. These methods are read by Dagger at
 * build time and are never called at runtime.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.dagger.modules.LoginModule;
import com.mirivex.groupchat.dagger.modules.SearchModule;
import com.mirivex.groupchat.dagger.modules.SplashModule;
import com.mirivex.groupchat.ui.activities.SplashActivity;
import com.mirivex.groupchat.ui.activities.TabActivity;
import com.mirivex.groupchat.ui.activities.event.EventCreateActivity;
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity;
import com.mirivex.groupchat.ui.activities.event.LocationActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesDetailActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.EditAttendance;
import com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity;
import com.mirivex.groupchat.ui.activities.group.ArchiveSettingsActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.group_duplicate.CreateDuplicateGroup;
import com.mirivex.groupchat.ui.activities.group_duplicate.InviteMemberActivity;
import com.mirivex.groupchat.ui.activities.member.BlockedMemberActivity;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity;
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity;
import com.mirivex.groupchat.ui.activities.message.DirectMessageSessionActivity;
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity;
import com.mirivex.groupchat.ui.activities.photo.CropActivity;
import com.mirivex.groupchat.ui.activities.photo.ImageViewPagerActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoGridActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity;
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity;
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity;
import com.mirivex.groupchat.ui.activities.user.ActivateNonSmartPhoneUser;
import com.mirivex.groupchat.ui.activities.user.ActivationCodeActivity;
import com.mirivex.groupchat.ui.activities.user.DeleteAccountActivity;
import com.mirivex.groupchat.ui.activities.user.GroupEmailLoginActivity;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity;
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity;
import com.mirivex.groupchat.ui.activities.user.UpdatePasswordActivity;
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity;

import dagger.Module;
import dagger.android.AndroidInjectionModule;
import dagger.android.ContributesAndroidInjector;

//  Binds an injector subcomponent for every activity into the main dagger component.
//  AndroidInjectionModule provides the injector maps the subcomponents are added to.
@Module(includes = {
        AndroidInjectionModule.class,})
public abstract class ActivityBindingModule {

    // SplashModule's bindings exist only in the splash screen's graph, so any other activity that
    // needs them must list SplashModule itself.
    @PerActivity
    @ContributesAndroidInjector(modules = {SplashModule.class})
    abstract SplashActivity bindSplashActivity();

    // FcmModule is installed separately in six subcomponents: this one, both login screens,
    // password update, activation code and registration. Each activity therefore gets its own
    // instances of any @PerActivity bindings from it instead of sharing them.
    @PerActivity
    @ContributesAndroidInjector(modules = {FcmModule.class})
    abstract GroupListActivity bindGroupListActivity();

    // Both login screens combine LoginModule and FcmModule. If the two modules bound the same
    // type, this subcomponent would fail to build with a duplicate binding.
    @PerActivity
    @ContributesAndroidInjector(modules = {LoginModule.class, FcmModule.class})
    abstract GroupLoginActivity bindGroupLoginActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = {LoginModule.class, FcmModule.class})
    abstract GroupEmailLoginActivity bindGroupEmailLoginActivity();

    // With no modules listed, the activity sees only what the parent component binds, plus the
    // activity instance passed to the factory.
    @PerActivity
    @ContributesAndroidInjector
    abstract TabActivity bindTabActivity();

    // @PerActivity on the method is carried onto the subcomponent, so @PerActivity bindings live
    // as long as that subcomponent: one per injected activity instance.
    @PerActivity
    @ContributesAndroidInjector
    abstract BlockedMemberActivity bindBlockedMemberActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract MessageDetailActivity bindMessageDetailActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract MemberInfoActivity bindMemberInfoActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ArchiveSettingsActivity bindArchiveSettingsActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract AddAttendeesActivity bindAddAttendeesActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract AttendeesActivity bindAttendeesActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract DirectMessageSessionActivity bindDirectMessageSessionActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract EventDetailActivity bindEventDetailActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract EventCreateActivity bindEventCreateActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract PhotoGridActivity bindPhotoGridActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract PhotoViewPagerActivity bindPhotoViewPagerActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract DirectMessageActivity bindDirectMessageActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract ImageViewPagerActivity bindImageViewPagerActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract CropActivity bindCropActivity();

    // Only the return type decides the map key, here UpdatePasswordActivity.class. Naming the same
    // activity class in a second method would put two factories under one key and fail the build.
    @PerActivity
    @ContributesAndroidInjector(modules = {FcmModule.class})
    abstract UpdatePasswordActivity bindUpdatePasswordActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract VideoUploaderActivity bindVideoUploaderActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract AttendeesDetailActivity bindAttendeesDetailActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract EditAttendance bindEditAttendance();

    @PerActivity
    @ContributesAndroidInjector
    abstract ResponseTabEditActivity bindResponseTabEditActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract InviteMemberActivity bindInviteMemberActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract DeleteAccountActivity bindDeleteAccountActivity();

    // SearchModule can be reached only from LocationActivity's graph.
    @PerActivity
    @ContributesAndroidInjector(modules = {SearchModule.class})
    abstract LocationActivity bindLocationActivity();

    // Dagger names the companion module after this class and method,
    // ActivityBindingModule_BindDuplicateGroupActivity, so renaming the method renames that
    // module. The key stays CreateDuplicateGroup.class.
    @PerActivity
    @ContributesAndroidInjector
    abstract CreateDuplicateGroup bindDuplicateGroupActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = {FcmModule.class})
    abstract ActivationCodeActivity bindActivationCodeActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = {FcmModule.class})
    abstract RegisterUserActivity bindRegisterUserActivity();

    @PerActivity
    @ContributesAndroidInjector
    abstract NewMessageActivity bindNewMessageActivity();

    // The subcomponent and map key come from ActivateNonSmartPhoneUser; the method name only feeds
    // the companion module's name.
    @PerActivity
    @ContributesAndroidInjector
    abstract ActivateNonSmartPhoneUser bindPActivateNonSmartPhoneUser();

    @PerActivity
    @ContributesAndroidInjector
    abstract GroupIconsPickerActivity bindGroupIconsPickerActivity();

    // A new screen needs a method like this one. An activity injected through dagger.android
    // without one fails at runtime, because no factory is registered for its class.
    @PerActivity
    @ContributesAndroidInjector
    abstract AdFreePurchaseActivity bindAdFreePurchaseActivity();

}
