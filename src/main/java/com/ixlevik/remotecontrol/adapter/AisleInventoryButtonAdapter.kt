/*
 * Mirrors three settable inputs (aisle config, aisle status and a list of cabinet id pairs) onto
 * the two halves of an inventory button. Each input is held in a StateFlow. Six derived flows
 * compute, for each side, whether it is enabled, its cabinet-side label and its inventory name.
 * The init block collects each one into the matching button property for as long as the scope
 * lives. Assigning an equal value does not re-drive the view, because StateFlow drops it.
 */
package com.ixlevik.remotecontrol.adapter

import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.namer.aisleNamer
import com.ixlevik.remotecontrol.repository.CabinetSideRepository
import com.ixlevik.remotecontrol.view.AisleInventoryButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class AisleInventoryButtonAdapter(
    coroutineScope: CoroutineScope,
    private val inventoryButton: AisleInventoryButton,
    private val cabinetSideRepository: CabinetSideRepository,
) {
    private val _aisleConfig = MutableStateFlow<AisleConfig?>(null)
    var aisleConfig: AisleConfig?
        set(value) { _aisleConfig.value = value }
        get() = _aisleConfig.value

    private val _aisleStatus = MutableStateFlow<AisleStatus?>(null)
    var aisleStatus: AisleStatus?
        set(value) { _aisleStatus.value = value }
        get() = _aisleStatus.value

    /**
     * Index 0 feeds the left side and index 1 the right side. A missing or null entry disables
     * that side and clears its inventory name.
     */
    private val _cabinetIds = MutableStateFlow<List<Pair<Int,String>?>>(emptyList())
    var cabinetIds: List<Pair<Int,String>?>
        set(value) { _cabinetIds.value = value }
        get() = _cabinetIds.value

    /**
     * Starts as false, because each StateFlow supplies combine with an initial value. It is true
     * only when the left entry exists, a config is set and the status reports userHasAccess, so a
     * null status counts as no access.
     */
    private val leftCabinetEnabled = _cabinetIds
        .map { it.getOrNull(0) != null }
        .combine(_aisleConfig) { enabled, aisleConfig -> enabled && aisleConfig != null }
        .combine(_aisleStatus) { enabled, status -> enabled && status?.userHasAccess == true }

    private val leftCabinetName = _aisleConfig
        .map { aisleConfig ->
            if (aisleConfig == null) ""
            else {
                val namer = aisleNamer(aisleConfig.aisleRepresentation)
                // With absoluteIndex 3, the left label comes from side number 5 and the right
                // label from side 6.
                namer.getCabinetSideName(aisleConfig.absoluteIndex*2-1)
            }
        }

    @ExperimentalCoroutinesApi
    private val leftInventoryName = _cabinetIds
        .map { it.getOrNull(0) }
        .transformLatest { entry ->
            if (entry == null) {
                emitAll(flowOf(null))
            } else {
                // For an entry whose first value is 3, this selects side 7, while the right side
                // selects 6.
                emitAll(cabinetSideRepository.selectById(entry.second, entry.first*2+1))
            }
        }
        .map { it?.name }


    private val rightCabinetEnabled = _cabinetIds
        .map { it.getOrNull(1) != null }
        .combine(_aisleConfig) { enabled, aisleConfig -> enabled && aisleConfig != null }
        .combine(_aisleStatus) { enabled, status -> enabled && status?.userHasAccess == true }

    private val rightCabinetName = _aisleConfig
        .map { aisleConfig ->
            if (aisleConfig == null) ""
            else {
                val namer = aisleNamer(aisleConfig.aisleRepresentation)
                namer.getCabinetSideName(aisleConfig.absoluteIndex*2)
            }
        }

    @ExperimentalCoroutinesApi
    private val rightInventoryName = _cabinetIds
        .map { it.getOrNull(1) }
        .transformLatest { entry ->
            if (entry == null) {
                emitAll(flowOf(null))
            } else {
                emitAll(cabinetSideRepository.selectById(entry.second, entry.first*2))
            }
        }
        .map { it?.name }

    /**
     * Runs after all the flow properties above are initialized. Placing it earlier would launch
     * collectors on fields that are still null.
     */
    init {
        leftCabinetEnabled.onEach { inventoryButton.leftCabinetEnabled = it }.launchIn(coroutineScope)
        leftCabinetName.onEach { inventoryButton.leftCabinetName = it }.launchIn(coroutineScope)
        leftInventoryName.onEach { inventoryButton.leftInventoryName = it }.launchIn(coroutineScope)
        rightCabinetEnabled.onEach { inventoryButton.rightCabinetEnabled = it }.launchIn(coroutineScope)
        rightCabinetName.onEach { inventoryButton.rightCabinetName = it }.launchIn(coroutineScope)
        rightInventoryName.onEach { inventoryButton.rightInventoryName = it }.launchIn(coroutineScope)

    }
}
