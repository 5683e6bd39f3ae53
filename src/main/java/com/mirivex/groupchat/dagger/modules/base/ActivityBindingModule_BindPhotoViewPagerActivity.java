/*
 * Lets PhotoViewPagerActivity receive injection by mapping its class to a factory for a
 * module-less subcomponent in the PerActivity scope.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindPhotoViewPagerActivity.PhotoViewPagerActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindPhotoViewPagerActivity {

  /**
   * The module is abstract and used only for its declarations, so it is never constructed.
   */
  private ActivityBindingModule_BindPhotoViewPagerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoViewPagerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoViewPagerActivitySubcomponent.Factory builder);

  /**
   * Each injected PhotoViewPagerActivity gets its own subcomponent, so PerActivity objects made
   * for one screen instance are not shared with another.
   */
  @PerActivity
  @Subcomponent()
  public interface PhotoViewPagerActivitySubcomponent extends AndroidInjector<PhotoViewPagerActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoViewPagerActivity> {}
  }
}
