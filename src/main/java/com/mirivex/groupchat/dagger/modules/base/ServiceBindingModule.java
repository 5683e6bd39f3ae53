package com.mirivex.groupchat.dagger.modules.base;

import dagger.Module;

/**
 * Injector bindings for services. No service is injected, so it binds nothing.
 */
@Module
public abstract class ServiceBindingModule {
}
