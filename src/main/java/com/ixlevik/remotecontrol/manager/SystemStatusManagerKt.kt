@file:JvmName("SystemStatusManagerKt")

package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemError
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.model.UserRole

/**
 * Maps the raw mode value to a SystemMode; unknown values map to UNKNOWN.
 */
fun Int.systemMode(): SystemMode {
    return when(this) {
        0 -> SystemMode.UNKNOWN
        1 -> SystemMode.NORMAL
        2 -> SystemMode.TEST
        3 -> SystemMode.LIBRARY
        4 -> SystemMode.FIRE_PARK
        5 -> SystemMode.VENTILATION
        else -> SystemMode.UNKNOWN
    }
}

/**
 * Maps the raw state value to a SystemState; unknown values map to UNKNOWN.
 */
fun Int.systemState(): SystemState {
    // Several raw values collapse into one state: 2, 4, 6 and 8 all read as IDLE, and 5 and 9 as
    // MOVING.
    return when(this) {
        0 -> SystemState.UNKNOWN
        1 -> SystemState.STARTING
        2 -> SystemState.IDLE
        3 -> SystemState.MAINTENANCE
        4 -> SystemState.IDLE
        5 -> SystemState.MOVING
        6 -> SystemState.IDLE
        7 -> SystemState.ERROR
        8 -> SystemState.IDLE
        9 -> SystemState.MOVING
        10 -> SystemState.AISLE_OCCUPIED
        else -> SystemState.UNKNOWN
    }
}

/**
 * Maps the raw error value to a SystemError; 0 means no error and returns null.
 */
fun Int.systemError(): SystemError? {
    // Only 0 yields null. Any other value, including unlisted ones, is reported as an error, with
    // OTHER as the fallback.
    return when(this) {
        0 -> null
        1 -> SystemError.OTHER
        2,3,4 -> SystemError.OBSTRUCTION
        5 -> SystemError.STOPPED
        6 -> SystemError.UNEXPECTED_MOVEMENT
        7 -> SystemError.SERVICE_REQUIRED
        else -> SystemError.OTHER
    }
}
fun Int.userRole(): UserRole {
    // Only 1 grants ADMIN. Every other value, including 0 and unknown values, gives NORMAL.
    return if(this == 1) UserRole.ADMIN
    else UserRole.NORMAL
}
