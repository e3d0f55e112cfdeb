/*
 * Stores keyword lists per cabinet side of a system and routes each call by system id. Ids with
 * the demo prefix use an in-memory nested map published through a state flow, and other ids use
 * SQLDelight queries. Reads return flows that emit again when the map or the query results change.
 * Writes are suspend functions on the IO dispatcher. Demo writes build fresh copies of the nested
 * maps and swap in the new value, so collectors only ever hold unchanged snapshots.
 */
package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.demo.DEMO_SYSTEM_ID_PREFIX
import com.ixlevik.remotecontrol.model.CabinetSideKeyword
import com.ixlevik.remotecontrol.model.asDbModel
import com.ixlevik.remotecontrol.model.asDomainModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class CabinetSideKeywordRepository @Inject constructor(
    private val database: Database
) {
    // Keywords of demo systems are kept in memory only, keyed by system id and side index
    private var demoKeywords = MutableStateFlow<Map<String, Map<Int, List<CabinetSideKeyword>>>>(
        emptyMap()
    )
    /**
     * Each demo write copies the current value and then assigns it back. Without this lock, two
     * concurrent writes could start from the same copy, and the later one would drop the earlier
     * one's change.
     */
    private var demoKeywordsMutex = Mutex()

    // Serializes the database writes of saveAllForCabinetSide
    private var saveMutex = Mutex()

    fun selectAllForCabinetSide(
        systemId: String,
        sideIndex: Int
    ): Flow<List<com.ixlevik.remotecontrol.model.CabinetSideKeyword>> {
        // An unknown system or side maps to an empty list, so collectors never receive null.
        return if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            demoKeywords.map { value ->
                value[systemId]?.get(sideIndex) ?: emptyList()
            }
        } else {
            database.cabinetSideKeywordQueries
                .selectAllForCabinetSide(systemId, sideIndex).asFlow().mapToList()
                .map { value -> value.map { it.asDomainModel() } }
        }
    }

    fun searchByMatch(
        systemId: String,
        sideIndex: Int,
        text: String
    ): Flow<List<com.ixlevik.remotecontrol.model.CabinetSideKeyword>> {
        return if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            demoKeywords.map { value ->
                value[systemId]?.get(sideIndex)?.filter {
                    // Case-insensitive prefix match, so "LA" matches "lamp". An empty text matches
                    // every keyword on that side.
                    it.keyword.startsWith(text, ignoreCase = true)
                } ?: emptyList()
            }
        } else {
            // The asterisk is appended to the text passed as the query's match argument, so "lam"
            // becomes "lam*".
            val matchString = "${text}*"
            database.cabinetSideKeywordQueries.searchByMatch(
                systemId, sideIndex, matchString
            ).asFlow().mapToList()
                .map { value -> value.map { it.asDomainModel() } }
        }
    }

    suspend fun saveAllForCabinetSide(
        systemId: String,
        sideIndex: Int,
        keywords: List<com.ixlevik.remotecontrol.model.CabinetSideKeyword>
    ) = withContext(Dispatchers.IO) {
        if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            demoKeywordsMutex.withLock {
                // For a system "S" holding {0: [a]}, saving side 1 produces {0: [a], 1: keywords}.
                // Other systems and the system's other sides are carried over unchanged.
                demoKeywords.value = demoKeywords.value.toMutableMap().also { outerMap ->
                    outerMap[systemId] = (outerMap[systemId]?.toMutableMap() ?: mutableMapOf()).also {
                        it[sideIndex] = keywords
                    }.toMap()
                }.toMap()
            }
        } else {
            saveMutex.withLock {
                // Delete then insert replaces the side's whole keyword set. The mutex stops two
                // saves from interleaving and mixing their rows; the transaction shows observers
                // the whole set at once and keeps the old one if an insert fails.
                database.transaction {
                    database.cabinetSideKeywordQueries.deleteAllFromCabinetSide(systemId, sideIndex)
                    keywords.map { it.asDbModel(systemId, sideIndex) }.forEach {
                        database.cabinetSideKeywordQueries.insert(it.systemId, it.sideIndex, it.keyword)
                    }
                }
            }
        }
    }

    /**
     * Deletes orphaned keywords from the database.
     */
    suspend fun cleanup() = withContext(Dispatchers.IO) {
        database.cabinetSideKeywordQueries.deleteAllOrphans()
    }

    suspend fun deleteAllFromSystem(systemId: String) = withContext(Dispatchers.IO) {
        // The branch is chosen by whether the in-memory map already holds the id, not by the demo
        // prefix. This check runs before the lock is taken.
        if (demoKeywords.value.containsKey(systemId)) {
            demoKeywordsMutex.withLock {
                demoKeywords.value = demoKeywords.value.toMutableMap().also {
                    it.remove(systemId)
                }.toMap()
            }
        } else {
            database.cabinetSideKeywordQueries.deleteAllFromSystem(systemId)
        }
    }

    suspend fun deleteAllFromCabinetSide(systemId: String, sideIndex: Int) =
        withContext(Dispatchers.IO) {
            if (demoKeywords.value.containsKey(systemId)) {
                demoKeywordsMutex.withLock {
                    demoKeywords.value = demoKeywords.value.toMutableMap().also {
                        // If the system has no entry, the map is copied unchanged. Removing a
                        // system's last side leaves an empty inner map under its id rather than
                        // removing the id.
                        it[systemId]?.run {
                            val mutableMap = toMutableMap()
                            mutableMap.remove(sideIndex)
                            it[systemId] = mutableMap.toMap()
                        }
                    }.toMap()
                }
            } else {
                database.cabinetSideKeywordQueries.deleteAllFromCabinetSide(systemId, sideIndex)
            }
        }
}
