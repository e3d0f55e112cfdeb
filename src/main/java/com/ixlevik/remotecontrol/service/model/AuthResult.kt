/*
 * Serializable record of an integer role, a list of aisle access flags, a gateway version and a
 * status.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResult(
    val userRole: Int,
    val aisleAccess: List<Boolean>,
    val gatewayVersion: String,
    val status: SystemStatus
)
