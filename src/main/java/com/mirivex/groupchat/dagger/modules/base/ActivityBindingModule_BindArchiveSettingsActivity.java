/*
 * Registers ArchiveSettingsActivity for dagger.android injection through a module-less
 * subcomponent whose Factory is stored under the activity's class.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.group.ArchiveSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindArchiveSettingsActivity.ArchiveSettingsActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindArchiveSettingsActivity {
  private ActivityBindingModule_BindArchiveSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ArchiveSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArchiveSettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface ArchiveSettingsActivitySubcomponent extends AndroidInjector<ArchiveSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchiveSettingsActivity> {}
  }
}
