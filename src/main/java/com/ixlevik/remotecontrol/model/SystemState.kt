package com.ixlevik.remotecontrol.model

/**
 * The current state of the system, such as the current movement state or error reason.
 */
enum class SystemState {
    /**
     * Default state when not having established a connection to the system
     */
    UNKNOWN,

    /**
     * System is starting up
     */
    STARTING,

    /**
     * Currently not doing anything
     */
    IDLE,

    /**
     * System is in maintenance mode
     */
    MAINTENANCE,

    /**
     * System is doing a movement
     */
    MOVING,

    /**
     * Something went wrong, check [SystemStatus.error] for more details
     */
    ERROR,

    /**
     * The aisle is occupied
     */
    AISLE_OCCUPIED
}
