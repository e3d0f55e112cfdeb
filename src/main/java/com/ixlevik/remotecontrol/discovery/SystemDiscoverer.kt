/*
 * Runs a background scan that turns each scanner result into a system group and a storage system
 * and saves both. startDiscovery launches the work under a mutex, first pruning unauthenticated
 * groups, then collecting the scanner's flow until it ends, fails or is cancelled. stopDiscovery
 * cancels that job under the same mutex, and isDiscovering stays true until the job's finally
 * block runs.
 */
package com.ixlevik.remotecontrol.discovery

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.model.SystemGroup
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import com.ixlevik.remotecontrol.repository.SystemGroupRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SystemDiscoverer @Inject constructor(
    private val systemScanner: SystemScanner, private val systemGroupRepository: SystemGroupRepository,
    private val storageSystemRepository: StorageSystemRepository, private val logger: Logger,
) {

    /**
     * A SupervisorJob keeps a failed child from cancelling the scope, so later launches still
     * work.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Serializes the cancel-and-replace of discoveryJob between start and stop.
     */
    private val mutex = Mutex()
    private var discoveryJob: Job? = null
    private val _isDiscovering = MutableStateFlow(false)
    val isDiscovering: StateFlow<Boolean> = _isDiscovering.asStateFlow()

    fun startDiscovery(clearCache: Boolean) {
        if (isDiscovering.value) {
            return
        }
        coroutineScope.launch {
            mutex.withLock {
                discoveryJob?.cancel()
                // Marked before the job starts, so a job that ends at once leaves it false.
                _isDiscovering.value = true
                discoveryJob = coroutineScope.launch {
                    try {
                        // With clearCache false and a clock of 1,000,000 ms, groups discovered
                        // before 700,000 ms are removed.
                        if (clearCache) {
                            systemGroupRepository.deleteAllUnauthenticated()
                        } else {
                            // Keep unauthenticated groups seen within the last five minutes
                            systemGroupRepository.deleteAllUnauthenticatedDiscoveredBefore(System.currentTimeMillis() - 300_000)
                        }
                        discoverSystems()
                    } catch (exception: Throwable) {
                        // Catches Throwable, so the CancellationException raised by stopDiscovery
                        // is logged here too.
                        logger.logException(exception)
                    } finally {
                        // Clears the flag on normal end, failure and cancellation alike.
                        _isDiscovering.value = false
                    }
                }
            }
        }
    }

    fun stopDiscovery() {
        if (!isDiscovering.value) {
            return
        }
        coroutineScope.launch {
            mutex.withLock {
                // Only cancels; the flag turns false when the job's finally block runs.
                discoveryJob?.cancel()
                discoveryJob = null
            }
        }
    }

    private suspend fun discoverSystems() {
        // Destructuring is positional, so these names follow ScanResult's property order.
        systemScanner.scanResults.collect { (host, port, systemId, systemName, groupId, groupName) ->
            val discoveredAt = System.currentTimeMillis()
            // Grouped systems use the scanner's groupId with false and an empty name if none;
            // ungrouped ones reuse systemId as the group id with true.
            val systemGroup = if (groupId != null) {
                SystemGroup(
                    groupId,
                    groupName ?: "",
                    discoveredAt,
                    false
                )
            } else {
                // A system without a group gets its own group
                SystemGroup(
                    systemId,
                    systemName.removePrefix("[arcero] "),
                    discoveredAt,
                    true
                )
            }
            // Takes groupId from systemGroup, so an ungrouped system points at its own group.
            val storageSystem = StorageSystem(
                id = systemId,
                groupId = systemGroup.id,
                name = systemName.removePrefix("[arcero] "),
                host = host.hostAddress,
                port = port
            )
            // The group is saved before the system that refers to it.
            systemGroupRepository.save(systemGroup)
            storageSystemRepository.save(storageSystem)
        }
    }
}
