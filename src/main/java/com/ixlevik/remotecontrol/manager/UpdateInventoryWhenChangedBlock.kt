/*
 * Refreshes the manager's inventory under updateMutex only when its entityTag differs from the
 * given tag, and logs failures other than cancellation.
 */
package com.ixlevik.remotecontrol.manager

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

private suspend fun SystemInventoryManager.updateInventoryWhenChangedBlock(entityTag: String) {
    try {
        updateMutex.withLock {
            // The check runs inside the lock, so a refresh that another holder has already
            // finished is seen and not repeated.
            if (inventory.value?.entityTag != entityTag) {
                updateInventoryWithoutLock()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is not logged
    } catch (e: Exception) {
        logger.logException(e)
    }
}
