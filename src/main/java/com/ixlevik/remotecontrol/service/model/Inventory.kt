/*
 * Serializable entry pairing an integer index and a name with a list of keywords.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class Inventory(
    val index: Int,
    val name: String,
    val keywords: List<String>
)
