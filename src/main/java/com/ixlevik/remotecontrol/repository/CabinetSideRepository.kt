/*
 * Keeps cabinet sides per system id and side index, sending ids that start with the demo prefix to
 * an in-memory nested map in a state flow and all others to the SQLDelight cabinet side queries.
 * Reads return flows that emit again when the stored data changes. Demo writes copy the maps under
 * a mutex and publish a new map. Deletes clear both stores.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.demo.DEMO_SYSTEM_ID_PREFIX
import com.ixlevik.remotecontrol.model.CabinetSide
import com.ixlevik.remotecontrol.model.asDbModel
import com.ixlevik.remotecontrol.model.asDomainModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class CabinetSideRepository @Inject constructor(
    private val database: Database
) {

    /**
     * Maps system id to side index to side; each write swaps in a new copy, so collectors see
     * every change.
     */
    private var demoCabinetSides = MutableStateFlow<Map<String, Map<Int, CabinetSide>>>(emptyMap())
    private var demoCabinetSidesMutex = Mutex()

    fun selectById(systemId: String, sideIndex: Int): Flow<CabinetSide?> = if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
        flow {
            // Emits null when either the system or the side index is missing, and keeps collecting
            // for as long as the caller does.
            demoCabinetSides.collect { cabinets ->
                val cabinet = cabinets[systemId]?.get(sideIndex)
                emit(cabinet)
            }
        }
    } else {
        // Re-runs the query on each table change; mapToOneOrNull gives null when no row matches.
        database.cabinetSideQueries
            .selectById(systemId, sideIndex)
            .asFlow()
            .mapToOneOrNull()
            .map { it?.asDomainModel() }
    }

    suspend fun save(systemId: String, sideIndex: Int, cabinetSide: CabinetSide) = withContext(Dispatchers.IO) {
        if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            // The lock makes read, copy and write one step, so two concurrent saves cannot drop
            // each other's update.
            demoCabinetSidesMutex.withLock {
                val sides = demoCabinetSides.value.toMutableMap()
                val systemSides = sides[systemId]?.toMutableMap() ?: mutableMapOf()
                systemSides[sideIndex] = cabinetSide

                sides[systemId] = systemSides.toMap()
                demoCabinetSides.value = sides.toMap()
            }
        } else {
            val dbCabinetSide = cabinetSide.asDbModel(systemId, sideIndex)
            database.cabinetSideQueries.upsert(dbCabinetSide.name, dbCabinetSide.systemId, dbCabinetSide.sideIndex)
        }
    }

    suspend fun deleteAllFromSystem(systemId: String) = withContext(Dispatchers.IO) {
        // Demo data is found by presence in the map, not by prefix, and the database delete always
        // runs afterwards.
        if (demoCabinetSides.value.containsKey(systemId)) {
            demoCabinetSidesMutex.withLock {
                val sides = demoCabinetSides.value.toMutableMap()
                sides.remove(systemId)

                demoCabinetSides.value = sides.toMap()
            }
        }
        database.cabinetSideQueries.deleteAllFromSystem(systemId)
    }

    suspend fun deleteById(systemId: String, sideIndex: Int) = withContext(Dispatchers.IO) {
        if (demoCabinetSides.value.containsKey(systemId)) {
            demoCabinetSidesMutex.withLock {
                val sides = demoCabinetSides.value.toMutableMap()
                val systemSides = sides[systemId]?.toMutableMap()
                systemSides?.remove(sideIndex)

                // If the system has no map, none is added back.
                systemSides?.let {
                    sides[systemId] = it.toMap()
                }

                demoCabinetSides.value = sides.toMap()
            }
        }
        database.cabinetSideQueries.deleteById(systemId, sideIndex)
    }
}
