/*
 * Signals error code 6, carrying an optional message that defaults to null.
 */
package com.ixlevik.remotecontrol.service

class InvalidParamsException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(6, errorMessage)
