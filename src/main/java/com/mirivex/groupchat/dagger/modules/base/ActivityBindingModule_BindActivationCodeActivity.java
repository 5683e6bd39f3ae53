/*
 * Registers ActivationCodeActivity with dagger.android by binding the Factory of its own
 * subcomponent, which carries FcmModule, into the class-keyed injector map of the including
 * component.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.ui.activities.user.ActivationCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindActivationCodeActivity.ActivationCodeActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindActivationCodeActivity {
  private ActivityBindingModule_BindActivationCodeActivity() {}

  /**
   * The ActivationCodeActivity.class key lets the dispatcher find this Factory from an activity's
   * runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivationCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivationCodeActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules =  {
          FcmModule.class
      }
  )
  @PerActivity
  public interface ActivationCodeActivitySubcomponent extends AndroidInjector<ActivationCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivationCodeActivity> {}
  }
}
