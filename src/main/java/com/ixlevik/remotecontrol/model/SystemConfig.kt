/*
 * Domain form of a system's configuration, with the aisle representation held as an enum.
 */
package com.ixlevik.remotecontrol.model

data class SystemConfig(
        val entityTag: String,
        val aisleRepresentation: AisleRepresentation,
        val aisleOffset: Int,
        val cabinetCount: Int,
        val defaultAisle: Int?,
        val protectedAisles: List<Boolean>)
