/*
 * Maps LocationActivity to a factory for its injector subcomponent and installs SearchModule
 * there, so search bindings are reachable from this activity's graph.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.SearchModule;
import com.mirivex.groupchat.ui.activities.event.LocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindLocationActivity.LocationActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindLocationActivity {

  /**
   * No instance is needed, because the module has only a Binds declaration.
   */
  private ActivityBindingModule_BindLocationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationActivitySubcomponent.Factory builder);

  /**
   * SearchModule's bindings live inside this subcomponent; if any is scoped, the scope must be
   * PerActivity for Dagger to accept the graph.
   */
  @PerActivity
  @Subcomponent(
      modules = SearchModule.class
  )
  public interface LocationActivitySubcomponent extends AndroidInjector<LocationActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationActivity> {}
  }
}
