/*
 * Puts a factory for an EventCreateActivity injector into the multibound map keyed by activity
 * class; the injector is a PerActivity subcomponent with no extra modules, so it sees only its
 * parent's bindings.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.EventCreateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindEventCreateActivity.EventCreateActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindEventCreateActivity {

  private ActivityBindingModule_BindEventCreateActivity() {}

  /**
   * A second contribution under this same class key would fail the Dagger build as a duplicate map
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(EventCreateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventCreateActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface EventCreateActivitySubcomponent extends AndroidInjector<EventCreateActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventCreateActivity> {}
  }
}
