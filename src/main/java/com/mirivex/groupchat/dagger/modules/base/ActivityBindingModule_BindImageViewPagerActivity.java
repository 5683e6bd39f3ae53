/*
 * Lets ImageViewPagerActivity be member-injected: its class key maps to a factory for a
 * PerActivity subcomponent that adds no bindings.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.photo.ImageViewPagerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindImageViewPagerActivity.ImageViewPagerActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindImageViewPagerActivity {

  private ActivityBindingModule_BindImageViewPagerActivity() {}

  /**
   * The class key is the exact activity class, so a subclass of ImageViewPagerActivity would find
   * no factory here and need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageViewPagerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageViewPagerActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface ImageViewPagerActivitySubcomponent extends AndroidInjector<ImageViewPagerActivity> {

    /**
     * create binds the passed activity into the subcomponent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageViewPagerActivity> {}
  }
}
