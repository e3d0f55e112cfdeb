/*
 * Builds KtorRestWebSocket objects from three injected dependencies plus a host and port that are
 * known only when a socket is requested. The logger, coroutine scope and HTTP client providers are
 * stored at construction. get reads each provider once per call and passes those values, with the
 * caller's host and port, to newInstance, which runs the constructor.
 */
package com.ixlevik.remotecontrol.networking;

import com.ixlevik.remotecontrol.logging.Logger;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class KtorRestWebSocket_Factory {
  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<HttpClient> httpClientProvider;

  public KtorRestWebSocket_Factory(Provider<Logger> loggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<HttpClient> httpClientProvider) {
    this.loggerProvider = loggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Each call asks every provider again, so whether sockets share one logger, scope or client
   * depends on how those providers are scoped, not on this class.
   */
  public KtorRestWebSocket get(String host, int port) {
    return newInstance(loggerProvider.get(), coroutineScopeProvider.get(), httpClientProvider.get(), host, port);
  }

  public static KtorRestWebSocket_Factory create(Provider<Logger> loggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<HttpClient> httpClientProvider) {
    return new KtorRestWebSocket_Factory(loggerProvider, coroutineScopeProvider, httpClientProvider);
  }

  /**
   * Argument order must match the KtorRestWebSocket constructor: logger, scope, client, host,
   * port.
   */
  public static KtorRestWebSocket newInstance(Logger logger, CoroutineScope coroutineScope,
      HttpClient httpClient, String host, int port) {
    return new KtorRestWebSocket(logger, coroutineScope, httpClient, host, port);
  }
}
