/*
 * Registers how UpdatePasswordActivity gets injected. The module declares a subcomponent and binds
 * that subcomponent's factory into a map keyed by the activity class. A dispatching
 * AndroidInjector looks up the activity's class in that map and builds one subcomponent per
 * injected activity, with FcmModule installed.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.ui.activities.user.UpdatePasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
            ActivityBindingModule_BindUpdatePasswordActivity.UpdatePasswordActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindUpdatePasswordActivity {
    /**
     * The private constructor means the class is never instantiated; it only carries abstract
     * binding declarations.
     */
    private ActivityBindingModule_BindUpdatePasswordActivity() {}

    @Binds
    @IntoMap
    @ClassKey(UpdatePasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UpdatePasswordActivitySubcomponent.Factory builder);

    /**
     * PerActivity scope ties any scoped bindings from FcmModule to one subcomponent instance, so
     * each activity gets its own copy.
     */
    @PerActivity
    @Subcomponent(modules = FcmModule.class)
    public interface UpdatePasswordActivitySubcomponent extends AndroidInjector<UpdatePasswordActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdatePasswordActivity> {}
    }
}
