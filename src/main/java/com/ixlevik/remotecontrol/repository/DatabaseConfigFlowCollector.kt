/*
 * Sends each database row to the downstream collector after converting it with asDomainModel. A
 * null row, meaning the system has no stored config, passes through as null.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.model.SystemConfig
import com.ixlevik.remotecontrol.model.asDomainModel
import kotlinx.coroutines.flow.FlowCollector
import com.ixlevik.remotecontrol.database.SystemConfig as DbSystemConfig

internal class DatabaseConfigFlowCollector(
    private val downstream: FlowCollector<SystemConfig?>,
    private val outer: DatabaseConfigFlow
) : FlowCollector<DbSystemConfig?> {
    override suspend fun emit(
        value: DbSystemConfig?
    ) {
        downstream.emit(value?.asDomainModel())
    }
}
