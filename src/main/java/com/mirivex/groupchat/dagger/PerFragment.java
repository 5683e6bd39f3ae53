package com.mirivex.groupchat.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of one fragment's injector subcomponent: a binding scoped with it lives once per injected
 * fragment instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
