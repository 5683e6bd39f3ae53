/*
 * Registers how MembersFragment gets injected. The fragment's subcomponent factory goes into the
 * class-keyed injector map, which creates one subcomponent per injection.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerFragment;
import com.mirivex.groupchat.ui.fragments.MembersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBindingModule_BindMembersFragment.MembersFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindMembersFragment {
    /**
     * The class only carries abstract bindings and is never instantiated.
     */
    private FragmentBindingModule_BindMembersFragment() {}

    @Binds
    @IntoMap
    @ClassKey(MembersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MembersFragmentSubcomponent.Factory builder);

    /**
     * PerFragment scope with no modules: the fragment gets only parent bindings, and its scoped
     * objects last for one fragment.
     */
    @PerFragment
    @Subcomponent
    public interface MembersFragmentSubcomponent extends AndroidInjector<MembersFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MembersFragment> {}
    }
}
