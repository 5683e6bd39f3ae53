/*
 * Registers how MessageFragment gets injected. The subcomponent factory is keyed under the
 * fragment class in the injector map. Each MessageFragment it injects gets a subcomponent that
 * installs ApplicationModule.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.fragments.MessageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBindingModule_BindMessageFragment.MessageFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindMessageFragment {
    /**
     * Never instantiated; the class only declares abstract bindings.
     */
    private FragmentBindingModule_BindMessageFragment() {}

    @Binds
    @IntoMap
    @ClassKey(MessageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MessageFragmentSubcomponent.Factory builder);

    /**
     * Installing ApplicationModule here means its providers run within this subcomponent. They
     * still need an ApplicationController binding reachable from here.
     */
    @PerActivity
    @Subcomponent(modules = ApplicationModule.class)
    public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageFragment> {}
    }
}
