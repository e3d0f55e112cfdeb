/*
 * Refreshes the manager's inventory under updateMutex only when its aisleAccess differs from the
 * given list, and logs failures other than cancellation.
 */
package com.ixlevik.remotecontrol.manager

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

private suspend fun SystemInventoryManager.updateInventoryWhenAccessChangedBlock(aisleAccess: List<*>) {
    try {
        updateMutex.withLock {
            // The check runs inside the lock, so a refresh that another holder has already
            // finished is seen and not repeated.
            if (inventory.value?.aisleAccess != aisleAccess) {
                updateInventoryWithoutLock()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is not logged
    } catch (e: Exception) {
        logger.logException(e)
    }
}
