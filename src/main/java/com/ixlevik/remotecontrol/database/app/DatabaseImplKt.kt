/*
 * Extension functions on KClass<Database> that return DatabaseImpl's schema and build a
 * DatabaseImpl from a driver and the SystemConfig and SystemInventory adapters. Callers reach the
 * database through them without naming the internal implementation class.
 */
package com.ixlevik.remotecontrol.database.app

import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.database.SystemConfig
import com.ixlevik.remotecontrol.database.SystemInventory
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<Database>.schema: SqlDriver.Schema
  get() = DatabaseImpl.Schema

internal fun KClass<Database>.newInstance(
  driver: SqlDriver,
  systemConfigAdapter: SystemConfig.Adapter,
  systemInventoryAdapter: SystemInventory.Adapter
): Database = DatabaseImpl(driver, systemConfigAdapter, systemInventoryAdapter)
