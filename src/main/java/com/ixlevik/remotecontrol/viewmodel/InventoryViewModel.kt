/*
 * Backs a screen that shows and edits one cabinet side's inventory: its display name, stored name,
 * keyword list and whether the user's role allows editing. init supplies the system id and
 * cabinet-side index, and every derived flow waits until both are non-null. The edit methods build
 * a new keyword list from the current keywords snapshot and hand it, with a name, to
 * saveInventory. saveInventory writes through a SystemInventoryManager for the loaded system,
 * flags progress in isSaving and reports failures on errors.
 */
package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.manager.SystemInventoryManager
import com.ixlevik.remotecontrol.manager.SystemStatusManager
import com.ixlevik.remotecontrol.model.CabinetSide
import com.ixlevik.remotecontrol.model.CabinetSideKeyword
import com.ixlevik.remotecontrol.model.canEditInventory
import com.ixlevik.remotecontrol.namer.aisleNamer
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository
import com.ixlevik.remotecontrol.repository.CabinetSideRepository
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import com.ixlevik.remotecontrol.repository.SystemConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InventoryViewModel @Inject constructor(
    private val configRepository: SystemConfigRepository,
    private val cabinetSideRepository: CabinetSideRepository,
    private val keywordRepository: CabinetSideKeywordRepository,
    private val statusManagerProvider: SystemStatusManager.Provider,
    private val systemRepository: StorageSystemRepository,
    private val inventoryManagerProvider: SystemInventoryManager.Provider,
    private val logger: Logger
) : ViewModel() {

    enum class Error {
        SaveFailed
    }

    // Set by init(); the flows below only start producing once both are known
    private val systemId = MutableStateFlow<String?>(null)
    private val cabinetSideIndex = MutableStateFlow<Int?>(null)

    /**
     * The unlimited buffer means trySend never drops an error for lack of capacity; receiveAsFlow
     * hands each error to a single collector.
     */
    private val _errors = Channel<Error>(Channel.UNLIMITED)
    val errors = _errors.receiveAsFlow()

    val cabinetSideName: LiveData<String?> = systemId
        .filterNotNull()
        .flatMapLatest { configRepository.selectBySystemId(it) }
        .combine(cabinetSideIndex.filterNotNull()) { config, index ->
            config?.let {
                // Each unit of aisleOffset shifts the index by two cabinet sides; for example,
                // index 3 with aisleOffset 2 gives 3 + 4 = 7. A null config yields a null name.
                val humanCabinetSideIndex = index + (it.aisleOffset * 2)
                aisleNamer(it.aisleRepresentation).getCabinetSideName(humanCabinetSideIndex)
            }
        }
        .asLiveData()

    /**
     * combine produces a new repository flow for each (systemId, index) pair, and flatMapLatest
     * drops the previous query when either value changes.
     */
    val cabinetSide: StateFlow<CabinetSide?> = systemId
        .filterNotNull()
        .combine(cabinetSideIndex.filterNotNull()) { systemId, cabinetSideIndex ->
            cabinetSideRepository.selectById(systemId, cabinetSideIndex)
        }
        .flatMapLatest { it }
        .stateIn(viewModelScope, WhileSubscribed(), null)

    val inventoryName: LiveData<String?> = cabinetSide
        .map { it?.name }
        .asLiveData()

    val hasInventoryName = inventoryName.map { !it.isNullOrBlank() }

    /**
     * Starts as an empty list and follows the repository only while collected; every edit method
     * builds its new list from this value.
     */
    val keywords: StateFlow<List<CabinetSideKeyword>> = systemId
        .filterNotNull()
        .combine(cabinetSideIndex.filterNotNull()) { systemId, cabinetSideIndex ->
            keywordRepository.selectAllForCabinetSide(systemId, cabinetSideIndex)
        }
        .flatMapLatest { it }
        .stateIn(viewModelScope, WhileSubscribed(), listOf())

    val hasKeywords: LiveData<Boolean> = keywords
        .map { it.isNotEmpty() }
        .asLiveData()

    /**
     * A new manager is fetched from the provider whenever systemId changes; a null id gives a null
     * manager.
     */
    private val statusManager: StateFlow<SystemStatusManager?> = systemId
        .map { it?.let { statusManagerProvider.get(it) } }
        .stateIn(viewModelScope, WhileSubscribed(), null)

    /**
     * False when there is no manager, no status yet or no user role, so editing stays off until a
     * status arrives.
     */
    val canEditKeywords: StateFlow<Boolean> = statusManager
        .flatMapLatest { it?.status ?: flowOf(null) }
        .map { it?.userRole?.canEditInventory ?: false }
        .stateIn(viewModelScope, WhileSubscribed(), false)

    val canEditInventory = canEditKeywords.asLiveData()

    private val _isSaving = MutableStateFlow(false)

    val isSavingFlow = _isSaving.asStateFlow()

    val isSaving = _isSaving.asLiveData()

    /**
     * Both values must be set before anything loads, because each combine waits for both flows to
     * be non-null.
     */
    fun init(systemId: String, cabinetSideIndex: Int) {
        this.systemId.value = systemId
        this.cabinetSideIndex.value = cabinetSideIndex
    }

    fun saveName(name: String) {
        // Only the name changes; the current keywords are re-sent unchanged.
        saveInventory(name, keywords.value)
    }

    fun saveKeyword(index: Int, keyword: CabinetSideKeyword) {
        val keywordsMutable = keywords.value.toMutableList()
        // An out-of-range index leaves the list as it is, but the save still runs.
        if (index in keywordsMutable.indices) {
            keywordsMutable[index] = keyword
        }
        // A null inventoryName becomes "", so replacing a keyword on an unnamed side still saves
        // under an empty name.
        saveInventory(inventoryName.value ?: "", keywordsMutable)
    }

    fun deleteKeyword(index: Int) {
        val keywordsMutable = keywords.value.toMutableList()
        if (index in keywordsMutable.indices) {
            keywordsMutable.removeAt(index)
        }
        // With an empty name, removing the last keyword leaves name blank and list empty, which
        // makes saveInventory delete the inventory.
        saveInventory(inventoryName.value ?: "", keywordsMutable)
    }

    fun addKeyword(keyword: CabinetSideKeyword) {
        val keywordsMutable = keywords.value.toMutableList()
        keywordsMutable.add(keyword)
        saveInventory(inventoryName.value ?: "", keywordsMutable)
    }

    private fun saveInventory(name: String, keywords: List<CabinetSideKeyword>) {
        // Before init this returns silently, without setting isSaving or sending an error.
        val systemId = systemId.value ?: return
        val cabinetSideIndex = cabinetSideIndex.value ?: return
        _isSaving.value = true
        viewModelScope.launch {
            try {
                // first() takes the system's current value once; if that value is null, the else
                // branch reports SaveFailed.
                systemRepository.getById(systemId).first()?.let { sys ->
                    inventoryManagerProvider.get(sys).run {
                        // An empty name without keywords removes the inventory altogether
                        if (name.isBlank() && keywords.isEmpty()) {
                            deleteInventory(cabinetSideIndex)
                        } else {
                            updateInventory(cabinetSideIndex, name, keywords)
                        }
                    }
                } ?: run {
                    _errors.trySend(Error.SaveFailed)
                }
            } catch (e: Exception) {
                // Any exception from loading or writing is logged and shown to the user as
                // SaveFailed instead of escaping the coroutine.
                logger.logException(e)
                _errors.trySend(Error.SaveFailed)
            } finally {
                // Runs on success, failure and cancellation, so isSaving is cleared on every path.
                _isSaving.value = false
            }
        }
    }

}
