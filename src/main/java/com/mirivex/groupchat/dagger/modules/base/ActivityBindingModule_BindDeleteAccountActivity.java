/*
 * Registers DeleteAccountActivity with dagger.android. Its module-less subcomponent's Factory is
 * bound into the parent's class-keyed map.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.user.DeleteAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindDeleteAccountActivity.DeleteAccountActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindDeleteAccountActivity {
  private ActivityBindingModule_BindDeleteAccountActivity() {}

  /**
   * The key and the subcomponent's type argument must name the same class, or the dispatcher would
   * hand the activity a factory for another type.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteAccountActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface DeleteAccountActivitySubcomponent extends AndroidInjector<DeleteAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAccountActivity> {}
  }
}
