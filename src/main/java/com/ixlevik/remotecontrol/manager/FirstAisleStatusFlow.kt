package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.SystemStatus
import com.ixlevik.remotecontrol.model.forAisle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter which maps each system status to the status of its first aisle
 */
internal class FirstAisleStatusFlow(
    private val upstream: Flow<SystemStatus>
) : Flow<AisleStatus> {
    override suspend fun collect(collector: FlowCollector<AisleStatus>) {
        // Emits one aisle-0 status per upstream status, in order, without dropping repeats; each
        // emit suspends until the collector returns.
        return upstream.collect { status ->
            collector.emit(status.forAisle(0))
        }
    }
}
