/*
 * Supplies app-wide Android objects. Every one of them is derived from the single
 * ApplicationController instance that the component is given.
 */
package com.mirivex.groupchat.dagger.modules.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mirivex.groupchat.ApplicationController;

import dagger.Module;
import dagger.Provides;

/**
 * Module which provides all required dependencies application wide
 */
@Module
public class ApplicationModule {
    @Provides
    Context provideContext(ApplicationController application) {
        // Hands out the application-level context, so injected code never holds a shorter-lived
        // context.
        return application.getApplicationContext();
    }

    @Provides
    SharedPreferences provideSharedPrefs(ApplicationController application) {
        // All injectors share one private preferences file under this fixed name. Renaming it
        // would start an empty file and leave stored values behind.
        return application.getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
    }

    @Provides
    FirebaseAnalytics providesFirebaseAnalytics(ApplicationController firebaseApp) {
        return FirebaseAnalytics.getInstance(firebaseApp);
    }

    /**
     * Exposes the controller as a plain Application, so factories that ask for Application, such
     * as the database one, can be satisfied.
     */
    @Provides
    Application provideApplication(ApplicationController application){
        return  application;
    }
}
