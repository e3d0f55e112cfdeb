/*
 * Collector that turns each list of system managers into the list of their systemConfig state
 * flows, in the same order, and emits it downstream.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class MappedSystemConfigsCollector(
    private val downstream: FlowCollector<List<StateFlow<SystemConfig?>>>,
    private val outer: MappedSystemConfigsFlow
) : FlowCollector<List<SystemManager>> {
    override suspend fun emit(value: List<SystemManager>) {
        downstream.emit(value.map { it.systemConfig })
    }
}
