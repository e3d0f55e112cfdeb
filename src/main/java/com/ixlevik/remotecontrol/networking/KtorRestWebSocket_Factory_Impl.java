/*
 * Adapts KtorRestWebSocket_Factory to the KtorRestWebSocket.Factory interface, so code holding the
 * interface gets sockets built by the delegate from a host and port.
 */
package com.ixlevik.remotecontrol.networking;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class KtorRestWebSocket_Factory_Impl implements KtorRestWebSocket.Factory {
  private final KtorRestWebSocket_Factory delegateFactory;

  KtorRestWebSocket_Factory_Impl(KtorRestWebSocket_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KtorRestWebSocket create(String host, int port) {
    return delegateFactory.get(host, port);
  }

  /**
   * InstanceFactory holds this single adapter, so every get on the returned provider yields the
   * same object.
   */
  public static Provider<KtorRestWebSocket.Factory> create(
      KtorRestWebSocket_Factory delegateFactory) {
    return InstanceFactory.create(new KtorRestWebSocket_Factory_Impl(delegateFactory));
  }
}
