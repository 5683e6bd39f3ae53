/*
 * Dagger factory that supplies EventsApi by pulling a client and a context from its providers and
 * passing them to EventsModule, refusing a null result.
 */
package com.mirivex.groupchat.dagger.modules;

import android.content.Context;

import com.mirivex.groupchat.api.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EventsModule_ProvidesEventsApiFactory implements Factory<EventsApi> {
  private final EventsModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public EventsModule_ProvidesEventsApiFactory(
      EventsModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventsApi get() {
    // The providers are queried on every get(), so whether the client and context are shared
    // depends on their own bindings, not on this factory.
    return providesEventsApi(module, clientProvider.get(), contextProvider.get());
  }

  public static EventsModule_ProvidesEventsApiFactory create(
      EventsModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    return new EventsModule_ProvidesEventsApiFactory(module, clientProvider, contextProvider);
  }

  public static EventsApi providesEventsApi(EventsModule instance, OkHttpClient client,
      Context context) {
    // A null from the module throws a NullPointerException with this message instead of entering
    // the graph.
    return Preconditions.checkNotNull(
        instance.providesEventsApi(client, context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
