package com.ixlevik.remotecontrol.service

/**
 * Error code 14; systemServiceException(14) returns this type; message is optional.
 */
class NotFoundException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(14, errorMessage)
