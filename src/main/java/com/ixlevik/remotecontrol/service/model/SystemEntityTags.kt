/*
 * Serializable value pairing two required string tags, config and inventory.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemEntityTags(
    val config: String,
    val inventory: String
)
