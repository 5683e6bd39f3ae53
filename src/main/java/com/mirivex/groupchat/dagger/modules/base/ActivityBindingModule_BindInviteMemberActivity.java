/*
 * Adds InviteMemberActivity to the class-keyed map of injector factories; its subcomponent has no
 * modules, so it relies on the parent graph and on injectable constructors.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.group_duplicate.InviteMemberActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindInviteMemberActivity.InviteMemberActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindInviteMemberActivity {

  private ActivityBindingModule_BindInviteMemberActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InviteMemberActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteMemberActivitySubcomponent.Factory builder);

  /**
   * PerActivity here ties any PerActivity-scoped constructor injected into this activity to one
   * subcomponent, that is, one activity instance.
   */
  @PerActivity
  @Subcomponent()
  public interface InviteMemberActivitySubcomponent extends AndroidInjector<InviteMemberActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteMemberActivity> {}
  }
}
