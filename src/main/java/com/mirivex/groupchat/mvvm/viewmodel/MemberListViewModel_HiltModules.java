/*
 * Registers MemberListViewModel with Hilt through two Dagger modules that share one class key:
 * BindsModule adds the injected view model to a multibound ViewModel map under a lazy class key,
 * and KeyModule adds the value true under that same key.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberListViewModel_HiltModules {
  private MemberListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemberListViewModel.class)
    public abstract ViewModel binds(MemberListViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemberListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
