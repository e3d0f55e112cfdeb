/*
 * Serializable login payload pairing a username and secret with a numeric credential type and app
 * version.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthCredential(
    val type: Int,
    val username: String,
    val secret: String,
    val appVersion: String
)
