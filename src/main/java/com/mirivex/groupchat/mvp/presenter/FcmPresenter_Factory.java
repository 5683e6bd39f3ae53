/*
 * Dagger Factory for FcmPresenter; the presenter has no injected fields, so get and newInstance
 * both just call the constructor, get with a fresh FcmApi from the provider on each call.
 */
package com.mirivex.groupchat.mvp.presenter;

import com.mirivex.groupchat.api.FcmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmPresenter_Factory implements Factory<FcmPresenter> {
  private final Provider<FcmApi> fcmApiProvider;

  public FcmPresenter_Factory(Provider<FcmApi> fcmApiProvider) {
    this.fcmApiProvider = fcmApiProvider;
  }

  @Override
  public FcmPresenter get() {
    return new FcmPresenter(fcmApiProvider.get());
  }

  public static FcmPresenter_Factory create(Provider<FcmApi> fcmApiProvider) {
    return new FcmPresenter_Factory(fcmApiProvider);
  }

  public static FcmPresenter newInstance(FcmApi fcmApi) {
    return new FcmPresenter(fcmApi);
  }
}
