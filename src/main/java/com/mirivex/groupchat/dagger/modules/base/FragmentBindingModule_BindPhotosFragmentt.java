/*
 * Registers how PhotosFragment gets injected. Its subcomponent factory is placed in the injector
 * map under the fragment's class, so each injection builds a separate subcomponent.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.fragments.PhotosFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
            FragmentBindingModule_BindPhotosFragmentt.PhotosFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindPhotosFragmentt {
    /**
     * The class only carries abstract bindings and is never instantiated.
     */
    private FragmentBindingModule_BindPhotosFragmentt() {}

    @Binds
    @IntoMap
    @ClassKey(PhotosFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PhotosFragmentSubcomponent.Factory builder);

    /**
     * Scoped PerActivity with no modules installed, so every dependency must come from parent
     * components.
     */
    @PerActivity
    @Subcomponent
    public interface PhotosFragmentSubcomponent extends AndroidInjector<PhotosFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotosFragment> {}
    }
}
