package com.ixlevik.remotecontrol.model

/**
 * SystemStatus defaults to NORMAL when no role is given.
 */
enum class UserRole {
    /** Normal user */
    NORMAL,

    /** System admin */
    ADMIN
}
