/*
 * Registers MemberInfoActivity for injection: a Binds entry keyed on the class maps it to the
 * factory of a module-less PerActivity subcomponent.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent ties its factory to whichever component installs this module, making
 * that component the parent.
 */
@Module(subcomponents = ActivityBindingModule_BindMemberInfoActivity.MemberInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMemberInfoActivity {

  private ActivityBindingModule_BindMemberInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MemberInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MemberInfoActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface MemberInfoActivitySubcomponent extends AndroidInjector<MemberInfoActivity> {

    /**
     * create(activity) starts a new subcomponent for that activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemberInfoActivity> {}
  }
}
