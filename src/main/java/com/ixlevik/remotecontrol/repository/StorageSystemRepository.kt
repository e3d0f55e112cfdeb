package com.ixlevik.remotecontrol.repository

import android.content.Context
import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.demo.demoStorageSystems
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.model.SystemGroup
import com.ixlevik.remotecontrol.model.asDbModel
import com.ixlevik.remotecontrol.model.asDomainModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// Demo systems are identified by this id prefix and are never stored in the database.
private const val DEMO_PREFIX = "com.ixlevik.remotecontrol.demo."
/**
 * This is the demo prefix without its trailing dot. getAllFromGroup matches it exactly, not as a
 * prefix.
 */
private const val DEMO_GROUP_ID = "com.ixlevik.remotecontrol.demo"

@Singleton
class StorageSystemRepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val database: Database
) {
    /**
     * Demo systems never appear here because they are never stored. The list is re-queried and
     * re-emitted whenever the query's tables are notified of a change.
     */
    fun getAllWithGroupDiscoveredAfter(
        timestamp: Long
    ): Flow<List<Pair<StorageSystem, SystemGroup>>> = database
        .storageSystemQueries
        .selectAllWithGroupDiscoveredAfter(timestamp) {
                systemId,
                systemGroupId,
                systemName,
                systemHost,
                systemPort,
                groupId,
                groupName,
                groupLastSeen,
                groupHasBeenSeen
            ->
            val system = com.ixlevik.remotecontrol.database.StorageSystem(
                id = systemId,
                groupId = systemGroupId,
                name = systemName,
                host = systemHost,
                port = systemPort
            ).asDomainModel()
            // The joined row arrives as flat columns, so it is rebuilt into the database row types
            // to reuse their asDomainModel mappings.
            val group = com.ixlevik.remotecontrol.database.SystemGroup(
                id = groupId,
                name = groupName,
                lastSeen = groupLastSeen,
                hasBeenSeen = groupHasBeenSeen
            ).asDomainModel()

            Pair(system, group)
        }
        .asFlow()
        .mapToList()

    fun getById(id: String): Flow<StorageSystem?> {
        if (id.startsWith(DEMO_PREFIX)) {
            // Demo ids are answered from the in-memory demo list instead of the database. The flow
            // emits once and never updates, and it yields null if no demo system has this id.
            return flowOf(demoStorageSystems(appContext).find { it.id == id })
        }

        return database
            .storageSystemQueries
            .selectById(id)
            .asFlow()
            .mapToOneOrNull()
            .map { it?.asDomainModel() }
    }

    fun getAllFromGroup(groupId: String): Flow<List<StorageSystem>> {
        if (groupId == DEMO_GROUP_ID) {
            return flowOf(demoStorageSystems(appContext))
        }

        return database
            .storageSystemQueries
            .selectAllFromGroup(groupId)
            .asFlow()
            .mapToList()
            .map { list ->
                list.map { it.asDomainModel() }
            }

    }

    suspend fun save(system: StorageSystem) = withContext(Dispatchers.IO) {
        // Demo systems are silently skipped so they never reach the database.
        if (system.id.startsWith(DEMO_PREFIX)) {
            return@withContext
        }

        val dbModel = system.asDbModel()

        database.storageSystemQueries.upsert(
            groupId = dbModel.groupId,
            name = dbModel.name,
            host = dbModel.host,
            port = dbModel.port,
            id = dbModel.id
        )
    }

    suspend fun updateGroupId(systemId: String, groupId: String) = withContext(Dispatchers.IO) {
        // Demo systems cannot be moved to another group, so this call does nothing for them.
        if (systemId.startsWith(DEMO_PREFIX)) {
            return@withContext
        }

        database.storageSystemQueries.updateGroupId(groupId, systemId)
    }
}
