/*
 * Declares a logging contract: tagged messages at four severity levels, plus logging of a
 * throwable.
 */
package com.ixlevik.remotecontrol.logging

interface Logger {
    fun logDebug(tag: String, message: String)
    fun logInfo(tag: String, message: String)
    fun logWarning(tag: String, message: String)
    fun logError(tag: String, message: String)
    fun logException(throwable: Throwable)
}
