/*
 * Runs status monitoring in the caller's coroutine scope: it starts inventory collection, a
 * timeout check every second and a watcher that marks the system disconnected when the connection
 * drops, then suspends while it passes each status update to the system manager. Any Exception
 * from the status stream is logged and not rethrown, and this function then returns.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

internal class StatusMonitoringBlock(private val systemManager: SystemManager) {
    suspend fun CoroutineScope.invoke() {
        systemManager.inventoryManager.inventory.launchIn(this)
        launch {
            while (true) {
                delay(1000L)
                systemManager.statusManager.checkForTimeouts()
            }
        }
        launch {
            // React only to the connection being lost
            systemManager.systemService.isConnected
                .filter { !it }
                .collect {
                    val mode = systemManager.systemStatus.value.mode

                    // A drop is ignored while unauthenticated or still connecting, since those
                    // modes do not yet assume a live connection.
                    if (mode != SystemMode.UNAUTHENTICATED && mode != SystemMode.CONNECTING) {
                        systemManager.statusManager.setDisconnected()
                    }
                }
        }
        try {
            systemManager.systemService.status.collect { systemStatus ->
                systemManager.onStatusUpdateReceived(systemStatus)
            }
        } catch (e: Exception) {
            systemManager.logger.logException(e)
        }
    }
}
