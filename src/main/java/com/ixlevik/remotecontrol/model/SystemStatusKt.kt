package com.ixlevik.remotecontrol.model

/**
 * Is `true` when more than three aisles are opened, `false` otherwise
 */
val SystemStatus.partialAisles: Boolean
    get() = openedAisles.count { it } > 3
