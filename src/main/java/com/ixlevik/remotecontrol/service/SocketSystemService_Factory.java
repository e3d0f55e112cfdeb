/*
 * Builds SocketSystemService objects from an injected logger and coroutine scope plus a
 * RestWebSocket chosen by the caller at request time. The two providers are stored at
 * construction. get reads both on every call and passes them, with the given socket, to
 * newInstance, which runs the constructor.
 */
package com.ixlevik.remotecontrol.service;

import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.networking.RestWebSocket;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SocketSystemService_Factory {
  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SocketSystemService_Factory(Provider<Logger> loggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.loggerProvider = loggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * The socket is not supplied by injection, so callers decide which connection each service
   * wraps.
   */
  public SocketSystemService get(RestWebSocket restWebSocket) {
    return newInstance(loggerProvider.get(), coroutineScopeProvider.get(), restWebSocket);
  }

  public static SocketSystemService_Factory create(Provider<Logger> loggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SocketSystemService_Factory(loggerProvider, coroutineScopeProvider);
  }

  /**
   * Parameter order follows the SocketSystemService constructor: logger, scope, then the socket.
   */
  public static SocketSystemService newInstance(Logger logger, CoroutineScope coroutineScope,
      RestWebSocket restWebSocket) {
    return new SocketSystemService(logger, coroutineScope, restWebSocket);
  }
}
