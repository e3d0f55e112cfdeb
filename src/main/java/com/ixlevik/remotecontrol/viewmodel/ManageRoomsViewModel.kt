/*
 * Shows rooms found by network discovery and runs time-limited scans. A cutoff timestamp in a
 * state flow drives the repository query, and each new cutoff swaps in a fresh query whose rows
 * become name-sorted adapter items. Room presence and scan status are exposed as LiveData. Each
 * scan is stopped by a five-second timer unless stopScanning ends it first.
 */
package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevik.remotecontrol.adapter.ManageRoomItemsAdapter
import com.ixlevik.remotecontrol.discovery.SystemDiscoverer
import com.ixlevik.remotecontrol.repository.SystemGroupRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ManageRoomsViewModel @Inject constructor(
    private val systemGroupRepository: SystemGroupRepository,
    private val systemDiscoverer: SystemDiscoverer
) : ViewModel() {
    private val discoveredAfter = MutableStateFlow(0L)
    private var scanTimeoutJob: Job? = null

    /**
     * flatMapLatest drops the old query whenever the cutoff changes. A null systemCount shows as
     * 0, and the list starts empty.
     */
    val rooms: StateFlow<List<ManageRoomItemsAdapter.Item>> = discoveredAfter
        .flatMapLatest { discoveredAfterParam ->
            systemGroupRepository.getAllManageableDiscoveredAfter(discoveredAfterParam).map { list ->
                list.map { ManageRoomItemsAdapter.Item(it.id, it.name, it.systemCount ?: 0) }.sortedBy { it.name }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())

    val hasRooms: LiveData<Boolean> = rooms.map { it.isNotEmpty() }.asLiveData()

    val isScanning: LiveData<Boolean> = systemDiscoverer.isDiscovering
        .distinctUntilChanged { old, new -> old == new }
        .asLiveData()

    fun startScanning(manual: Boolean) {
        // For example, an automatic scan at time T gives T-300000. A manual scan one second later
        // raises the cutoff to T+1000, and a further automatic scan leaves it there.
        val discoveredAfterNow = System.currentTimeMillis() - if (manual) 0L else 300000L
        // Only show rooms discovered from now on (automatic scans also keep those of the last five minutes)
        if (discoveredAfterNow > discoveredAfter.value) {
            discoveredAfter.value = discoveredAfterNow
        }
        // Stop discovery after a timeout
        scanTimeoutJob?.cancel()
        // Only the latest scan's timer can stop discovery.
        scanTimeoutJob = viewModelScope.launch {
            delay(5000L)
            systemDiscoverer.stopDiscovery()
        }
        systemDiscoverer.startDiscovery(manual)
    }

    fun stopScanning() {
        scanTimeoutJob?.cancel()
        systemDiscoverer.stopDiscovery()
    }
}
