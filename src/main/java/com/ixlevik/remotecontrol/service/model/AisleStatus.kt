/*
 * Serializable pair of flags telling whether an aisle is locked and whether it is opened.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class AisleStatus(
    val locked: Boolean,
    val opened: Boolean
)
