/*
 * Runs one storage system's remote session: it connects and authenticates with stored credentials,
 * opens aisles with optional retries, stops movement, and passes each received status to the
 * status, config and inventory managers. connect reads the credentials, starts the status
 * monitoring job, connects and authenticates the service, and then applies the first status
 * through onStatusUpdateReceived. disconnect cancels that job. connectMutex serializes connect and
 * disconnect. movingMutex serializes single open and stop commands. openAisleMutex holds one whole
 * openAisle retry loop. Provider keeps one instance per system id, and all of them share the
 * injected scope.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.model.SystemConfig
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.model.SystemStatus
import com.ixlevik.remotecontrol.model.asAuthCredential
import com.ixlevik.remotecontrol.model.partialAisles
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository
import com.ixlevik.remotecontrol.service.AccessDeniedException
import com.ixlevik.remotecontrol.service.AuthFailedException
import com.ixlevik.remotecontrol.service.SystemService
import kotlin.coroutines.cancellation.CancellationException
import com.ixlevik.remotecontrol.service.SystemServiceProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SystemManager(
    val systemId: String,
    internal val logger: Logger,
    private val credentialsRepository: SystemCredentialsRepository,
    private val configManager: SystemConfigManager,
    internal val statusManager: SystemStatusManager,
    internal val inventoryManager: SystemInventoryManager,
    internal val systemService: SystemService,
    scope: CoroutineScope
) {
    companion object {
        private val LOG_TAG = SystemManager::class.java.simpleName
    }

    /**
     * Set by startMonitoringStatusUpdates and cancelled by disconnect. Both of those run under
     * connectMutex, so they never change this job at the same time.
     */
    private var statusMonitoringJob: Job? = null
    /**
     * A child SupervisorJob of the given scope's Job. A failed launch here does not cancel its
     * siblings or the parent, but cancelling the parent scope cancels all of them.
     */
    private val coroutineScope: CoroutineScope =
        scope + SupervisorJob(scope.coroutineContext[Job])

    val systemConfig: StateFlow<SystemConfig?> = configManager.config
    val systemStatus: StateFlow<SystemStatus> = statusManager.status

    /**
     * Open and stop share movingMutex, so a stop waits for any open command already in progress.
     * openAisleMutex is taken outside it and covers the retries between commands.
     */
    private val connectMutex = Mutex()
    private val movingMutex = Mutex()
    private val openAisleMutex = Mutex()

    /**
     * Stays true for the whole openAisle call, including the waits between retries.
     */
    private val _isOpeningAisle = MutableStateFlow(false)
    val isOpeningAisle: StateFlow<Boolean> = _isOpeningAisle.asStateFlow()

    /**
     * Returns at once. The caller sees the outcome only through systemStatus: unauthenticated,
     * disconnected, or updated by the authentication result.
     */
    fun connect() {
        coroutineScope.launch {
            connectMutex.withLock {
                try {
                    statusManager.setConnecting()

                    // Takes the repository's current value. Null means no credentials are stored,
                    // and then the service is never contacted.
                    val credentials = credentialsRepository.getBySystemId(systemId).first()

                    if (credentials == null) {
                        statusManager.setUnauthenticated()
                    } else {
                        // Start monitoring status updates coming from system service before connecting. (This job is cancelled when disconnecting.)
                        startMonitoringStatusUpdates()

                        systemService.connect()

                        // Only AuthFailedException is handled here. Any other failure reaches the
                        // outer catch, which disconnects and reports disconnected.
                        val authenticateResult = try {
                            systemService.authenticate(credentials.asAuthCredential())
                        } catch (e: AuthFailedException) {
                            logger.logWarning(LOG_TAG, e.toString())

                            // Clear any stored credentials since they are obviously not valid anymore
                            credentialsRepository.deleteBySystemId(systemId)
                            systemService.disconnect()
                            statusManager.setUnauthenticated()
                            // Leaves the locked block, which releases connectMutex without running
                            // the steps that follow.
                            return@withLock
                        }

                        // Access and role come from the authenticate result before the status is
                        // applied.
                        statusManager.updateAisleAccess(authenticateResult.aisleAccess)
                        statusManager.updateUserRole(authenticateResult.userRole)

                        // Update statusManager, configManager and inventoryManager when first getting authenticated.
                        onStatusUpdateReceived(authenticateResult.status)

                        // Aisle access might have been different in last status update, update inventory based on aisle access from Authenticate response
                        inventoryManager.updateInventoryWhenAccessChanged(authenticateResult.aisleAccess)
                    }
                } catch (e: Exception) {
                    logger.logException(e)
                    systemService.disconnect()
                    statusManager.setDisconnected()
                }
            }
        }
    }

    fun disconnect() {
        coroutineScope.launch {
            connectMutex.withLock {
                try {
                    // Cancelling this job ensures status updates from service will not be added to status manager anymore.
                    statusMonitoringJob?.cancel()
                    systemService.disconnect()
                } catch (e: Exception) {
                    logger.logException(e)
                } finally {
                    // Runs even when the service disconnect throws, so the state always ends as
                    // disconnected.
                    statusManager.setDisconnected()
                }
            }
        }
    }

    /**
     * Returns the first command's result when it is rejected. Otherwise it returns true unless a
     * retry's command fails. With retryCount 0 the loop never runs. With 2, each time the user
     * leaves the aisle occupied, the method waits for the state to change and reopens, up to two
     * times. A negative count never reaches zero, so only a break ends the loop.
     */
    suspend fun openAisle(index: Int, retryCount: Int = 0): Boolean {
        return openAisleMutex.withLock {
            try {
                _isOpeningAisle.value = true

                var openAisleConfirmed = openAisleOnce(index)

                if (openAisleConfirmed) {
                    var openAisleStarted = true
                    var retries = retryCount
                    // Waits for a status in which the opening has finished, meaning openingAisle
                    // is cleared.
                    var systemStatus = statusManager.status.first { it.openingAisle == null }

                    while(systemStatus.state == SystemState.AISLE_OCCUPIED && systemStatus.userOpenedAisle && retries != 0) {
                        // Wait until user closes aisle
                        val succeeded = statusManager.status.first { it.state != SystemState.AISLE_OCCUPIED }
                        // The state changed, but the user no longer opened the aisle, so retrying
                        // stops and the result stays true.
                        if (!succeeded.userOpenedAisle) {
                            break
                        }

                        retries--
                        openAisleConfirmed = openAisleOnce(index)
                        if (!openAisleConfirmed) {
                            openAisleStarted = false
                            break
                        }

                        systemStatus = statusManager.status.first { it.openingAisle == null }
                    }

                    openAisleStarted
                } else {
                    openAisleConfirmed
                }
            } finally {
                _isOpeningAisle.value = false
            }
        }
    }

    /**
     * Guard rejections and failures return false. Only cancellation is rethrown, after the
     * opening mark is cleared.
     */
    private suspend fun openAisleOnce(aisleIndex: Int): Boolean {
        return movingMutex.withLock {
            // A snapshot taken under movingMutex. All three guards judge this single value.
            val status = this.systemStatus.value

            if (status.openingAisle != null || status.stoppingMovement) {
                logger.logWarning(LOG_TAG, "Attempted to open aisle while moving")
            } else if (status.openedAisles.getOrNull(aisleIndex) == true && !status.partialAisles) {
                logger.logWarning(LOG_TAG, "Attempted to open already opened aisle")
            } else if (status.aisleAccess.getOrNull(aisleIndex) != true) {
                logger.logWarning(LOG_TAG, "Attempted to open aisle without access")
            } else {
                try {
                    // Marked before any service call, so a concurrent status reader sees that an
                    // opening is underway. Every failing path resets it to null.
                    statusManager.startOpeningAisle(aisleIndex)

                    // A null entry, from an index outside the list, is treated like a locked aisle
                    // and triggers an unlock.
                    if (status.lockedAisles.getOrNull(aisleIndex) != false) {
                        val result = try {
                            val unlockResult = this.systemService.unlockAisles()
                            unlockResult.aisleAccess
                        } catch (e: AccessDeniedException) {
                            // Access denied is recorded as access to no aisle at all, and then
                            // nothing is opened.
                            emptyList()
                        }

                        this.statusManager.updateAisleAccess(result)
                        this.inventoryManager.updateInventoryWhenAccessChanged(result)
                        // An empty access list after unlocking, whether returned or caused by
                        // access denied, opens nothing.
                        if (result.isEmpty()) {
                            statusManager.startOpeningAisle(null)
                            return@withLock false
                        }
                    }

                    // On success the opening mark is left set. openAisle then waits for a later
                    // status in which openingAisle is null.
                    this.systemService.openAisle(aisleIndex)
                    return@withLock true
                } catch (e: Exception) {
                    statusManager.startOpeningAisle(null)

                    if (e is CancellationException) {
                        throw e
                    }
                    logger.logException(e)
                }
            }

            return@withLock false
        }
    }

    /**
     * Returns true once the service accepts the stop. A failure clears the stopping flag and
     * returns false, while cancellation is rethrown.
     */
    suspend fun stopMovement(): Boolean {
        return movingMutex.withLock {
            try {
                statusManager.setStoppingMovement()

                this.systemService.stopMovement()

                return@withLock true
            } catch (e: Exception) {
                statusManager.setStoppingMovement(false)

                if (e is CancellationException) {
                    throw e
                }
                logger.logException(e)
            }

            return@withLock false
        }
    }

    /**
     * Cancelling first keeps a single monitoring job across repeated connects. UNDISPATCHED runs
     * the block in the current coroutine up to its first suspension, before
     * systemService.connect() is called.
     */
    private fun startMonitoringStatusUpdates() {
        statusMonitoringJob?.cancel()

        statusMonitoringJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            with(StatusMonitoringBlock(this@SystemManager)) { invoke() }
        }
    }

    /**
     * Each update has its own try, so a failing status update does not skip the config or
     * inventory check. Called from connect with the authenticate result.
     */
    internal suspend fun onStatusUpdateReceived(receivedStatus: com.ixlevik.remotecontrol.service.model.SystemStatus) {
        try {
            this.statusManager.updateStatus(receivedStatus)
        } catch (e: Exception) {
            logger.logException(e)
        }

        try {
            this.configManager.updateConfigWhenChanged(receivedStatus.entityTags.config)
        } catch (e: Exception) {
            logger.logException(e)
        }

        try {
            this.inventoryManager.updateInventoryWhenChanged(receivedStatus.entityTags.inventory)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    // SystemManager instances should be scoped to the lifetime of our application.
    @Singleton
    class Provider @Inject constructor(
        private val logger: Logger,
        private val credentialsRepository: SystemCredentialsRepository,
        private val configManagerProvider: SystemConfigManager.Provider,
        private val statusManagerProvider: SystemStatusManager.Provider,
        private val inventoryManagerProvider: SystemInventoryManager.Provider,
        private val systemServiceProvider: SystemServiceProvider,
        private val scope: CoroutineScope
    ) {
        /**
         * Serializes get, so concurrent calls for the same id still build only one manager.
         */
        private val mutex = Mutex()
        private val managers = mutableMapOf<String, SystemManager>()

        /**
         * Only the first call for an id builds the sub-managers and the service. Later calls
         * return the cached manager and ignore every other field of the passed system.
         */
        suspend fun get(system: StorageSystem): SystemManager = mutex.withLock {
            val id = system.id
            var instance = managers[id]
            if (instance == null) {
                val configManager = configManagerProvider.get(system)
                val statusManager = statusManagerProvider.get(system.id)
                val inventoryManager = inventoryManagerProvider.get(system)
                val systemService = systemServiceProvider.get(system)

                instance = SystemManager(
                    system.id,
                    logger,
                    credentialsRepository,
                    configManager,
                    statusManager,
                    inventoryManager,
                    systemService,
                    scope
                )

                managers[id] = instance
            }

            instance
        }
    }
}
