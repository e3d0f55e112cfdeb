/*
 * Maps a manager/config pair to a comparable key from its config's aisle representation value.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemConfig

private object AisleRepresentationKey : (Pair<SystemManager, SystemConfig?>) -> Comparable<*> {
    /**
     * A null config or representation yields Int.MAX_VALUE, ordering after smaller values.
     */
    override fun invoke(it: Pair<SystemManager, SystemConfig?>) =
        it.second?.aisleRepresentation?.value ?: Int.MAX_VALUE
}
