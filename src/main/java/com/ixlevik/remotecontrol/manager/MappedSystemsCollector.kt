/*
 * Maps each emitted list of storage systems to system managers and passes the result downstream.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.StorageSystem
import kotlinx.coroutines.flow.FlowCollector

internal class MappedSystemsCollector(
    private val downstream: FlowCollector<List<SystemManager>>,
    private val outer: MappedSystemsFlow
) : FlowCollector<List<StorageSystem>> {
    override suspend fun emit(value: List<StorageSystem>) {
        // The provider is asked again for every system on each emission, in list order.
        downstream.emit(value.map { system -> outer.systemManagerProvider.get(system) })
    }
}
