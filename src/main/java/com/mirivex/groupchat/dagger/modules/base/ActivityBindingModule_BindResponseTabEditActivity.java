/*
 * Keys ResponseTabEditActivity to the factory of a PerActivity subcomponent that injects it and
 * declares no modules of its own.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindResponseTabEditActivity.ResponseTabEditActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindResponseTabEditActivity {

  private ActivityBindingModule_BindResponseTabEditActivity() {}

  /**
   * Changing this class key without changing the activity would leave ResponseTabEditActivity with
   * no factory, and injecting it would then fail at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(ResponseTabEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResponseTabEditActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface ResponseTabEditActivitySubcomponent extends AndroidInjector<ResponseTabEditActivity> {

    /**
     * Extending the generic factory lets it sit among the map's wildcard-typed values.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResponseTabEditActivity> {}
  }
}
