package com.ixlevik.remotecontrol.model

/**
 * Reason for SystemState.ERROR, kept in SystemStatus.error, which defaults to null.
 */
enum class SystemError {
    /** Any error not covered by the other values */
    OTHER,

    /** There's an object obstructing the system */
    OBSTRUCTION,

    /** The system was stopped from moving */
    STOPPED,

    /** A part of the system moved when it wasn't expected to */
    UNEXPECTED_MOVEMENT,

    /** An error state which requires service */
    SERVICE_REQUIRED
}
