/*
 * Maps a manager/config pair to a comparable key: its config's aisle offset.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemConfig

private object AisleOffsetKey : (Pair<SystemManager, SystemConfig?>) -> Comparable<*> {
    /**
     * A null config yields Int.MAX_VALUE, so it orders after any smaller offset.
     */
    override fun invoke(it: Pair<SystemManager, SystemConfig?>) =
        it.second?.aisleOffset ?: Int.MAX_VALUE
}
