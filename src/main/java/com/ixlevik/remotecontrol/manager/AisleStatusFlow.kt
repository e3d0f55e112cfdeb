/*
 * Turns a SystemStatus flow into an AisleStatus flow by passing each upstream value through
 * forAisle with one fixed aisle index.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.SystemStatus
import com.ixlevik.remotecontrol.model.forAisle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

private class AisleStatusFlow(
    private val upstream: Flow<SystemStatus>,
    private val aisleIndex: Int
) : Flow<AisleStatus> {
    /**
     * Each collect call collects upstream anew, emitting one aisle status per system status, in
     * order.
     */
    override suspend fun collect(collector: FlowCollector<AisleStatus>) =
        upstream.collect {
            collector.emit(it.forAisle(aisleIndex))
        }
}
