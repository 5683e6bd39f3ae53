/*
 * Registers how EventsFragment gets injected. The subcomponent factory is placed in the
 * class-keyed injector map. Each EventsFragment it injects gets a subcomponent with EventsModule
 * installed.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerFragment;
import com.mirivex.groupchat.dagger.modules.EventsModule;
import com.mirivex.groupchat.ui.fragments.EventsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_BindEventsFragment.EventsFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindEventsFragment {
    /**
     * The class only carries abstract bindings and is never instantiated.
     */
    private FragmentBindingModule_BindEventsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(EventsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EventsFragmentSubcomponent.Factory builder);

    /**
     * PerFragment scope ties EventsModule's scoped bindings to one fragment's subcomponent, so
     * they are not shared across fragment instances.
     */
    @PerFragment
    @Subcomponent(modules = EventsModule.class)
    public interface EventsFragmentSubcomponent extends AndroidInjector<EventsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EventsFragment> {}
    }
}
