/*
 * Maps storage systems between the database and domain types, copying every field in both
 * directions.
 */
@file:JvmName("StorageSystemKt")

package com.ixlevik.remotecontrol.model

import com.ixlevik.remotecontrol.database.StorageSystem as DbStorageSystem

/**
 * The constructor arguments are positional, so both types must keep this field order.
 */
fun DbStorageSystem.asDomainModel(): StorageSystem = StorageSystem(id, groupId, name, host, port)

fun StorageSystem.asDbModel(): DbStorageSystem = DbStorageSystem(id, groupId, name, host, port)
