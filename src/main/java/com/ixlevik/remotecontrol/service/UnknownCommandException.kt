/*
 * A SystemServiceException that always carries error code 3, with an optional message.
 */
package com.ixlevik.remotecontrol.service

class UnknownCommandException(
    errorMessage: String? = null
) : SystemServiceException(
    errorCode = 3,
    errorMessage = errorMessage
)
