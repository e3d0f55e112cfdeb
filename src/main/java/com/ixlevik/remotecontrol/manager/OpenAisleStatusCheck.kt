/*
 * Suspending predicate that is true when no aisle is opening, or when the state is MOVING.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.model.SystemStatus

internal class OpenAisleStatusCheck {
    suspend operator fun invoke(status: SystemStatus): Boolean {
        return status.openingAisle == null || status.state == SystemState.MOVING
    }
}
