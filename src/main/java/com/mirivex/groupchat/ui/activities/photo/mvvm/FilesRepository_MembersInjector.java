/*
 * Gives a files repository its Retrofit: injectMembers asks the provider for an instance on each
 * call and hands it to injectRetrofit, which sets the repository's field.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilesRepository_MembersInjector implements MembersInjector<FilesRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public FilesRepository_MembersInjector(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FilesRepository> create(
      Provider<Retrofit> retrofitProvider) {
    return new FilesRepository_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FilesRepository instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Writes the field directly, so retrofit must stay non-private and within this package's reach;
   * being static, it works without an injector instance.
   */
  public static void injectRetrofit(FilesRepository instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
