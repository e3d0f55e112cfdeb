/*
 * Flow of per-manager config state flows: each collection subscribes to the upstream manager lists
 * and maps every emission through MappedSystemConfigsCollector.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class MappedSystemConfigsFlow(
    private val upstream: Flow<List<SystemManager>>
) : Flow<List<StateFlow<SystemConfig?>>> {
    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<List<StateFlow<SystemConfig?>>>) {
        // Cold, so each collector gets its own upstream collection.
        upstream.collect(MappedSystemConfigsCollector(collector, this))
    }
}
