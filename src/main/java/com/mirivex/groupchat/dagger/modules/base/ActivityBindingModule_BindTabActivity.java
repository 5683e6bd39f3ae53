/*
 * Registers TabActivity in the class-keyed map of injector factories, backed by a PerActivity
 * subcomponent with no modules.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.TabActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindTabActivity.TabActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindTabActivity {

  /**
   * Blocks instantiation of this declaration-only module.
   */
  private ActivityBindingModule_BindTabActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TabActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabActivitySubcomponent.Factory builder);

  /**
   * Because the subcomponent declares no modules, any binding it cannot satisfy itself falls
   * through to its parent component.
   */
  @PerActivity
  @Subcomponent()
  public interface TabActivitySubcomponent extends AndroidInjector<TabActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TabActivity> {}
  }
}
