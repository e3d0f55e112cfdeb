/*
 * Signals error code 9; @JvmOverloads also gives Java callers a no-argument constructor.
 */
package com.ixlevik.remotecontrol.service

class AuthFailedException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(9, errorMessage)
