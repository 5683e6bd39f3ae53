/*
 * Maps GroupEmailLoginActivity to a factory whose subcomponent injects it, and gives that
 * subcomponent LoginModule and FcmModule so their bindings serve this activity alone.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.dagger.modules.FcmModule;
import com.mirivex.groupchat.dagger.modules.LoginModule;
import com.mirivex.groupchat.ui.activities.user.GroupEmailLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindGroupEmailLoginActivity.GroupEmailLoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindGroupEmailLoginActivity {

  private ActivityBindingModule_BindGroupEmailLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GroupEmailLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupEmailLoginActivitySubcomponent.Factory builder);

  /**
   * Bindings from both modules are built inside this PerActivity graph; any scoped one among them
   * has to carry PerActivity, since Dagger rejects other scopes here.
   */
  @PerActivity
  @Subcomponent(
      modules = {
        LoginModule.class,
        FcmModule.class,
      }
  )
  public interface GroupEmailLoginActivitySubcomponent extends AndroidInjector<GroupEmailLoginActivity> {

    // create(activity) binds the activity as an instance before injection.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupEmailLoginActivity> {}
  }
}
