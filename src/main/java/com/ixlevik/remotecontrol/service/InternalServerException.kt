/*
 * Signals error code 5; the message is optional and may stay null.
 */
package com.ixlevik.remotecontrol.service

class InternalServerException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(5, errorMessage)
