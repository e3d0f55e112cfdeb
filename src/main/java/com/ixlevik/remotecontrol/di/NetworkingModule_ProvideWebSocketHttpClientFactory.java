/*
 * Produces the Ktor HttpClient for web sockets by calling provideWebSocketHttpClient on a
 * NetworkingModule instance held by the factory. The application Context comes from its provider
 * on each get().
 */
package com.ixlevik.remotecontrol.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkingModule_ProvideWebSocketHttpClientFactory implements Factory<HttpClient> {
  /**
   * The module is an instance rather than a statically reached singleton, so it must be passed to
   * create(), and it is reused for every get().
   */
  private final NetworkingModule module;

  private final Provider<Context> appContextProvider;

  public NetworkingModule_ProvideWebSocketHttpClientFactory(NetworkingModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HttpClient get() {
    return provideWebSocketHttpClient(module, appContextProvider.get());
  }

  public static NetworkingModule_ProvideWebSocketHttpClientFactory create(NetworkingModule module,
      Provider<Context> appContextProvider) {
    return new NetworkingModule_ProvideWebSocketHttpClientFactory(module, appContextProvider);
  }

  public static HttpClient provideWebSocketHttpClient(NetworkingModule instance,
      Context appContext) {
    // Throws via checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketHttpClient(appContext));
  }
}
