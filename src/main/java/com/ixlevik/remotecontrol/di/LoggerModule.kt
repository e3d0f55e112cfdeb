/*
 * Provides a singleton Logger backed by Crashlytics. The Crashlytics instance arrives through Lazy
 * and is fetched only when the logger is first built.
 */
package com.ixlevik.remotecontrol.di

import com.ixlevik.remotecontrol.logging.CrashlyticsLogger
import com.ixlevik.remotecontrol.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object LoggerModule {

    /**
     * Unscoped, so each request calls getInstance again.
     */
    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics =
        FirebaseCrashlytics.getInstance()

    @Provides
    @Singleton
    fun provideLogger(crashlytics: Lazy<FirebaseCrashlytics>): Logger =
        CrashlyticsLogger(crashlytics.get())
}
