/*
 * Serializable record pairing an old entity tag with its new one.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class InventoryModifiedResult(
    val oldEntityTag: String,
    val newEntityTag: String
)
