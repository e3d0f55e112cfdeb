/*
 * Turns a flow of lists of system config flows into a flow of arrays of current configs.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * flatMapLatest drops the old combine on each new list, so only the newest list's flows are
 * observed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun combineSystemConfigs(flows: Flow<List<Flow<SystemConfig>>>): Flow<Array<SystemConfig>> =
    flows.flatMapLatest { list -> combine(list) { it } }
