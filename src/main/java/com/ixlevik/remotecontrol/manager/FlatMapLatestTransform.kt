/*
 * Merges a list of boolean flows into one flow of arrays holding each source's latest value, and
 * forwards every merged array to the given collector.
 */
package com.ixlevik.remotecontrol.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal object FlatMapLatestTransform : suspend (FlowCollector<Array<Boolean>>, List<Flow<Boolean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Array<Boolean>>, flows: List<Flow<Boolean>>) {
        val flowArray = flows.toTypedArray()

        // No array is emitted until every source flow has emitted at least once.
        val combined = combine(*flowArray) { booleanArr ->
            booleanArr
        }

        collector.emitAll(combined)
    }
}
