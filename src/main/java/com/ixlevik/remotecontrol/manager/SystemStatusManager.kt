/*
 * Keeps one observable status per system id and folds service status reports, aisle-access lists,
 * user roles and local requests into it. Provider hands out one shared SystemStatusManager per id,
 * creating it on first request under its own mutex. Each manager serializes every mutation with a
 * second mutex and publishes the result through the status StateFlow. Callers mark a pending aisle
 * opening or movement stop; updateStatus clears these when reports show completion, and
 * checkForTimeouts clears them after fixed delays. The connection-state setters replace the whole
 * status, so every other field is dropped.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.model.SystemStatus
import com.ixlevik.remotecontrol.service.model.SystemStatus as ServiceSystemStatus
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SystemStatusManager(private var logger: Logger) {
    @Singleton
    class Provider @Inject constructor(private val logger: Logger) {
        private val mutex = Mutex()
        private val managers = mutableMapOf<String, SystemStatusManager>()
        /**
         * Repeated calls with the same id return the same instance, and the map never removes
         * entries, so a manager lives as long as the Provider.
         */
        suspend fun get(systemId: String): SystemStatusManager = mutex.withLock {
            managers.getOrPut(systemId) {
                SystemStatusManager(logger)
            }
        }
    }

    private val mutex = Mutex()

    private val _status = MutableStateFlow(SystemStatus(SystemMode.DISCONNECTED))
    val status = _status.asStateFlow()

    /**
     * Millisecond timestamps read only by checkForTimeouts; each stays 0 until its setter or
     * transition first runs.
     */
    private var startOpeningAisleTime: Long = 0L
    private var stoppedMovingTime: Long = 0L
    private var startStoppingMovementTime: Long = 0L

    suspend fun updateStatus(status: ServiceSystemStatus) = mutex.withLock {
        val currentStatus = _status.value
        val currentTime = System.currentTimeMillis()
        val mode = status.mode.systemMode()
        val state = status.state.systemState()
        val error = status.error.systemError()

        // The leading entry (unlocked, open) and the trailing entry added below pad the lists, so
        // service aisles sit at indices 1 through n; two service aisles give four entries.
        val lockedAisles = mutableListOf<Boolean>(false)
        val openedAisles = mutableListOf<Boolean>(true)

        status.aisles.forEach { aisle ->
            lockedAisles.add(aisle.locked)
            openedAisles.add(aisle.opened)
        }

        // Trailing entry: always unlocked and open
        lockedAisles.add(false)
        openedAisles.add(true)

        // Records only the transition out of MOVING, which checkForTimeouts compares against the
        // opening request time.
        if (currentStatus.state == SystemState.MOVING && state != SystemState.MOVING) {
            stoppedMovingTime = currentTime
        }

        // First we handle the current opening aisle status
        var openingAisle: Int? = currentStatus.openingAisle
        if (openingAisle != null && error == null &&
            (state != SystemState.ERROR && state != SystemState.AISLE_OCCUPIED)
        ) {
            val aisleOpen = openedAisles.getOrNull(openingAisle)

            // Both padding entries always count, so this holds when exactly one service aisle is
            // open: aisles reporting false, true, false give true, false, true, false, true, a
            // count of 3.
            val allAislesOpen = openedAisles.count { it } == 3

            // openingAisle is finished opening once its aisle is open and three entries report open
            if (aisleOpen == true && allAislesOpen) {
                openingAisle = null
            }
        } else {
            // Any error, an ERROR or AISLE_OCCUPIED state, or no pending request leaves no aisle
            // opening.
            openingAisle = null
        }

        // Reset stopping movement if we hit idle or error
        val stoppingMovement = when (state) {
            SystemState.IDLE, SystemState.ERROR -> false
            else -> currentStatus.stoppingMovement
        }

        // The user opened the aisle if the previous opening aisle is now open;
        // otherwise the flag is kept only while the opened aisles are unchanged.
        val userOpenedAisle = if (currentStatus.openingAisle != null &&
            openedAisles.getOrNull(currentStatus.openingAisle) == true &&
            openedAisles.count { it } == 3
        ) {
            true
        } else if (currentStatus.openedAisles == openedAisles) {
            currentStatus.userOpenedAisle
        } else {
            false
        }

        _status.value = currentStatus.copy(
            mode = mode,
            state = state,
            error = error,
            lockedAisles = lockedAisles.toList(),
            openedAisles = openedAisles.toList(),
            openingAisle = openingAisle,
            stoppingMovement = stoppingMovement,
            userOpenedAisle = userOpenedAisle,
        )
    }

    suspend fun updateAisleAccess(aisleAccess: List<Boolean>) = mutex.withLock {
        // Pads with open entries at both ends, matching the index layout used for lockedAisles and
        // openedAisles.
        val newAisleAccess = aisleAccess
            .toMutableList()
            .apply {
                add(0, true)
                add(true)
            }
            .toList()

        _status.value = _status.value.copy(aisleAccess = newAisleAccess)
    }

    suspend fun updateUserRole(role: Int) = mutex.withLock {
        _status.value = _status.value.copy(userRole = role.userRole())
    }

    suspend fun startOpeningAisle(index: Int?) = mutex.withLock {
        _status.value = _status.value.copy(openingAisle = index)
        // The timestamp is reset even when index is null, which clears the pending opening.
        startOpeningAisleTime = System.currentTimeMillis()
    }

    suspend fun setStoppingMovement(stoppingMovement: Boolean = true) = mutex.withLock {
        _status.value = _status.value.copy(stoppingMovement = stoppingMovement)
        // The timestamp is reset even when clearing the flag; only a true flag is checked against
        // it.
        startStoppingMovementTime = System.currentTimeMillis()
    }

    suspend fun setConnecting() = mutex.withLock {
        // A fresh SystemStatus built from the mode alone discards aisles, role and pending
        // requests.
        _status.value = SystemStatus(SystemMode.CONNECTING)
    }

    suspend fun setDisconnected() = mutex.withLock {
        _status.value = SystemStatus(SystemMode.DISCONNECTED)
    }

    suspend fun setUnauthenticated() = mutex.withLock {
        _status.value = SystemStatus(SystemMode.UNAUTHENTICATED)
    }

    suspend fun checkForTimeouts() = mutex.withLock {
        val currentStatus = _status.value
        val currentTime = System.currentTimeMillis()

        var openingAisle = currentStatus.openingAisle
        var stoppingMovement = currentStatus.stoppingMovement

        var changed = false

        // openingAisle will time out if the request times out or if movement stopped
        // more than 5s ago after the request without the aisle opening
        if (openingAisle != null) {
            val started = startOpeningAisleTime
            val stopped = stoppedMovingTime
            // Times out after 90 s, or when movement stopped after the request and over 5 s ago:
            // started 1000, stopped 2000, now 7500 gives 2000 < 2500, so it times out.
            if (started < currentTime - 90000 || (stopped > started && stopped < currentTime - 5000)) {
                logger.logException(TimeoutException("Opening aisle timed out"))
                openingAisle = null
                changed = true
            }
        }

        // stoppingMovement will time out if the request times out
        if (stoppingMovement && startStoppingMovementTime < currentTime - 30000) {
            logger.logException(TimeoutException("Stopping movement timed out"))
            stoppingMovement = false
            changed = true
        }

        // The status is written only when a timeout fired; otherwise nothing changes.
        if (changed) {
            _status.value = currentStatus.copy(
                openingAisle = openingAisle,
                stoppingMovement = stoppingMovement
            )
        }
    }
}
