/*
 * Signals error code 13, carrying an optional message that defaults to null.
 */
package com.ixlevik.remotecontrol.service

class BusyException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(13, errorMessage)
