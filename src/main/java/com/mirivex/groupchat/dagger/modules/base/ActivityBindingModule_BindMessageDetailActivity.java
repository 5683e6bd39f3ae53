/*
 * Makes MessageDetailActivity injectable by contributing its subcomponent factory to the map keyed
 * by activity class; the subcomponent brings no modules.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.message.MessageDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindMessageDetailActivity.MessageDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMessageDetailActivity {

  private ActivityBindingModule_BindMessageDetailActivity() {}

  /**
   * Only the key ties this entry to MessageDetailActivity; reusing that key in another module
   * would be rejected by Dagger as a duplicate map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageDetailActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface MessageDetailActivitySubcomponent extends AndroidInjector<MessageDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageDetailActivity> {}
  }
}
