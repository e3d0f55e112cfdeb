/*
 * Supplies SystemServiceProvider objects with three collaborators: a DemoSystemServiceProvider, a
 * KtorRestWebSocket.Factory that builds sockets from a host and port, and a
 * SocketSystemService.Factory that builds services around a RestWebSocket. Those two factory
 * interfaces are the ones KtorRestWebSocket_Factory_Impl and SocketSystemService_Factory_Impl
 * implement. get reads all three providers and passes the results to newInstance, which calls the
 * constructor.
 */
package com.ixlevik.remotecontrol.service;

import com.ixlevik.remotecontrol.demo.DemoSystemServiceProvider;
import com.ixlevik.remotecontrol.networking.KtorRestWebSocket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceProvider_Factory implements Factory<SystemServiceProvider> {
  private final Provider<DemoSystemServiceProvider> demoSystemServiceProvider;

  private final Provider<KtorRestWebSocket.Factory> ktorRestWebSocketFactoryProvider;

  private final Provider<SocketSystemService.Factory> socketSystemServiceFactoryProvider;

  public SystemServiceProvider_Factory(
      Provider<DemoSystemServiceProvider> demoSystemServiceProvider,
      Provider<KtorRestWebSocket.Factory> ktorRestWebSocketFactoryProvider,
      Provider<SocketSystemService.Factory> socketSystemServiceFactoryProvider) {
    this.demoSystemServiceProvider = demoSystemServiceProvider;
    this.ktorRestWebSocketFactoryProvider = ktorRestWebSocketFactoryProvider;
    this.socketSystemServiceFactoryProvider = socketSystemServiceFactoryProvider;
  }

  /**
   * The demo provider and both factories are fetched on every call; a new SystemServiceProvider is
   * built each time.
   */
  @Override
  public SystemServiceProvider get() {
    return newInstance(demoSystemServiceProvider.get(), ktorRestWebSocketFactoryProvider.get(), socketSystemServiceFactoryProvider.get());
  }

  public static SystemServiceProvider_Factory create(
      Provider<DemoSystemServiceProvider> demoSystemServiceProvider,
      Provider<KtorRestWebSocket.Factory> ktorRestWebSocketFactoryProvider,
      Provider<SocketSystemService.Factory> socketSystemServiceFactoryProvider) {
    return new SystemServiceProvider_Factory(demoSystemServiceProvider, ktorRestWebSocketFactoryProvider, socketSystemServiceFactoryProvider);
  }

  /**
   * Argument order matches the SystemServiceProvider constructor: demo provider, socket factory,
   * then service factory.
   */
  public static SystemServiceProvider newInstance(DemoSystemServiceProvider demoSystemServiceProvider,
      KtorRestWebSocket.Factory ktorRestWebSocketFactory,
      SocketSystemService.Factory socketSystemServiceFactory) {
    return new SystemServiceProvider(demoSystemServiceProvider, ktorRestWebSocketFactory, socketSystemServiceFactory);
  }
}
