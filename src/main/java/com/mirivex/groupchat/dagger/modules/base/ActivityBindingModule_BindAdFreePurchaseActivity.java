/*
 * Registers AdFreePurchaseActivity with dagger.android by binding its subcomponent's Factory into
 * the injector map keyed by activity class. The subcomponent adds no modules of its own.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindAdFreePurchaseActivity.AdFreePurchaseActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindAdFreePurchaseActivity {
  private ActivityBindingModule_BindAdFreePurchaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AdFreePurchaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdFreePurchaseActivitySubcomponent.Factory builder);

  /**
   * Scoped objects live per subcomponent, and one subcomponent exists per injected activity.
   */
  @Subcomponent
  @PerActivity
  public interface AdFreePurchaseActivitySubcomponent extends AndroidInjector<AdFreePurchaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdFreePurchaseActivity> {}
  }
}
