/*
 * Gives a flow of one system's config, read from a shared map of demo configs. Collecting it
 * subscribes to the map flow through a DemoConfigFlowCollector that looks up systemId.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.model.SystemConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DemoConfigFlow(
    private val upstream: Flow<Map<String, SystemConfig>>,
    internal val systemId: String
) : Flow<SystemConfig?> {
    override suspend fun collect(
        collector: FlowCollector<SystemConfig?>
    ) {
        upstream.collect(
            DemoConfigFlowCollector(
                downstream = collector,
                outer = this
            )
        )
    }
}
