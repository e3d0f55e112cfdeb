/*
 * Keeps one storage system's configuration in local storage in step with a remote service and
 * exposes it as a StateFlow. updateConfigWhenChanged compares an entity tag with the stored one
 * and, when they differ, launches a background fetch through updateConfig. updateConfig and
 * saveConfig share updateMutex, so only one save runs at a time. A save converts the remote result
 * into a SystemConfig and SystemGroup, writes the group and the system's group id, then writes the
 * config and waits until the StateFlow shows it. Provider hands out one manager per system id.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.AisleRepresentation
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.model.SystemConfig
import com.ixlevik.remotecontrol.model.SystemGroup
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import com.ixlevik.remotecontrol.repository.SystemConfigRepository
import com.ixlevik.remotecontrol.repository.SystemGroupRepository
import com.ixlevik.remotecontrol.service.SystemService
import com.ixlevik.remotecontrol.service.SystemServiceProvider
import com.ixlevik.remotecontrol.service.model.SystemConfigResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Convert an integer to an aisle representation.
 * @param representation The aisle representation as an integer.
 * @return The [AisleRepresentation] corresponding to the integer.
 */
fun aisleRepresentation(representation: Int) = when (representation) {
        // Any other value throws IllegalArgumentException; saveConfigWithoutLock catches it and
        // falls back to AISLE_NUMBERS.
        0 -> AisleRepresentation.AISLE_NUMBERS
        1 -> AisleRepresentation.AISLE_LETTERS
        2 -> AisleRepresentation.CABINET_NUMBERS
        else -> throw IllegalArgumentException("Unsupported aisle representation: $representation")
    }

/**
 * Provides access to the live [SystemConfig] from [systemConfigRepository].
 */
