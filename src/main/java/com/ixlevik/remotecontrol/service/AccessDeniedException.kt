/*
 * Signals error code 8; the message is optional and defaults to null.
 */
package com.ixlevik.remotecontrol.service

class AccessDeniedException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(8, errorMessage)
