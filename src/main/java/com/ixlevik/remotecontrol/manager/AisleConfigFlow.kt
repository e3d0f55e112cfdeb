package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.SystemConfig
import com.ixlevik.remotecontrol.model.forAisle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter which maps each system config to the config of the given aisle
 */
internal class AisleConfigFlow(
    private val upstream: Flow<SystemConfig>,
    private val aisleIndex: Int
) : Flow<AisleConfig> {
    override suspend fun collect(collector: FlowCollector<AisleConfig>) {
        // Each collect starts its own upstream collection; aisleIndex stays fixed for the life of
        // this flow.
        return upstream.collect { config ->
            collector.emit(config.forAisle(aisleIndex))
        }
    }
}
