/*
 * Lets AddAttendeesActivity be member-injected. The subcomponent listed in @Module gets a Factory
 * binding in the parent, and that Factory is placed in the class-keyed injector map.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindAddAttendeesActivity.AddAttendeesActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindAddAttendeesActivity {
  private ActivityBindingModule_BindAddAttendeesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddAttendeesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddAttendeesActivitySubcomponent.Factory builder);

  /**
   * With no modules, injection can use only parent bindings plus the activity instance handed to
   * create.
   */
  @Subcomponent
  @PerActivity
  public interface AddAttendeesActivitySubcomponent extends AndroidInjector<AddAttendeesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAttendeesActivity> {}
  }
}
