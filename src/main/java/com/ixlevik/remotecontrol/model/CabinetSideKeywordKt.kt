/*
 * Converts keywords between the database entity and the domain class; the domain form keeps only
 * the keyword, so asDbModel takes systemId and sideIndex.
 */
@file:JvmName("CabinetSideKeywordKt")

package com.ixlevik.remotecontrol.model

fun com.ixlevik.remotecontrol.database.CabinetSideKeyword.asDomainModel(): CabinetSideKeyword {
    return CabinetSideKeyword(keyword)
}

fun CabinetSideKeyword.asDbModel(systemId: String, sideIndex: Int): com.ixlevik.remotecontrol.database.CabinetSideKeyword {
    return com.ixlevik.remotecontrol.database.CabinetSideKeyword(systemId, sideIndex, keyword)
}
