/*
 * Collector that turns each upstream list of pairs into a list of opening-aisle flows at the same
 * positions, then emits that list downstream.
 */
package com.ixlevik.remotecontrol.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class MappedOpeningAisleCollector(
    private val downstream: FlowCollector<List<Flow<Boolean>>>,
    private val outer: MappedOpeningAisleFlows,
) : FlowCollector<List<Pair<*, SystemManager?>?>> {
    /**
     * A null pair is handled like a missing manager, and the pair's first element is never read.
     */
    override suspend fun emit(value: List<Pair<*, SystemManager?>?>) {
        // Entries without a manager report a constant "not opening" flow.
        downstream.emit(value.map { pair -> pair?.second?.isOpeningAisle ?: flowOf(false) })
    }
}
