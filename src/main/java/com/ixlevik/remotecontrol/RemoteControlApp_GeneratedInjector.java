/*
 * Declares one method that receives a RemoteControlApp instance to inject into.
 */
package com.ixlevik.remotecontrol;

public interface RemoteControlApp_GeneratedInjector {
  void injectRemoteControlApp(RemoteControlApp remoteSystemApp);
}
