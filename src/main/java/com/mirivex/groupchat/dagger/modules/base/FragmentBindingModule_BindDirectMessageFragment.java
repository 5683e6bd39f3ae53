/*
 * Registers how DirectMessageFragment gets injected. A subcomponent factory is keyed in the
 * injector map under the fragment's class, so injecting a DirectMessageFragment builds its own
 * subcomponent.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
            FragmentBindingModule_BindDirectMessageFragment.DirectMessageFragmentSubcomponent
                    .class
)
public abstract class FragmentBindingModule_BindDirectMessageFragment {
    /**
     * Never instantiated; the class only holds abstract bindings.
     */
    private FragmentBindingModule_BindDirectMessageFragment() {}

    @Binds
    @IntoMap
    @ClassKey(DirectMessageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DirectMessageFragmentSubcomponent.Factory builder);

    /**
     * Carries the PerActivity scope and installs no modules; everything else must come from parent
     * components.
     */
    @PerActivity
    @Subcomponent
    public interface DirectMessageFragmentSubcomponent extends AndroidInjector<DirectMessageFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DirectMessageFragment> {}
    }
}
