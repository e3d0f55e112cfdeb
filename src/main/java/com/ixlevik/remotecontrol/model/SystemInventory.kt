package com.ixlevik.remotecontrol.model

/**
 * Not tied to a system here; the database copy adds the system id.
 */
data class SystemInventory(
    /** Entity tag provided by the service */
    val entityTag: String,

    /** List of boolean values indicating if the aisle is permitted to enter or not */
    val aisleAccess: List<Boolean>,
)
