/*
 * Pairs a SystemConfig with an entity tag string so that both serialize together as one object.
 */
package com.ixlevik.remotecontrol.service.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemConfigResult(
	val entityTag: String,
	val config: SystemConfig
)
