package com.ixlevik.remotecontrol.service

/**
 * Error code 10; systemServiceException(10) returns this type; message is optional.
 */
class OperationFailedException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(10, errorMessage)
