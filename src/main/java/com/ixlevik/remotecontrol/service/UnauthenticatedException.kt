/*
 * A SystemServiceException that always carries error code 7, with an optional message.
 */
package com.ixlevik.remotecontrol.service

class UnauthenticatedException(
    errorMessage: String? = null
) : SystemServiceException(
    errorCode = 7,
    errorMessage = errorMessage
)
