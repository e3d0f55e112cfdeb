/*
 * Keeps one inventory per system and picks the store by system id: ids with the demo prefix live
 * in an in-memory map held in a state flow, and all others go to the SQLDelight table. Reads
 * return a Flow that emits again when the map or the queried table changes, so collectors see
 * later saves and deletes. Changes to the map are serialized by a mutex, and database calls run on
 * the IO dispatcher.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.demo.DEMO_SYSTEM_ID_PREFIX
import com.ixlevik.remotecontrol.model.SystemInventory
import com.ixlevik.remotecontrol.model.asDbModel
import com.ixlevik.remotecontrol.model.asDomainModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class SystemInventoryRepository @Inject constructor(
    private val database: Database
) {
    // Inventories of demo systems are kept in memory only
    private var demoInventories = MutableStateFlow<Map<String, SystemInventory>>(emptyMap())
    /**
     * Guards the copy-modify-replace of the map, so two concurrent writes can't drop each other's
     * entry.
     */
    private var demoInventoriesMutex = Mutex()

    fun selectBySystemId(systemId: String): Flow<SystemInventory?> {
        if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            // Emits null until a save for this id has happened.
            return demoInventories.map { map -> map[systemId] }
        }

        return database.systemInventoryQueries.selectBySystemId(systemId)
            .asFlow()
            .mapToOneOrNull()
            .map { it?.asDomainModel() }
    }

    suspend fun save(systemId: String, inventory: SystemInventory) {
        if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            demoInventoriesMutex.withLock {
                val updatedMap = demoInventories.value.toMutableMap()
                updatedMap[systemId] = inventory
                // Assigning a new map is what makes the state flow notify collectors of
                // selectBySystemId.
                demoInventories.value = updatedMap.toMap()
            }
            return
        }

        withContext(Dispatchers.IO) {
            val dbInventory = inventory.asDbModel(systemId)
            database.systemInventoryQueries.upsert(
                dbInventory.entityTag,
                dbInventory.aisleAccess,
                dbInventory.systemId
            )
        }
    }

    suspend fun deleteBySystemId(systemId: String) {
        withContext(Dispatchers.IO) {
            // Unlike save, this picks the store by whether the id is currently in the map, not by
            // its prefix, so a demo id that was never saved reaches the database delete.
            if (!demoInventories.value.contains(systemId)) {
                database.systemInventoryQueries.deleteBySystemId(systemId)
            } else {
                demoInventoriesMutex.withLock {
                    val updatedMap = demoInventories.value.toMutableMap()
                    updatedMap.remove(systemId)
                    demoInventories.value = updatedMap.toMap()
                }
            }
        }
    }
}
