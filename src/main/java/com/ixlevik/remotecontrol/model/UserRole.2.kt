package com.ixlevik.remotecontrol.model

/**
 * Only ADMIN may edit; every other role gets false.
 */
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
