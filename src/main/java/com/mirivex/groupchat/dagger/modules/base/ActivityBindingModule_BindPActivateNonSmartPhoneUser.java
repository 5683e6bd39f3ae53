/*
 * Keys ActivateNonSmartPhoneUser to the factory of a subcomponent that injects it, scoped
 * PerActivity and declaring no modules.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.user.ActivateNonSmartPhoneUser;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindPActivateNonSmartPhoneUser.ActivateNonSmartPhoneUserSubcomponent.class)
public abstract class ActivityBindingModule_BindPActivateNonSmartPhoneUser {

  private ActivityBindingModule_BindPActivateNonSmartPhoneUser() {}

  /**
   * The map key is the ActivateNonSmartPhoneUser class itself, and the bound value is the Factory
   * rather than a built injector, so a subcomponent is made only when an instance is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivateNonSmartPhoneUser.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivateNonSmartPhoneUserSubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface ActivateNonSmartPhoneUserSubcomponent extends AndroidInjector<ActivateNonSmartPhoneUser> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivateNonSmartPhoneUser> {}
  }
}
