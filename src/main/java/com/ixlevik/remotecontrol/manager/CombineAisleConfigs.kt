/*
 * Merges a changing list of aisle config flows into one flow of arrays holding each flow's latest
 * value.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A new list cancels the previous combine, and an empty list emits nothing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun combineAisleConfigs(flows: Flow<List<Flow<AisleConfig>>>): Flow<Array<AisleConfig>> =
    flows.flatMapLatest { list -> combine(list) { it } }
