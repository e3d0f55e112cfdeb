/*
 * Stores and watches system configs, choosing a store by system id. Ids that start with
 * DEMO_SYSTEM_ID_PREFIX use an in-memory map, and all other ids use the SQLDelight systemConfig
 * table. Reads return flows that emit again when their source changes. Writes either replace the
 * map under a mutex or upsert a row on the IO dispatcher.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.demo.DEMO_SYSTEM_ID_PREFIX
import com.ixlevik.remotecontrol.model.SystemConfig
import com.ixlevik.remotecontrol.model.asDbModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class SystemConfigRepository @Inject constructor(
    private val database: Database
) {
    // Demo systems keep their configs in memory instead of the database
    private val demoConfigs = MutableStateFlow(mapOf<String, SystemConfig>())
    /**
     * Makes the copy, put and assign steps in save run one at a time, so two saves running
     * together cannot drop each other's entries.
     */
    private val demoConfigsMutex = Mutex()

    fun selectBySystemId(
        systemId: String
    ): Flow<SystemConfig?> {
        // The demo flow looks at the whole map, so saving a different demo id also makes it emit,
        // often the same config again.
        return if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            DemoConfigFlow(
                upstream = demoConfigs,
                systemId = systemId
            )
        } else {
            // asFlow runs the query again after each table change, and mapToOneOrNull emits null
            // when no row matches.
            val flow = database.systemConfigQueries.selectBySystemId(systemId)
                .asFlow()
                .mapToOneOrNull()

            DatabaseConfigFlow(
                upstream = flow
            )
        }
    }

    suspend fun save(
        systemId: String,
        config: SystemConfig
    ) {
        if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            demoConfigsMutex.withLock {
                // A new map is assigned instead of changing the old one, so the StateFlow sees a
                // value that is not equal and notifies collectors.
                val updated = demoConfigs.value.toMutableMap()
                    .apply { put(systemId, config) }
                demoConfigs.value = updated.toMap()
            }
        } else {
            withContext(Dispatchers.IO) {
                val dbModel = config.asDbModel(systemId)
                database.systemConfigQueries
                    .upsert(
                        entityTag = dbModel.entityTag,
                        aisleRepresentation = dbModel.aisleRepresentation,
                        aisleOffset = dbModel.aisleOffset,
                        cabinetCount = dbModel.cabinetCount,
                        defaultAisle = dbModel.defaultAisle,
                        protectedAisles = dbModel.protectedAisles,
                        systemId = dbModel.systemId
                    )
            }
        }
    }
}
