/*
 * Adapts DatabaseModule.providesRoomDatabase to Dagger's Factory interface. Each get() pulls an
 * Application from its provider and passes it to the module method. ApplicationModule's
 * provideApplication is one source of that Application. The static method gives the same
 * null-checked call without a factory instance.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.app.Application;

import com.mirivex.groupchat.mvp.database.GroupDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No GroupDB is stored here, so every get() calls the module method again.
 */
public final class DatabaseModule_ProvidesRoomDatabaseFactory implements Factory<GroupDB> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvidesRoomDatabaseFactory(
      DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupDB get() {
    // The Application is fetched only when a database is requested.
    return providesRoomDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvidesRoomDatabaseFactory create(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvidesRoomDatabaseFactory(module, applicationProvider);
  }

  public static GroupDB providesRoomDatabase(DatabaseModule instance, Application application) {
    // A null database from the module method throws here with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.providesRoomDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
