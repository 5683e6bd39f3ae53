/*
 * Registers how AttendeesFragment gets injected. The fragment's subcomponent factory is bound into
 * the class-keyed injector map. The dispatching injector uses that map to build one subcomponent
 * for each fragment it injects.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.AttendeesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBindingModule_BindAttendeesFragment.AttendeesFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindAttendeesFragment {
    /**
     * The class only carries abstract bindings and is never instantiated.
     */
    private FragmentBindingModule_BindAttendeesFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AttendeesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AttendeesFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so this fragment can receive only parent bindings and the fragment
     * instance itself.
     */
    @PerActivity
    @Subcomponent
    public interface AttendeesFragmentSubcomponent extends AndroidInjector<AttendeesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AttendeesFragment> {}
    }
}
