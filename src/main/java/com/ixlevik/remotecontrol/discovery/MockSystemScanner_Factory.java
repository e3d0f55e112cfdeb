/*
 * Supplies MockSystemScanner objects through its no-argument constructor. create() returns one
 * shared factory from InstanceHolder, while get() still makes a new scanner on every call.
 */
package com.ixlevik.remotecontrol.discovery;

import dagger.internal.Factory;

public final class MockSystemScanner_Factory implements Factory<MockSystemScanner> {
  @Override
  public MockSystemScanner get() {
    return newInstance();
  }

  public static MockSystemScanner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockSystemScanner newInstance() {
    return new MockSystemScanner();
  }

  private static final class InstanceHolder {
    private static final MockSystemScanner_Factory INSTANCE = new MockSystemScanner_Factory();
  }
}
