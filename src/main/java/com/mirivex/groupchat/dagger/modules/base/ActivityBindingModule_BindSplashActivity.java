/*
 * Registers SplashActivity with dagger.android. A map entry keyed by SplashActivity.class points
 * at the factory of SplashActivitySubcomponent. That subcomponent installs SplashModule and is
 * created once for each SplashActivity being injected.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.SplashModule;
import com.mirivex.groupchat.ui.activities.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindSplashActivity {

  /**
   * The class is never instantiated; Dagger reads only its annotations and its abstract binding.
   */
  private ActivityBindingModule_BindSplashActivity() {}

  /**
   * Without this entry the launcher activity has no injector factory at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  /**
   * Bindings scoped PerActivity live as long as this subcomponent, which is one per activity
   * instance.
   */
  @PerActivity
  @Subcomponent(
      modules = SplashModule.class
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    /**
     * Dagger implements this factory. Its create(activity) returns the subcomponent that injects
     * that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
