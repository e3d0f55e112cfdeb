package com.ixlevik.remotecontrol.service

/**
 * Error code 15; systemServiceException(15) returns this type; message is optional.
 */
class StringTooLongException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(15, errorMessage)
