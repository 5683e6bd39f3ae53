/*
 * Makes DirectMessageActivity injectable by storing its subcomponent's Factory in the injector map
 * under DirectMessageActivity.class.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindDirectMessageActivity.DirectMessageActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindDirectMessageActivity {
  private ActivityBindingModule_BindDirectMessageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DirectMessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DirectMessageActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so only parent bindings and the activity itself are available here.
   */
  @Subcomponent
  @PerActivity
  public interface DirectMessageActivitySubcomponent extends AndroidInjector<DirectMessageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DirectMessageActivity> {}
  }
}
