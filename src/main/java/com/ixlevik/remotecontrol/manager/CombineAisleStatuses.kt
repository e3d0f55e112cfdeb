/*
 * Merges aisle status flows the same way, with each array in the list's order and one latest
 * status per flow.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * No array is emitted until every inner flow has emitted at least once.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun combineAisleStatuses(flows: Flow<List<Flow<AisleStatus>>>): Flow<Array<AisleStatus>> =
    flows.flatMapLatest { list -> combine(list) { it } }
