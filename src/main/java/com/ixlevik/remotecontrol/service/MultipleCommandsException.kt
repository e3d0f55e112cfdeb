package com.ixlevik.remotecontrol.service

/**
 * Error code 4; systemServiceException(4) returns this type; message is optional.
 */
class MultipleCommandsException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(4, errorMessage)
