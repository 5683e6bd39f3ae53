/*
 * Root Dagger graph for the app, scoped as a singleton; it combines Android injector support with
 * modules for application, activity, service and fragment bindings, networking, images and the
 * database.
 */
package com.mirivex.groupchat.dagger.components;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dagger.modules.base.ActivityBindingModule;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule;
import com.mirivex.groupchat.dagger.modules.base.DatabaseModule;
import com.mirivex.groupchat.dagger.modules.base.FragmentBindingModule;
import com.mirivex.groupchat.dagger.modules.base.ImageModule;
import com.mirivex.groupchat.dagger.modules.base.NetworkModule;
import com.mirivex.groupchat.dagger.modules.base.ServiceBindingModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ApplicationModule.class,
        ActivityBindingModule.class,
        ServiceBindingModule.class,
        FragmentBindingModule.class,
        NetworkModule.class,
        ImageModule.class,
        DatabaseModule.class
})
public interface ApplicationComponent {

    // The ApplicationController must be passed through application() before build(), because the
    // generated builder rejects a missing bound instance.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(ApplicationController application);

        ApplicationComponent build();
    }

    // Fills the @Inject members of the given controller from this graph.
    void inject(ApplicationController application);
}
