/*
 * Registers how VideoUploaderActivity gets injected. The subcomponent's factory is bound into the
 * class-keyed injector map, so that map yields a fresh subcomponent for each activity it injects.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
            ActivityBindingModule_BindVideoUploaderActivity.VideoUploaderActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindVideoUploaderActivity {
    /**
     * Never instantiated; the class only carries abstract bindings.
     */
    private ActivityBindingModule_BindVideoUploaderActivity() {}

    @Binds
    @IntoMap
    @ClassKey(VideoUploaderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoUploaderActivitySubcomponent.Factory builder);

    /**
     * No modules are installed here, so the activity can receive only what parent components bind,
     * plus the activity instance itself.
     */
    @PerActivity
    @Subcomponent
    public interface VideoUploaderActivitySubcomponent extends AndroidInjector<VideoUploaderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoUploaderActivity> {}
    }
}
