/*
 * Registers GroupIconsPickerActivity for injection by keying a subcomponent factory on its class;
 * the subcomponent declares no modules of its own.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindGroupIconsPickerActivity.GroupIconsPickerActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindGroupIconsPickerActivity {

  /**
   * With only abstract bindings, Dagger never needs an instance of this module, and the private
   * constructor keeps anyone from making one.
   */
  private ActivityBindingModule_BindGroupIconsPickerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GroupIconsPickerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupIconsPickerActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface GroupIconsPickerActivitySubcomponent extends AndroidInjector<GroupIconsPickerActivity> {

    /**
     * The activity passed to create is bound as an instance inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupIconsPickerActivity> {}
  }
}
