/*
 * Registers how FilesTabFragment gets injected. Its subcomponent factory is bound into the
 * class-keyed injector map, so each injected fragment gets a fresh subcomponent.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBindingModule_BindFilesTabFragment.FilesTabFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindFilesTabFragment {
    /**
     * Never instantiated; the class only declares abstract bindings.
     */
    private FragmentBindingModule_BindFilesTabFragment() {}

    @Binds
    @IntoMap
    @ClassKey(FilesTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FilesTabFragmentSubcomponent.Factory builder);

    /**
     * No modules are installed, so the fragment receives only parent bindings plus itself.
     */
    @PerActivity
    @Subcomponent
    public interface FilesTabFragmentSubcomponent extends AndroidInjector<FilesTabFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilesTabFragment> {}
    }
}
