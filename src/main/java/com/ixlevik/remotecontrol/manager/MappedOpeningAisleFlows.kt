/*
 * Cold flow: collecting it collects the upstream pair lists through MappedOpeningAisleCollector.
 */
package com.ixlevik.remotecontrol.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedOpeningAisleFlows(
    private val upstream: Flow<List<Pair<*, SystemManager?>?>>,
) : Flow<List<Flow<Boolean>>> {
    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<List<Flow<Boolean>>>) {
        // Every collect starts its own upstream collection, and nothing is cached between
        // collectors.
        upstream.collect(MappedOpeningAisleCollector(collector, this))
    }
}
