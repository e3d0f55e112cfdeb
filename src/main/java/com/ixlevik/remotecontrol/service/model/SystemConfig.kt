/*
 * Serializable configuration record holding integer aisle and cabinet settings, a list of Boolean
 * protection flags, and a group that may be null.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemConfig(
	val aisleRepresentationType: Int,
	val aisleOffset: Int,
	val cabinetCount: Int,
	val defaultAisle: Int,
	val protectedAisles: List<Boolean>,
	val group: SystemGroup?,
)
