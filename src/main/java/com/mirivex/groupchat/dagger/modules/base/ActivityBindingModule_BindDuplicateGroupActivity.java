/*
 * Lets CreateDuplicateGroup be injected through dagger.android by binding its subcomponent's
 * Factory into the parent's injector map.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.group_duplicate.CreateDuplicateGroup;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindDuplicateGroupActivity.CreateDuplicateGroupSubcomponent.class
)
public abstract class ActivityBindingModule_BindDuplicateGroupActivity {
  private ActivityBindingModule_BindDuplicateGroupActivity() {}

  /**
   * The key is CreateDuplicateGroup.class, even though the module is named after the binding
   * method bindDuplicateGroupActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateDuplicateGroup.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateDuplicateGroupSubcomponent.Factory builder);

  /**
   * Without modules, this subcomponent can supply only parent bindings and the
   * CreateDuplicateGroup instance passed to create.
   */
  @Subcomponent
  @PerActivity
  public interface CreateDuplicateGroupSubcomponent extends AndroidInjector<CreateDuplicateGroup> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateDuplicateGroup> {}
  }
}
