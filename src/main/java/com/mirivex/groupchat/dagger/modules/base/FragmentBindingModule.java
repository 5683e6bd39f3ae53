/*
 * Lists the fragment types that dagger.android should build injector subcomponents for. There are
 * nine methods. Each one names a fragment, a scope annotation and, optionally, modules to install
 * in that fragment's subcomponent. Each method has a matching binding module class that holds the
 * subcomponent and its map entry.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.PerFragment;
import com.mirivex.groupchat.dagger.modules.EventsModule;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.AttendeesFragment;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.ResponseTabFragment;
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment;
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment;
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment;
import com.mirivex.groupchat.ui.fragments.EventsFragment;
import com.mirivex.groupchat.ui.fragments.MembersFragment;
import com.mirivex.groupchat.ui.fragments.MessageFragment;
import com.mirivex.groupchat.ui.fragments.PhotosFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBindingModule {

    /**
     * Only this fragment and MembersFragment are scoped PerFragment. The EventsModule bindings
     * exist only inside the EventsFragment subcomponent, so other fragments cannot inject them.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = EventsModule.class)
    abstract EventsFragment bindEventsFragment();

    /**
     * No modules are installed, so MembersFragment receives only bindings from parent components.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract MembersFragment bindMembersFragment();

    /**
     * ApplicationModule is installed again inside this subcomponent, so its providers run there.
     * They need an ApplicationController binding reachable from this subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ApplicationModule.class)
    abstract MessageFragment bindMessageFragment();

    /**
     * From here down, each fragment uses PerActivity and installs no extra modules. They rely
     * entirely on parent bindings.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract ResponseTabFragment bindResponseTabFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract FilesTabFragment bindFilesTabFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract PhotosTabFragment bindPhotosTabFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract AttendeesFragment bindAttendeesFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract PhotosFragment bindPhotosFragmentt();

    /**
     * DirectMessageFragment follows the same pattern: scoped PerActivity, with no modules of its
     * own.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract DirectMessageFragment bindDirectMessageFragment();
}
