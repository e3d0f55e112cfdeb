/*
 * Converts system configs between database and domain forms and derives the aisle count from the
 * cabinet count.
 */
@file:JvmName("SystemConfigKt")

package com.ixlevik.remotecontrol.model

import com.ixlevik.remotecontrol.database.SystemConfig as DbSystemConfig

/**
 * There are three more aisles than cabinets; for example, 10 cabinets give 13 aisles.
 */
val SystemConfig.aisleCount: Int
    get() = cabinetCount + 3

fun DbSystemConfig.asDomainModel(): SystemConfig =
        SystemConfig(entityTag,
                AisleRepresentation.fromInt(
                        aisleRepresentation
                ), aisleOffset, cabinetCount, defaultAisle, protectedAisles)

/**
 * The caller passes the system id because the domain config has no id field.
 */
fun SystemConfig.asDbModel(systemId: String): DbSystemConfig =
        DbSystemConfig(
                systemId, entityTag, aisleRepresentation.value, aisleOffset, cabinetCount,
                defaultAisle, protectedAisles
        )
