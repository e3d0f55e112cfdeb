/*
 * Turns a flow of database config rows into a flow of domain configs. Each collect subscribes to
 * the upstream flow through a DatabaseConfigFlowCollector that converts every row it receives.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.model.SystemConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.ixlevik.remotecontrol.database.SystemConfig as DbSystemConfig

internal class DatabaseConfigFlow(
    private val upstream: Flow<DbSystemConfig?>
) : Flow<SystemConfig?> {
    override suspend fun collect(
        collector: FlowCollector<SystemConfig?>
    ) {
        upstream.collect(
            DatabaseConfigFlowCollector(
                downstream = collector,
                outer = this
            )
        )
    }
}
