/*
 * Registers BlockedMemberActivity with dagger.android through a subcomponent that has no extra
 * modules, keyed by the activity class.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.member.BlockedMemberActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_BindBlockedMemberActivity.BlockedMemberActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindBlockedMemberActivity {
  private ActivityBindingModule_BindBlockedMemberActivity() {}

  /**
   * Putting the Factory into the map, rather than the subcomponent, lets a new subcomponent be
   * built for each activity instance.
   */
  @Binds
  @IntoMap
  @ClassKey(BlockedMemberActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BlockedMemberActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface BlockedMemberActivitySubcomponent extends AndroidInjector<BlockedMemberActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockedMemberActivity> {}
  }
}
