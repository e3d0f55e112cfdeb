/*
 * Converts side names between the database entity and the domain class; asDbModel restores the
 * systemId and sideIndex that the domain form lacks.
 */
@file:JvmName("CabinetSideKt")

package com.ixlevik.remotecontrol.model

fun com.ixlevik.remotecontrol.database.CabinetSide.asDomainModel(): CabinetSide {
    return CabinetSide(name)
}

fun CabinetSide.asDbModel(systemId: String, sideIndex: Int): com.ixlevik.remotecontrol.database.CabinetSide {
    return com.ixlevik.remotecontrol.database.CabinetSide(systemId, sideIndex, name)
}
