/*
 * Serializable value that bundles entity tags, integer state, mode and error codes, and a list of
 * aisle statuses.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemStatus(
    val entityTags: SystemEntityTags,
    val state: Int,
    val mode: Int,
    val error: Int,
    val aisles: List<AisleStatus>
)
