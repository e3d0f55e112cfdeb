/*
 * Wraps a flow of storage system lists; collecting it collects upstream and hands each list to
 * MappedSystemsCollector, which reads systemManagerProvider from this object.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.StorageSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps model [StorageSystem] to [SystemManager] instances. */
internal class MappedSystemsFlow(
    private val upstream: Flow<List<StorageSystem>>,
    val systemManagerProvider: SystemManager.Provider,
) : Flow<List<SystemManager>> {
    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<List<SystemManager>>) {
        // Cold, so each collector starts its own upstream collection.
        upstream.collect(MappedSystemsCollector(collector, this))
    }
}
