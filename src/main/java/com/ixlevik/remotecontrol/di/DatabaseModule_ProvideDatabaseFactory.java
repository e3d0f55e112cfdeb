/*
 * Adapts the module's provideDatabase to Dagger's Factory. Each get() reads the application
 * context from its provider and asks DatabaseModule for a Database, with no caching in this class.
 */
package com.ixlevik.remotecontrol.di;

import android.content.Context;
import com.ixlevik.remotecontrol.database.Database;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Opens a new database on each get(); the component keeps the one it needs as a singleton.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Database get() {
    return provideDatabase(appContextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(appContextProvider);
  }

  public static Database provideDatabase(Context appContext) {
    // Dagger's check throws NullPointerException if the module returns null, so callers never
    // receive a null Database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(appContext));
  }
}
