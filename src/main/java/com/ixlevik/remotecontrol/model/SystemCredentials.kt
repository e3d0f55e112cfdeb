package com.ixlevik.remotecontrol.model

/**
 * Credentials a user can use to authenticate themselves.
 *
 * @param username Name of the user
 * @param secret Password of the user
 */
data class SystemCredentials(
    val username: String,
    val secret: String,
    val type: SystemCredentialType
)
