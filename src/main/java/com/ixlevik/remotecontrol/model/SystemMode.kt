package com.ixlevik.remotecontrol.model

/**
 * The mode of a system as seen by the Remote Control app
 */
enum class SystemMode {
    /** Remote Control app is connecting to the system */
    CONNECTING,

    /** System not reachable */
    DISCONNECTED,

    /** User is not logged into the system */
    UNAUTHENTICATED,

    /** System mode is not known */
    UNKNOWN,

    /**
     * Below are actual system modes, not connection or login states.
     */
    NORMAL,
    TEST,
    LIBRARY,
    FIRE_PARK,
    VENTILATION
}
