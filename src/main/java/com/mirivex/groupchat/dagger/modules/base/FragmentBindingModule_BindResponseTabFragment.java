/*
 * Registers how ResponseTabFragment gets injected. The fragment's subcomponent factory is bound
 * into the injector map keyed by its class. The dispatching injector uses that entry to create a
 * subcomponent each time this fragment is injected.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.ResponseTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBindingModule_BindResponseTabFragment.ResponseTabFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindResponseTabFragment {
    /**
     * The class only carries abstract bindings and is never instantiated.
     */
    private FragmentBindingModule_BindResponseTabFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ResponseTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ResponseTabFragmentSubcomponent.Factory builder);

    /**
     * PerActivity scope with no modules: the fragment can receive only what parent components
     * bind.
     */
    @PerActivity
    @Subcomponent
    public interface ResponseTabFragmentSubcomponent extends AndroidInjector<ResponseTabFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResponseTabFragment> {}
    }
}
