/*
 * Holds the state for a screen listing discovered system groups: whether discovery is starting up
 * or running, the sorted room items, whether to show them, and a stream of one-off errors. The
 * discoverer's discovering flag drives the scanning state and resets the scan start time. A
 * discovery cutoff selects which repository groups are read, and each group becomes an item
 * flagged when it was last seen before the current scan began. startScanning raises the cutoff and
 * arms a five-second timeout that stops discovery, and logout deletes stored credentials,
 * reporting failures as errors.
 */
package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevik.remotecontrol.adapter.RoomItemsAdapter
import com.ixlevik.remotecontrol.discovery.SystemDiscoverer
import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository
import com.ixlevik.remotecontrol.repository.SystemGroupRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RoomsViewModel @Inject constructor(
        systemGroupRepository: SystemGroupRepository,
        private val logger: Logger,
        private val credentialsRepository: SystemCredentialsRepository,
        private val systemDiscoverer: SystemDiscoverer
) : ViewModel() {
    enum class Error {
        LogoutFailed
    }

    private var scanTimeoutJob: Job? = null
    /**
     * Unlimited capacity means trySend is never refused for lack of buffer space, and
     * receiveAsFlow hands each error to just one collector.
     */
    private val _errors = Channel<Error>(Channel.UNLIMITED)
    private val _errorsFlow: Flow<Error> = _errors.receiveAsFlow()
    private val _isInitializing = MutableStateFlow(true)
    private val _isInitializingLive: LiveData<Boolean> = _isInitializing.asLiveData()
    private val scanningStartedAt = MutableStateFlow(System.currentTimeMillis())
    // Each new scan ends the initializing state and restarts the staleness reference time
    private val _isScanning = systemDiscoverer.isDiscovering.onEach {
        if (it) {
            _isInitializing.value = false
            scanningStartedAt.value = System.currentTimeMillis()
        }
    }
    private val _isScanningLive: LiveData<Boolean> = _isScanning.asLiveData()
    /**
     * Discovery cutoff time; startScanning only ever raises it.
     */
    private val discoveredAfter = MutableStateFlow(0L)

    /**
     * transformLatest drops the previous repository query whenever the cutoff changes, and stateIn
     * starts subscribers with an empty list.
     */
    private val _rooms = discoveredAfter.transformLatest { discoveredAfter ->
        emitAll(systemGroupRepository.getAllDiscoveredAfter(discoveredAfter)
                .combine(scanningStartedAt) { systemGroups, scanningStartedAt ->
                    systemGroups.map {
                        RoomItemsAdapter.Item(
                                it.id,
                                it.name,
                                it.lastDiscoveredAt < scanningStartedAt,
                                it.canConnect ?: false,
                                it.requiresLogin == false
                        )
                    }.sortedBy {
                        it.name
                    }
                })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    private val _showRooms = combine(_rooms, _isScanning) { rooms, isScanning ->
        when {
            // A list with at least one connectable room shows immediately; otherwise the list
            // appears only once scanning stops.
            rooms.isEmpty() -> false
            rooms.any { it.canConnect } -> true
            else -> !isScanning
        }
    }.asLiveData()

    val errors = _errorsFlow
    val isInitializing = _isInitializingLive
    val isScanning: LiveData<Boolean> = _isScanningLive
    val rooms = _rooms
    val showRooms: LiveData<Boolean> = _showRooms

    fun startScanning(manual: Boolean) {
        // Automatic scans also keep systems discovered within the last five minutes
        val discoveredAfter = System.currentTimeMillis() - if (manual)
            0
        else
            300000

        // Example: a manual scan at 1,000,000 sets the cutoff to 1,000,000. An automatic scan at
        // 1,100,000 computes 800,000, which is lower, so the cutoff stays put.
        if (discoveredAfter > this.discoveredAfter.value) {
            this.discoveredAfter.value = discoveredAfter
        }

        // Cancelling the earlier timeout gives each new scan a full five seconds before discovery
        // is stopped.
        scanTimeoutJob?.cancel()
        scanTimeoutJob = viewModelScope.launch {
            delay(5 * 1000)
            systemDiscoverer.stopDiscovery()
        }

        systemDiscoverer.startDiscovery(manual)
    }

    fun stopScanning() {
        // Stopping by hand also cancels the pending timeout, so it cannot fire later.
        scanTimeoutJob?.cancel()
        systemDiscoverer.stopDiscovery()
    }

    fun logoutFromGroup(groupId: String) {
        viewModelScope.launch {
            try {
                credentialsRepository.deleteByGroupId(groupId)
            } catch (e: Exception) {
                // Credential deletion failures surface as LogoutFailed and are logged.
                _errors.trySend(Error.LogoutFailed)
                logger.logException(e)
            }
        }
    }

}
