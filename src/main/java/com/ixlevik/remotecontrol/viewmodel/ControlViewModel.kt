/*
 * Exposes the remote-control state of one system group to the UI, keyed by a group id passed to
 * setSystemGroupId. Nothing loads until an id arrives. The id then feeds two lookups: a repository
 * lookup for the group record and a provider lookup for its SystemGroupManager. Every aisle flow
 * is derived from the latest manager. The selected aisle index is clamped against the derived
 * aisle count, and cabinet ids are recomputed from that index and the manager's aisle configs.
 * Action methods read the manager's current value, so until it exists they do nothing, return null
 * or return false.
 */
package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevik.remotecontrol.manager.SystemGroupManager
import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.SystemGroup
import com.ixlevik.remotecontrol.repository.SystemGroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ControlViewModel @Inject constructor(
    private val systemGroupManagerProvider: SystemGroupManager.Provider,
    private val systemGroupRepository: SystemGroupRepository,
) : ViewModel() {
    private val _systemGroupId: MutableStateFlow<String?> = MutableStateFlow(null)

    fun setSystemGroupId(id: String) {
        _systemGroupId.value = id
    }

    fun getSystemGroupId(): String? = _systemGroupId.value

    /**
     * transformLatest cancels the previous repository flow when the id changes, so the group
     * record follows the newest id.
     */
    private val systemGroup: StateFlow<SystemGroup?> = _systemGroupId
        .filterNotNull()
        .transformLatest { emitAll(systemGroupRepository.getById(it)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Stays null until an id is set and the provider returns, and isLoading and every action
     * method key off that null.
     */
    private val systemGroupManager: StateFlow<SystemGroupManager?> = _systemGroupId
        .filterNotNull()
        .map { systemGroupManagerProvider.get(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val isLoading: StateFlow<Boolean> = systemGroupManager
        .map { it == null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    val groupName: LiveData<String> = systemGroup
        .filterNotNull()
        .map { it.name }
        .asLiveData()
    /**
     * Subtracts two from the manager's reported count, floored at zero: a count of 5 gives 3, and
     * a count of 1 gives 0.
     */
    private val _aisleCount: StateFlow<Int> = systemGroupManager
        .filterNotNull()
        .transformLatest { emitAll(it.aisleCount) }
        .map { maxOf(0, it - 2) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
    val aisleCount: LiveData<Int> = _aisleCount.asLiveData()
    val aisleConfigs: StateFlow<Array<AisleConfig?>> = systemGroupManager
        .filterNotNull()
        .transformLatest { emitAll(it.aisleConfigs) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyArray())
    val aisleStatuses: StateFlow<Array<AisleStatus?>> = systemGroupManager
        .filterNotNull()
        .transformLatest { emitAll(it.aisleStatuses) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyArray())
    val isOpeningAisles: StateFlow<Array<Boolean>> = systemGroupManager
        .filterNotNull()
        .transformLatest { emitAll(it.isOpeningAisles) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyArray())

    private val _currentAisleIndex = MutableStateFlow(1)
    /**
     * Clamps the requested index into 1..aisleCount. With a count of 3, a request of 7 yields 3,
     * and with a count of 0 any request yields 1, so the index never drops below 1.
     */
    val currentAisleIndex: StateFlow<Int> = combine(
        _aisleCount,
        _currentAisleIndex,
    ) { aisleCount, aisleIndex ->
        maxOf(1, minOf(aisleIndex, aisleCount))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Recomputes when either the index or the manager's configs change, and holds an empty list
     * until both inputs have emitted.
     */
    val cabinetIds: StateFlow<List<Pair<Int, String>?>> = combine(
        systemGroupManager
            .filterNotNull()
            .transformLatest { system ->
                // Re-emit the manager whenever its aisle configs change
                emitAll(system.aisleConfigs.map { system })
            },
        currentAisleIndex,
    ) { manager, aisleIndex -> manager.getCabinetIds(aisleIndex) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    init {
        // Connects only the first manager to appear, calling connect with no aisle argument, and
        // managers from later id changes are not connected here.
        viewModelScope.launch {
            systemGroupManager.filterNotNull().first().connect()
        }
    }

    fun setCurrentAisleIndex(index: Int) {
        _currentAisleIndex.value = index
    }

    fun connectToCurrentSystem() {
        systemGroupManager.value?.connect(currentAisleIndex.value)
    }

    fun getIndexByAisleIndex(systemId: String, aisleIndex: Int): Int? =
        systemGroupManager.value?.getIndexByAisleIndex(systemId, aisleIndex)

    /**
     * Returns false instead of throwing when no manager is available yet.
     */
    suspend fun openCurrentAisle(): Boolean = systemGroupManager
        .value?.openAisle(currentAisleIndex.value, 2) ?: false

    suspend fun stopCurrentSystemMovement(): Boolean = systemGroupManager
        .value?.stopMovement(currentAisleIndex.value) ?: false

    fun getCurrentSystemId(): String? = systemGroupManager
        .value?.getSystemId(currentAisleIndex.value)

    override fun onCleared() {
        super.onCleared()
        // Disconnects whichever manager is current at teardown, and does nothing if none was ever
        // created.
        systemGroupManager.value?.disconnect()
    }
}
