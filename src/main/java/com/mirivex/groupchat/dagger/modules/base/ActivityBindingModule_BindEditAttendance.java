/*
 * Registers EditAttendance with dagger.android by binding its @PerActivity subcomponent's Factory
 * under EditAttendance.class.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.EditAttendance;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindEditAttendance.EditAttendanceSubcomponent.class
)
public abstract class ActivityBindingModule_BindEditAttendance {
  private ActivityBindingModule_BindEditAttendance() {}

  /**
   * This entry joins the same class-keyed map as every other activity binding, so the
   * EditAttendance key must stay unique.
   */
  @Binds
  @IntoMap
  @ClassKey(EditAttendance.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditAttendanceSubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface EditAttendanceSubcomponent extends AndroidInjector<EditAttendance> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditAttendance> {}
  }
}
