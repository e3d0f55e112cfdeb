/*
 * Base type for error-code exceptions. Equality and hashCode use only errorCode, so two instances
 * with different messages compare equal. The exception message reads like "text (8)", and a null
 * message prints as "null (8)".
 */
package com.ixlevik.remotecontrol.service

sealed class SystemServiceException(
    val errorCode: Int,
    val errorMessage: String?
) : Exception("$errorMessage ($errorCode)") {
    override fun equals(other: Any?): Boolean {
        return other is SystemServiceException && errorCode == other.errorCode
    }

    override fun hashCode(): Int {
        return errorCode
    }
}
