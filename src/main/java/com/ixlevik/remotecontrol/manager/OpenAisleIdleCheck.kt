/*
 * Suspending predicate that reports true only when the given status is in the IDLE state.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.model.SystemStatus

internal class OpenAisleIdleCheck {
    suspend operator fun invoke(status: SystemStatus): Boolean {
        return status.state == SystemState.IDLE
    }
}
