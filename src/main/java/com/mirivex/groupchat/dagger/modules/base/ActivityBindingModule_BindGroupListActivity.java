/*
 * Keys a factory for a GroupListActivity subcomponent on that class so the activity can be
 * injected, and installs FcmModule in that subcomponent only.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindGroupListActivity.GroupListActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindGroupListActivity {

  private ActivityBindingModule_BindGroupListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GroupListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupListActivitySubcomponent.Factory builder);

  /**
   * A fresh subcomponent, and with it fresh PerActivity-scoped instances, is made for each
   * injected GroupListActivity, so two instances of the activity never share a scoped object.
   */
  @PerActivity
  @Subcomponent(
      modules = {FcmModule.class}
  )
  public interface GroupListActivitySubcomponent extends AndroidInjector<GroupListActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupListActivity> {}
  }
}
