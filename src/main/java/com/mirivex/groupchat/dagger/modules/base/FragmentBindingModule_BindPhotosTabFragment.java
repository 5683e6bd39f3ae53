/*
 * Registers how PhotosTabFragment gets injected. The subcomponent factory is bound into the
 * class-keyed injector map, and the dispatching injector builds one subcomponent per fragment it
 * injects.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBindingModule_BindPhotosTabFragment.PhotosTabFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindPhotosTabFragment {
    /**
     * Never instantiated; the class only declares abstract bindings.
     */
    private FragmentBindingModule_BindPhotosTabFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PhotosTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PhotosTabFragmentSubcomponent.Factory builder);

    /**
     * No modules are installed, so the fragment receives only parent bindings and the fragment
     * instance itself.
     */
    @PerActivity
    @Subcomponent
    public interface PhotosTabFragmentSubcomponent extends AndroidInjector<PhotosTabFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotosTabFragment> {}
    }
}