class SystemConfigManager(
    private val system: StorageSystem,
    private val groupRepository: SystemGroupRepository,
    private val systemRepository: StorageSystemRepository,
    private val systemConfigRepository: SystemConfigRepository,
    private val systemService: SystemService,
    private val logger: Logger,
    scope: CoroutineScope
) {
    /**
     * The SupervisorJob is a child of the given scope's job: cancelling that parent cancels this
     * manager's work, but a failing child here does not cancel its siblings or the parent.
     */
    private val coroutineScope = scope + SupervisorJob(scope.coroutineContext[Job])

    /**
     * The system configuration.
     */
    val config: StateFlow<SystemConfig?>

    private var updateConfigJob: Job? = null

    /**
     * Together with updateConfigJob, records which entity tag the running fetch targets, so
     * repeated requests for that tag are skipped.
     */
    private var updatingConfigTo: String? = null

    /**
     * Guards only the starting and replacing of updateConfigJob; updateMutex separately serialises
     * fetch-and-save and direct saves.
     */
    private val updateConfigJobMutex = Mutex()

    private val updateMutex = Mutex()

    init {
        // The flow starts at null and is collected only while something subscribes, so
        // config.value is null until a subscriber has received the stored row.
        config = systemConfigRepository.selectBySystemId(system.id)
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * Checks if the configuration for this system differs from [entityTag].
     * If the configuration needs to be renewed a new configuration will be fetched in the background.
     */
    suspend fun updateConfigWhenChanged(entityTag: String) {
        // Lock-free fast path: skip if the tag is already stored or an unfinished job targets it.
        // The same test is repeated under the lock, because another caller may have started a job
        // in between.
        if (config.value?.entityTag == entityTag || (updatingConfigTo == entityTag && updateConfigJob?.isCompleted == false)) {
            return
        }

        updateConfigJobMutex.withLock {
            if (config.value?.entityTag == entityTag || (updatingConfigTo == entityTag && updateConfigJob?.isCompleted == false)) {
                return
            }

            updatingConfigTo = entityTag
            // A request for a different tag supersedes the running fetch, which is cancelled
            // before the new one starts; the lock is released once the job is launched, not when
            // it finishes.
            updateConfigJob?.cancel()
            updateConfigJob = coroutineScope.launch {
                try {
                    updateConfig()
                } catch (e: CancellationException) {
                    // Normal cancellation, do nothing.
                } catch (e: Exception) {
                    // Failures are logged and not rethrown, so they never reach the supervisor
                    // scope.
                    logger.logException(e)
                }
            }
        }
    }

    /**
     * Retrieve the configuration from the remote source ([systemService]).
     */
    suspend fun updateConfig() = updateMutex.withLock {
        // Holding updateMutex across both fetch and save keeps a concurrent saveConfig from
        // interleaving with them.
        val result = systemService.getSystemConfig()
        saveConfigWithoutLock(result)
    }

    /**
     * Save system config to local storage ([systemConfigRepository]).
     */
    suspend fun saveConfig(result: SystemConfigResult) = updateMutex.withLock {
        saveConfigWithoutLock(result)
    }

    /**
     * Callers must already hold updateMutex.
     */
    private suspend fun saveConfigWithoutLock(result: SystemConfigResult) {
        val aisleRepresentation = try {
            aisleRepresentation(result.config.aisleRepresentationType)
        } catch (e: Exception) {
            logger.logWarning(LOG_TAG, "Failed to convert aisle representation, falling back to AISLE_NUMBERS.")
            logger.logException(e)
            AisleRepresentation.AISLE_NUMBERS
        }

        // A default aisle of zero or below means none, for example 0 gives null and 3 gives 3.
        val defaultAisle = if (result.config.defaultAisle > 0) result.config.defaultAisle else null

        // Pads the list with false at both ends: [true, false] becomes [false, true, false,
        // false], so remote index i is stored at index i + 1.
        val protectedAisles = result.config.protectedAisles.toMutableList()
        protectedAisles.add(0, false)
        protectedAisles.add(false)

        val systemConfig = SystemConfig(
            result.entityTag,
            aisleRepresentation,
            result.config.aisleOffset,
            result.config.cabinetCount,
            defaultAisle,
            protectedAisles.toList()
        )

        val now = System.currentTimeMillis()
        // Without a remote group, the system becomes its own group, reusing its id and name, with
        // the final flag set to true.
        val group = result.config.group?.let {
            SystemGroup(
                it.id,
                it.name,
                now,
                false
            )
        } ?: SystemGroup(
            system.id,
            system.name,
            now,
            true
        )

        // The group is saved before the system's group id is pointed at it.
        groupRepository.save(group)
        systemRepository.updateGroupId(system.id, group.id)

        // The UNDISPATCHED launch subscribes to config before the save runs, so the matching
        // emission cannot be missed; coroutineScope waits for that child, so the call returns only
        // after config carries the new entity tag and keeps waiting until it does.
        coroutineScope {
            // The scope only completes once the saved config is observed in [config].
            launch(start = CoroutineStart.UNDISPATCHED) {
                config.first { it?.entityTag == result.entityTag }
            }

            systemConfigRepository.save(system.id, systemConfig)

            Unit
        }
    }

    /**
     * Creates one [SystemConfigManager] per system and reuses it.
     */
    @Singleton
    class Provider @Inject constructor(
        private val groupRepository: SystemGroupRepository,
        private val systemRepository: StorageSystemRepository,
        private val systemConfigRepository: SystemConfigRepository,
        private val systemServiceProvider: SystemServiceProvider,
        private val logger: Logger,
        private val scope: CoroutineScope
    ) {
        /**
         * mutex makes the lookup and creation atomic across coroutines, so two concurrent calls
         * for one system id never build two managers; entries are never removed.
         */
        private val mutex = Mutex()
        private val managers = mutableMapOf<String, SystemConfigManager>()

        /**
         * Get the [SystemConfigManager] instance for [system].
         */
        suspend fun get(system: StorageSystem): SystemConfigManager = mutex.withLock {
            // Keyed by system id only: later calls with the same id get the manager built from the
            // first StorageSystem object and its SystemService.
            managers.getOrPut(system.id) {
                SystemConfigManager(
                    system,
                    groupRepository,
                    systemRepository,
                    systemConfigRepository,
                    systemServiceProvider.get(system),
                    logger,
                    scope
                )
            }
        }
    }

    companion object {
        private val LOG_TAG: String = SystemConfigManager::class.java.simpleName
    }
}
