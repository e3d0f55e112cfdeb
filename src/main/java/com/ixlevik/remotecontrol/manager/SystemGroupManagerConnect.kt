/*
 * Holding the group manager's connect mutex so calls run one at a time, it starts config
 * monitoring, waits for loaded system managers, then connects each one or logs a timeout warning.
 */
package com.ixlevik.remotecontrol.manager

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for the system managers to be loaded and connects each of them
 */
internal class SystemGroupManagerConnect(
    private val manager: SystemGroupManager
) {
    suspend operator fun invoke() {
        manager.connectMutex.withLock {
            manager.startMonitoringConfigChanges()

            // Takes the first non-empty list emitted, or null if none arrives within 3,000 ms.
            val systemManagers = withTimeoutOrNull(3_000) {
                manager.systemManagers.first { list ->
                    list.isNotEmpty()
                }
            }

            if (systemManagers != null) {
                // Inside this lambda, manager names each system manager, shadowing the group
                // field.
                systemManagers.forEach { manager ->
                    manager.connect()
                }
            } else {
                manager.logger.logWarning(
                    SystemGroupManager.LOG_TAG,
                    "Timeout while loading system managers"
                )
            }
        }
    }
}
