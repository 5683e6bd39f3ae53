/*
 * Wires GroupLoginActivity into class-keyed injection: its factory builds a PerActivity
 * subcomponent carrying LoginModule and FcmModule, the same pair GroupEmailLoginActivity's
 * subcomponent gets.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.dagger.modules.LoginModule;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindGroupLoginActivity.GroupLoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindGroupLoginActivity {

  /**
   * Blocks instantiation; the module holds only abstract declarations.
   */
  private ActivityBindingModule_BindGroupLoginActivity() {}

  /**
   * The parameter type names the binding being aliased, so no method body or module instance is
   * involved.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupLoginActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(
      modules = {
        LoginModule.class,
        FcmModule.class,
      }
  )
  public interface GroupLoginActivitySubcomponent extends AndroidInjector<GroupLoginActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupLoginActivity> {}
  }
}
