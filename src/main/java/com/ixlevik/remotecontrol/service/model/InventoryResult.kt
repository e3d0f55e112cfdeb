/*
 * Serializable record carrying a list of Inventory alongside one entity tag.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class InventoryResult(
    val entityTag: String,
    val inventory: List<Inventory>
)
