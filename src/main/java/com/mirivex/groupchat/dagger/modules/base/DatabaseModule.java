package com.mirivex.groupchat.dagger.modules.base;

import android.app.Application;

import com.mirivex.groupchat.mvp.database.GroupDB;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the local cache. Injected screens and the code that calls GroupDB.getInstance() share
 * the one database.
 */
@Module
public class DatabaseModule {

    @Singleton
    @Provides
    GroupDB providesRoomDatabase(Application application) {
        return GroupDB.getInstance(application);
    }
}
