/*
 * Maps RegisterUserActivity to a factory for its injector subcomponent and installs FcmModule
 * there; unlike the login screens, it omits LoginModule.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.ui.activities.user.RegisterUserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindRegisterUserActivity.RegisterUserActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindRegisterUserActivity {

  private ActivityBindingModule_BindRegisterUserActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterUserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterUserActivitySubcomponent.Factory builder);

  /**
   * FcmModule's bindings exist in this activity's graph only; each injected RegisterUserActivity
   * gets a fresh subcomponent and therefore its own PerActivity instances.
   */
  @PerActivity
  @Subcomponent(
      modules = FcmModule.class
  )
  public interface RegisterUserActivitySubcomponent extends AndroidInjector<RegisterUserActivity> {

    /**
     * create(activity) binds the activity, and the returned injector then fills its injected
     * members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterUserActivity> {}
  }
}
