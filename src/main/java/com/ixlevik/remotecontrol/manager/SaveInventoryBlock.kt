/*
 * Saves an inventory through the manager's repository while a child coroutine of the receiver
 * scope waits for the manager's inventory flow to show it.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemInventory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.saveInventoryBlock(manager: SystemInventoryManager, inventory: SystemInventory) {
    // Waits until the inventory flow emits the saved inventory
    launch(start = CoroutineStart.UNDISPATCHED) {
        // Both entityTag and aisleAccess must match.
        manager.inventory.first { current -> current?.entityTag == inventory.entityTag && current?.aisleAccess == inventory.aisleAccess }
    }

    manager.inventoryRepository.save(manager.systemId, inventory)
}
