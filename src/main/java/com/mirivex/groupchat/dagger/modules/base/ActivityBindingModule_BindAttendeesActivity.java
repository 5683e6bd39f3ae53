/*
 * Wires AttendeesActivity into dagger.android: its subcomponent's Factory goes into the parent's
 * map under AttendeesActivity.class.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindAttendeesActivity.AttendeesActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindAttendeesActivity {
  /**
   * The private constructor keeps the class from being instantiated; Dagger only reads its
   * annotations.
   */
  private ActivityBindingModule_BindAttendeesActivity() {}

  /**
   * The map's value type is the wildcard Factory, so the dispatcher must look it up by the exact
   * runtime class. A subclass would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(AttendeesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AttendeesActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface AttendeesActivitySubcomponent extends AndroidInjector<AttendeesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttendeesActivity> {}
  }
}
