/*
 * Serializable value holding a group's id and name, both required strings.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemGroup(
    val id: String,
    val name: String,
)
