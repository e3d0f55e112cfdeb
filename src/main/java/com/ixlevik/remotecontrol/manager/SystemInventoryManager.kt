/*
 * Keeps a local, repository-backed copy of one storage system's cabinet-side inventory in step
 * with the remote system service, one manager per system id handed out by the nested Provider.
 * Data flows from SystemService into the inventory, cabinet side and keyword repositories, and the
 * stored SystemInventory row (entity tag plus aisle access) is what `inventory` reflects back.
 * Every write to the repositories runs under `updateMutex`, so full reloads, local edits and
 * access-driven deletions never interleave. Background reloads are tracked by `updateInventoryJob`
 * and guarded by `updateInventoryJobMutex`, so that a newer request cancels or supersedes an older
 * one.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.CabinetSide
import com.ixlevik.remotecontrol.model.CabinetSideKeyword
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.model.SystemInventory
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository
import com.ixlevik.remotecontrol.repository.CabinetSideRepository
import com.ixlevik.remotecontrol.repository.SystemInventoryRepository
import com.ixlevik.remotecontrol.service.SystemService
import com.ixlevik.remotecontrol.service.SystemServiceProvider
import com.ixlevik.remotecontrol.service.model.Inventory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SystemInventoryManager(
    internal val systemId: String,
    internal val inventoryRepository: SystemInventoryRepository,
    private val cabinetSideRepository: CabinetSideRepository,
    private val keywordRepository: CabinetSideKeywordRepository,
    private val systemStatusManager: SystemStatusManager,
    private val systemService: SystemService,
    internal val logger: Logger,
    scope: CoroutineScope
) {

    /**
     * Caches one manager per system id behind a mutex, so concurrent `get` calls for the same
     * system receive the same instance; the shown code only adds to the map and never removes from
     * it.
     */
    @Singleton
    class Provider @Inject constructor(
        private val inventoryRepository: SystemInventoryRepository,
        private val cabinetSideRepository: CabinetSideRepository,
        private val keywordRepository: CabinetSideKeywordRepository,
        private val statusManagerProvider: SystemStatusManager.Provider,
        private val systemServiceProvider: SystemServiceProvider,
        private val logger: Logger,
        private val scope: CoroutineScope
    ) {

        private val mutex = Mutex()
        private val managers = mutableMapOf<String, SystemInventoryManager>()

        suspend fun get(system: StorageSystem): SystemInventoryManager {
            mutex.withLock {
                // Returning from inside `withLock` still releases the mutex.
                managers[system.id]?.let { return it }

                val statusManager = statusManagerProvider.get(system.id)
                val systemService = systemServiceProvider.get(system)

                val manager = SystemInventoryManager(
                    system.id,
                    inventoryRepository,
                    cabinetSideRepository,
                    keywordRepository,
                    statusManager,
                    systemService,
                    logger,
                    scope
                )
                managers[system.id] = manager

                return manager
            }
        }
    }

    /**
     * A child SupervisorJob, so one failing launched update does not cancel the other updates or
     * the parent scope, while cancelling the parent scope still cancels them all.
     */
    private val coroutineScope = scope + SupervisorJob(parent = scope.coroutineContext[Job])

    /**
     * With WhileSubscribed the repository is collected only while something observes this flow, so
     * until a first collector arrives `value` stays null and every entity tag check below sees
     * null.
     */
    val inventory: StateFlow<SystemInventory?> = inventoryRepository.selectBySystemId(systemId)
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * Entity tag that the current background job is loading, or null when the job was started by
     * an access change.
     */
    private var updatingInventoryTo: String? = null
    private var updateInventoryJob: Job? = null
    private val updateInventoryJobMutex = Mutex()

    /**
     * Serializes every read-modify-write of the repositories; `updateInventoryWithoutLock` relies
     * on callers holding it.
     */
    internal val updateMutex = Mutex()

    suspend fun updateInventoryWhenChanged(entityTag: String) {
        if (inventory.value?.entityTag == entityTag) return
        // A fast path that skips taking the lock; both checks are repeated under the lock below,
        // because another caller may have started a job in between.
        if (updatingInventoryTo == entityTag && updateInventoryJob?.isCompleted == false) return

        updateInventoryJobMutex.withLock {
            if (inventory.value?.entityTag == entityTag) return
            if (updatingInventoryTo == entityTag && updateInventoryJob?.isCompleted == false) return

            updatingInventoryTo = entityTag
            updateInventoryJob?.cancel()

            // The launched coroutine takes `updateInventoryJobMutex`, which the caller still
            // holds, so it cannot run its checks until `updateInventoryJob` has been assigned to
            // it.
            updateInventoryJob = coroutineScope.launch {
                updateMutex.withLock {
                    updateInventoryJobMutex.withLock {
                        // Having waited on `updateMutex`, the job gives up if a newer request has
                        // changed the target tag or cancelled it, so a superseded job never
                        // fetches.
                        if (updatingInventoryTo != entityTag) return@launch
                        if (updateInventoryJob?.isActive == false) return@launch
                    }

                    try {
                        // Aisle access is read from the status manager before the fetch and stored
                        // unchanged next to the new entity tag.
                        val old = systemStatusManager.status.value.aisleAccess

                        val systemInventory = systemService.getInventory()
                        // The local copy is cleared completely and then rebuilt from the fetched
                        // list, so cabinet sides missing from the response disappear locally.
                        inventoryRepository.deleteBySystemId(systemId)
                        cabinetSideRepository.deleteAllFromSystem(systemId)
                        keywordRepository.deleteAllFromSystem(systemId)
                        keywordRepository.cleanup()

                        for (cabinetSide in systemInventory.inventory) {
                            cabinetSideRepository.save(
                                systemId,
                                cabinetSide.index,
                                CabinetSide(cabinetSide.name)
                            )
                            keywordRepository.saveAllForCabinetSide(
                                systemId,
                                cabinetSide.index,
                                cabinetSide.keywords.map { CabinetSideKeyword(it) }
                            )
                        }

                        saveInventory(SystemInventory(
                            systemInventory.entityTag,
                            old
                        ))
                    } catch (e: Exception) {
                        // Failures are only logged; the repositories may then be left cleared or
                        // partly rebuilt.
                        logger.logException(e)
                    }
                }
            }
        }
    }

    suspend fun updateInventoryWhenAccessChanged(systemAisleAccess: List<Boolean>) {
        // The outer positions before the first and after the last aisle are always accessible
        val aisleAccess = systemAisleAccess.toMutableList().apply {
            // Padding makes index i stand for aisle i; for example [true, false] becomes [true,
            // true, false, true].
            add(0, true)
            add(true)
        }

        val entityTag = inventory.value?.entityTag
        val old = inventory.value?.aisleAccess ?: emptyList()

        var addedAccess = false
        val lostAccess = mutableListOf<Int>()

        for (i in aisleAccess.indices) {
            // Positions missing from the old list count as inaccessible, so with no stored
            // inventory every accessible position counts as added access.
            val oldAccess = old.getOrElse(i) { false }
            val newAccess = aisleAccess[i]

            if (!oldAccess && newAccess) {
                addedAccess = true
            } else if (oldAccess && !newAccess) {
                lostAccess.add(i)
            }
        }

        // Any gained access, or no stored inventory at all, triggers a full reload; losses alone
        // are handled locally in the else branch, and an unchanged list does nothing.
        if (addedAccess || entityTag == null) {
            // Returns while an update job is still running.
            if (updateInventoryJob?.isCompleted == false) {
                return
            }

            updateInventoryJobMutex.withLock {
                // Clearing the target tag means a later `updateInventoryWhenChanged` will not take
                // this job as already loading its tag.
                updatingInventoryTo = null
                updateInventoryJob?.cancel()

                updateInventoryJob = coroutineScope.launch {
                    updateMutex.withLock {
                        updateInventoryJobMutex.withLock {
                            if (updateInventoryJob?.isActive == false) return@launch
                        }

                        try {
                            val inventory = systemService.getInventory()
                            inventoryRepository.deleteBySystemId(systemId)
                            cabinetSideRepository.deleteAllFromSystem(systemId)
                            keywordRepository.deleteAllFromSystem(systemId)
                            keywordRepository.cleanup()

                            for (cabinetSide in inventory.inventory) {
                                cabinetSideRepository.save(
                                    systemId,
                                    cabinetSide.index,
                                    CabinetSide(cabinetSide.name)
                                )
                                keywordRepository.saveAllForCabinetSide(
                                    systemId,
                                    cabinetSide.index,
                                    cabinetSide.keywords.map { CabinetSideKeyword(it) }
                                )
                            }

                            saveInventory(SystemInventory(
                                inventory.entityTag,
                                aisleAccess
                            ))
                        } catch (e: Exception) {
                            logger.logException(e)
                        }
                    }
                }
            }
        } else {
            if (lostAccess.isNotEmpty()) {
                // This deletion job is not stored in `updateInventoryJob`, so later reloads do not
                // cancel it; it is ordered with them only through `updateMutex`.
                coroutineScope.launch {
                    try {
                        updateMutex.withLock {
                            // Each aisle is bordered by cabinet sides 2 * aisle - 1 and 2 * aisle
                            for (aisle in lostAccess) {
                                // For example, losing padded index 2 removes cabinet sides 3 and 4
                                // together with their keywords.
                                cabinetSideRepository.deleteById(systemId, aisle * 2 - 1)
                                keywordRepository.deleteAllFromCabinetSide(systemId, aisle * 2 - 1)
                                cabinetSideRepository.deleteById(systemId, aisle * 2)
                                keywordRepository.deleteAllFromCabinetSide(systemId, aisle * 2)
                            }

                            saveInventory(SystemInventory(
                                entityTag,
                                aisleAccess
                            ))
                        }
                    } catch (e: Exception) {
                        logger.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Sends the edit to the service first, then mirrors it locally only if the service's previous
     * entity tag equals the local one; for example, with local tag "a" and a result of old "a",
     * new "b", the side is saved and "b" is stored, while an old tag of "c" means the local copy
     * was already stale and is fully reloaded instead.
     */
    suspend fun updateInventory(
        cabinetSideIndex: Int,
        name: String,
        keywords: List<CabinetSideKeyword>
    ) {
        updateMutex.withLock {
            // Exceptions from the service or the repositories propagate to the caller, and the
            // mutex is released.
            val old = systemStatusManager.status.value.aisleAccess
            val entityTag = inventory.value?.entityTag

            val result = systemService.updateInventory(
                Inventory(
                    cabinetSideIndex,
                    name,
                    keywords.map { it.keyword }
                )
            )

            if (result.oldEntityTag != entityTag) {
                updateInventoryWithoutLock()
                return
            }

            keywordRepository.cleanup()
            cabinetSideRepository.save(systemId, cabinetSideIndex, CabinetSide(name))
            keywordRepository.saveAllForCabinetSide(systemId, cabinetSideIndex, keywords)

            saveInventory(SystemInventory(result.newEntityTag, old))
        }
    }

    suspend fun deleteInventory(cabinetSideIndex: Int) {
        updateMutex.withLock {
            val old = systemStatusManager.status.value.aisleAccess
            val entityTag = inventory.value?.entityTag

            // Applies the same entity tag comparison as `updateInventory` above, for a single
            // cabinet side index.
            val result = systemService.deleteInventory(listOf(cabinetSideIndex))

            if (result.oldEntityTag != entityTag) {
                updateInventoryWithoutLock()
                return
            }

            cabinetSideRepository.deleteById(systemId, cabinetSideIndex)
            keywordRepository.deleteAllFromCabinetSide(systemId, cabinetSideIndex)
            keywordRepository.cleanup()

            saveInventory(SystemInventory(result.newEntityTag, old))
        }
    }

    suspend fun updateInventory() {
        updateMutex.withLock {
            updateInventoryWithoutLock()
        }
    }

    /**
     * Callers must already hold `updateMutex`; it is not reentrant, so taking it again here from
     * `updateInventory` or `deleteInventory` would suspend forever.
     */
    internal suspend fun updateInventoryWithoutLock() {
        // Exceptions are not caught here, so they reach the caller and may leave the repositories
        // cleared.
        val aisleAccess = systemStatusManager.status.value.aisleAccess
        val inventory = systemService.getInventory()
        inventoryRepository.deleteBySystemId(systemId)
        cabinetSideRepository.deleteAllFromSystem(systemId)
        keywordRepository.deleteAllFromSystem(systemId)
        keywordRepository.cleanup()

        for (cabinetSide in inventory.inventory) {
            cabinetSideRepository.save(
                systemId,
                cabinetSide.index,
                CabinetSide(cabinetSide.name)
            )
            keywordRepository.saveAllForCabinetSide(
                systemId,
                cabinetSide.index,
                cabinetSide.keywords.map { CabinetSideKeyword(it) }
            )
        }

        saveInventory(SystemInventory(inventory.entityTag, aisleAccess))
    }

    /**
     * `coroutineScope` suspends until `saveInventoryBlock` and any children it starts in that
     * scope have finished, so callers continue only after the save.
     */
    private suspend fun saveInventory(inventory: SystemInventory) {
        coroutineScope {
            saveInventoryBlock(this@SystemInventoryManager, inventory)
        }
    }
}
