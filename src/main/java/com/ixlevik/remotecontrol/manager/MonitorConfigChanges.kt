package com.ixlevik.remotecontrol.manager

import kotlinx.coroutines.flow.collect

internal suspend fun SystemGroupManager.monitorConfigChanges() {
    // An exception ends collection and the function returns; later configuration changes are then
    // ignored.
    try {
        systemConfigs.collect {
            // Every emitted configuration set triggers a refresh of the system group.
            onSystemConfigChanged()
        }
    } catch (e: Exception) {
        // On an exception during configuration monitoring, log it, but do not handle it further.
        logger.logException(e)
    }
}
