/*
 * Lets EventDetailActivity be injected by mapping its class to a factory for a per-activity
 * subcomponent that adds no modules and inherits the rest from its parent component.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.dagger.PerActivity;
import com.mirivex.groupchat.ui.activities.event.EventDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes the component that installs this module its parent, which is
 * what lets the Factory be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindEventDetailActivity.EventDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindEventDetailActivity {

  private ActivityBindingModule_BindEventDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventDetailActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent()
  public interface EventDetailActivitySubcomponent extends AndroidInjector<EventDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventDetailActivity> {}
  }
}
