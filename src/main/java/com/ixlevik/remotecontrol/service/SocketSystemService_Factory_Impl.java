/*
 * Adapts SocketSystemService_Factory to the SocketSystemService.Factory interface, so holders of
 * the interface can build a service for any RestWebSocket they pass in.
 */
package com.ixlevik.remotecontrol.service;

import com.ixlevik.remotecontrol.networking.RestWebSocket;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SocketSystemService_Factory_Impl implements SocketSystemService.Factory {
  private final SocketSystemService_Factory delegateFactory;

  SocketSystemService_Factory_Impl(SocketSystemService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SocketSystemService create(RestWebSocket restWebSocket) {
    return delegateFactory.get(restWebSocket);
  }

  /**
   * The returned provider always gives back this one adapter instance, held by InstanceFactory.
   */
  public static Provider<SocketSystemService.Factory> create(
      SocketSystemService_Factory delegateFactory) {
    return InstanceFactory.create(new SocketSystemService_Factory_Impl(delegateFactory));
  }
}
