/*
 * Registers DirectMessageSessionActivity for dagger.android injection. The subcomponent named in
 * @Module supplies the Factory that is bound into the class-keyed injector map.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.message.DirectMessageSessionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindDirectMessageSessionActivity.DirectMessageSessionActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindDirectMessageSessionActivity {
  private ActivityBindingModule_BindDirectMessageSessionActivity() {}

  /**
   * The lookup happens by runtime class, so this entry serves only DirectMessageSessionActivity
   * and not other message screens.
   */
  @Binds
  @IntoMap
  @ClassKey(DirectMessageSessionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DirectMessageSessionActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface DirectMessageSessionActivitySubcomponent extends AndroidInjector<DirectMessageSessionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DirectMessageSessionActivity> {}
  }
}
