/*
 * Serializable result that holds a list of Boolean access flags for aisles.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class UnlockAislesResult(
    val aisleAccess: List<Boolean>
)
