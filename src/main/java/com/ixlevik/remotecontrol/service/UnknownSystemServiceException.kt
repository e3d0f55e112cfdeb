/*
 * A SystemServiceException whose error code is supplied by the caller rather than fixed.
 */
package com.ixlevik.remotecontrol.service

class UnknownSystemServiceException(errorCode: Int, errorMessage: String? = null) : SystemServiceException(errorCode, errorMessage)
