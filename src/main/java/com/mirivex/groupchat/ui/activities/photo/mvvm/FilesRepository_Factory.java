/*
 * Builds FilesRepository instances. get creates one with the no-argument constructor and then sets
 * its Retrofit through FilesRepository_MembersInjector, so the repository gets Retrofit by field
 * injection rather than through its constructor.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilesRepository_Factory implements Factory<FilesRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public FilesRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilesRepository get() {
    FilesRepository instance = newInstance();
    FilesRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static FilesRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new FilesRepository_Factory(retrofitProvider);
  }

  /**
   * The returned repository has no Retrofit yet; callers of newInstance must inject it themselves.
   */
  public static FilesRepository newInstance() {
    return new FilesRepository();
  }
}
