/*
 * Builds the app-wide Dagger component through a supplier that hands it this application as the
 * context module, and injects the application's own fields from that component in onCreate. The
 * component manager owns the single component, and generatedComponent reaches it through
 * componentManager. The supplier runs when the manager first needs the component. The injected
 * flag limits injection to one pass.
 */
package com.ixlevik.remotecontrol;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @HiltAndroidApp application: it holds the singleton component and injects the app.
 */
public abstract class Hilt_RemoteControlApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerRemoteControlApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RemoteControlApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so when RemoteControlApp's onCreate calls super and
    // returns, its injected fields are already set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // A second call is a no-op, so a subclass calling hiltInternalInject again cannot inject
    // twice.
    if (!injected) {
      injected = true;
      ((RemoteControlApp_GeneratedInjector) generatedComponent()).injectRemoteControlApp(UnsafeCasts.<RemoteControlApp>unsafeCast(this));
    }
  }
}
