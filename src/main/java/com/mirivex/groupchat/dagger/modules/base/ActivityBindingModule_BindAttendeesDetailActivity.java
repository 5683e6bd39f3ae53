/*
 * Makes AttendeesDetailActivity injectable by putting the Factory of its @PerActivity subcomponent
 * into the class-keyed injector map.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindAttendeesDetailActivity.AttendeesDetailActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindAttendeesDetailActivity {
  private ActivityBindingModule_BindAttendeesDetailActivity() {}

  /**
   * The parameter is the Factory that Dagger binds because of the subcomponents entry above.
   * Without that entry, this binding has no source.
   */
  @Binds
  @IntoMap
  @ClassKey(AttendeesDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AttendeesDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface AttendeesDetailActivitySubcomponent extends AndroidInjector<AttendeesDetailActivity> {
    /**
     * create receives the activity instance and returns a subcomponent whose inject method
     * performs the member injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttendeesDetailActivity> {}
  }
}
