/*
 * Each map from upstream becomes just the entry for the owning flow's systemId. If that system has
 * no entry, null is emitted instead.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.model.SystemConfig
import kotlinx.coroutines.flow.FlowCollector

internal class DemoConfigFlowCollector(
    private val downstream: FlowCollector<SystemConfig?>,
    private val outer: DemoConfigFlow
) : FlowCollector<Map<String, SystemConfig>> {
    override suspend fun emit(
        value: Map<String, SystemConfig>
    ) {
        downstream.emit(value[outer.systemId])
    }
}
