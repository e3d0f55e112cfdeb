package com.ixlevik.remotecontrol.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logger that hands each line and each exception to Crashlytics.
 */
class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics) : Logger {
    override fun logDebug(tag: String, message: String) = crashlytics.log("D/$tag: $message")
    override fun logInfo(tag: String, message: String) = crashlytics.log("I/$tag: $message")
    override fun logWarning(tag: String, message: String) = crashlytics.log("W/$tag: $message")
    override fun logError(tag: String, message: String) = crashlytics.log("E/$tag: $message")
    override fun logException(throwable: Throwable) = crashlytics.recordException(throwable)
}
