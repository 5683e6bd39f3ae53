/*
 * Puts an FcmPresenter into a VerifyCodeActivity. create wraps a presenter provider. Each
 * injectMembers call asks that provider for a presenter and passes it to the static
 * injectFcmPresenter, which assigns it to the activity's fcmPresenter field.
 */
package com.mirivex.groupchat.ui.activities.user;

import com.mirivex.groupchat.mvp.presenter.FcmPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyCodeActivity_MembersInjector implements MembersInjector<VerifyCodeActivity> {
  private final Provider<FcmPresenter> fcmPresenterProvider;

  private VerifyCodeActivity_MembersInjector(Provider<FcmPresenter> fcmPresenterProvider) {
    this.fcmPresenterProvider = fcmPresenterProvider;
  }

  public static MembersInjector<VerifyCodeActivity> create(
      Provider<FcmPresenter> fcmPresenterProvider) {
    return new VerifyCodeActivity_MembersInjector(fcmPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyCodeActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    injectFcmPresenter(instance, fcmPresenterProvider.get());
  }

  public static void injectFcmPresenter(VerifyCodeActivity instance, FcmPresenter fcmPresenter) {
    instance.fcmPresenter = fcmPresenter;
  }
}
