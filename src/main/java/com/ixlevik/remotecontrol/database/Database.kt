/*
 * Gathers seven query interfaces behind one Transacter. The companion's Schema and invoke pass
 * their work on to the schema and newInstance extensions imported from the app package.
 */
package com.ixlevik.remotecontrol.database

import com.ixlevik.remotecontrol.database.app.schema
import com.ixlevik.remotecontrol.database.app.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface Database : Transacter {
  val cabinetSideKeywordQueries: CabinetSideKeywordQueries

  val cabinetSideQueries: CabinetSideQueries

  val storageSystemQueries: StorageSystemQueries

  val systemConfigQueries: SystemConfigQueries

  val systemCredentialsQueries: SystemCredentialsQueries

  val systemGroupQueries: SystemGroupQueries

  val systemInventoryQueries: SystemInventoryQueries

  companion object {
    val Schema: SqlDriver.Schema
      get() = Database::class.schema

    /**
     * Lets callers write Database(driver, ...) like a constructor call. The SystemConfig and
     * SystemInventory adapters must be given alongside the driver.
     */
    operator fun invoke(
      driver: SqlDriver,
      systemConfigAdapter: SystemConfig.Adapter,
      systemInventoryAdapter: SystemInventory.Adapter
    ): Database = Database::class.newInstance(driver, systemConfigAdapter,
        systemInventoryAdapter)
  }
}
