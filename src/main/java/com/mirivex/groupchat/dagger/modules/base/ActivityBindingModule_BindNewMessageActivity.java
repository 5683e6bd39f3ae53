/*
 * Contributes a factory for NewMessageActivity injection to the activity-class map; the factory
 * makes a PerActivity subcomponent with no modules.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindNewMessageActivity.NewMessageActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindNewMessageActivity {

  /**
   * Never instantiated, since Binds needs no module object.
   */
  private ActivityBindingModule_BindNewMessageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewMessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewMessageActivitySubcomponent.Factory builder);

  /**
   * Extending AndroidInjector for NewMessageActivity gives the subcomponent a single
   * inject(activity) method that fills the activity's injected members.
   */
  @PerActivity
  @Subcomponent()
  public interface NewMessageActivitySubcomponent extends AndroidInjector<NewMessageActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewMessageActivity> {}
  }
}
