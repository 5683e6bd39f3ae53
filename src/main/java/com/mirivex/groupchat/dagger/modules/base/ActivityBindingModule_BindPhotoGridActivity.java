/*
 * Registers PhotoGridActivity with class-keyed injection through a factory for a PerActivity
 * subcomponent that installs no modules.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoGridActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindPhotoGridActivity.PhotoGridActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindPhotoGridActivity {

  private ActivityBindingModule_BindPhotoGridActivity() {}

  /**
   * Binds aliases the Factory rather than building it, so this declaration adds a map entry and no
   * new object.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoGridActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoGridActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface PhotoGridActivitySubcomponent extends AndroidInjector<PhotoGridActivity> {

    /**
     * The activity given to create becomes an instance binding in that subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoGridActivity> {}
  }
}
