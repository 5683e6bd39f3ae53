/*
 * Lets CropActivity be injected through dagger.android by binding its subcomponent's Factory under
 * CropActivity.class.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.photo.CropActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindCropActivity.CropActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindCropActivity {
  private ActivityBindingModule_BindCropActivity() {}

  /**
   * If this map entry were missing, injecting a CropActivity would find no factory and fail at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(CropActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CropActivitySubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules, so it relies entirely on parent bindings.
   */
  @Subcomponent
  @PerActivity
  public interface CropActivitySubcomponent extends AndroidInjector<CropActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropActivity> {}
  }
}
