/*
 * Signals error code 2; Java callers can omit the message through @JvmOverloads.
 */
package com.ixlevik.remotecontrol.service

class InvalidJsonException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(2, errorMessage)
