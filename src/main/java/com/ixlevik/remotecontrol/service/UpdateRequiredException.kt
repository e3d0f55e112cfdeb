/*
 * A SystemServiceException that always carries error code 12, with an optional message.
 */
package com.ixlevik.remotecontrol.service

class UpdateRequiredException(
    errorMessage: String? = null
) : SystemServiceException(
    errorCode = 12,
    errorMessage = errorMessage
)
