/*
 * Defines user roles and the permission checks derived from them; only ADMIN may edit inventory or
 * system groups.
 */
package com.ixlevik.remotecontrol.model

enum class UserRole {
    /** Normal user */
    NORMAL,

    /** System admin */
    ADMIN
}

val UserRole.canEditInventory: Boolean
    get() = when (this) {
        UserRole.ADMIN -> true
        else -> false
    }

val UserRole.canEditSystemGroup: Boolean
    get() = when (this) {
        UserRole.ADMIN -> true
        else -> false
    }
