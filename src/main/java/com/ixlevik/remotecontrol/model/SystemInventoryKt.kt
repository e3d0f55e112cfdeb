/*
 * Maps inventory between the database entity and the domain SystemInventory, carrying over the
 * entity tag and aisle access list.
 */
package com.ixlevik.remotecontrol.model

fun com.ixlevik.remotecontrol.database.SystemInventory.asDomainModel(): SystemInventory {
    return SystemInventory(
        entityTag = entityTag,
        aisleAccess = aisleAccess
    )
}

/**
 * The domain model holds no system id, so the caller must supply it.
 */
fun SystemInventory.asDbModel(systemId: String): com.ixlevik.remotecontrol.database.SystemInventory {
    return com.ixlevik.remotecontrol.database.SystemInventory(
        systemId = systemId,
        entityTag = entityTag,
        aisleAccess = aisleAccess
    )
}
