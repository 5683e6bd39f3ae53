/*
 * Holds one provider of the presenter type P. On injectMembers, it writes the provider's current
 * instance into the fragment's presenter field.
 */
package com.mirivex.groupchat.ui.fragments.base;

import com.mirivex.groupchat.mvp.presenter.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a BaseFragment subclass; the subclass injector calls the static method.
 */
public final class BaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and generic, so an injector for a concrete subclass can set the inherited field with
   * its own provider.
   */
  public static <P extends IPresenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
