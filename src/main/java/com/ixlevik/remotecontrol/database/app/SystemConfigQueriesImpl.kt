/*
 * Reads and writes rows of the systemConfig table, keyed by systemId, through a SQLDelight driver.
 * A read builds a query object whose execute runs a parameterized SELECT. Each cursor row is
 * mapped column by column, and protectedAisles is decoded by the database's adapter. A write runs
 * an UPDATE and then an INSERT OR IGNORE, then notifies the listener list that every
 * selectBySystemId query shares, so those queries can re-run.
 */
package com.ixlevik.remotecontrol.database.app

import com.ixlevik.remotecontrol.database.SystemConfig
import com.ixlevik.remotecontrol.database.SystemConfigQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SystemConfigQueriesImpl(
    private val database: DatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), SystemConfigQueries {
  /**
   * Shared listener list for all SelectBySystemIdQuery instances; being copy-on-write, it can be
   * iterated during notification while listeners are added or removed.
   */
  internal val selectBySystemId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Indexes 0–6 rely on SELECT * returning the table's columns in this order. Integer columns
   * arrive as Long and are narrowed with toInt. Only defaultAisle may be null; a null in any other
   * column throws.
   */
  public override fun <T : Any> selectBySystemId(systemId: String,
      mapper: (systemId: String, entityTag: String, aisleRepresentation: Int, aisleOffset: Int,
      cabinetCount: Int, defaultAisle: Int?, protectedAisles: List<Boolean>) -> T):
      Query<T> = SelectBySystemIdQuery(systemId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)?.toInt(),
      database.systemConfigAdapter.protectedAislesAdapter.decode(cursor.getString(6)!!)
    )
  }

  /**
   * Default mapping that passes each column straight into a SystemConfig in declaration order.
   */
  public override fun selectBySystemId(systemId: String): Query<SystemConfig> =
      selectBySystemId(systemId) { systemId_, entityTag, aisleRepresentation, aisleOffset,
      cabinetCount, defaultAisle, protectedAisles -> 
    SystemConfig(
      systemId_,
      entityTag,
      aisleRepresentation,
      aisleOffset,
      cabinetCount,
      defaultAisle,
      protectedAisles
    )
  }

  public override fun upsert(
    entityTag: String,
    aisleRepresentation: Int,
    aisleOffset: Int,
    cabinetCount: Int,
    defaultAisle: Int?,
    protectedAisles: List<Boolean>,
    systemId: String
  ) {
    // Update the existing row first, then insert one if none exists yet.
    driver.execute(-1_151_326_763, """
        |UPDATE systemConfig
        |    SET entityTag = ?,
        |        aisleRepresentation = ?,
        |        aisleOffset = ?,
        |        cabinetCount = ?,
        |        defaultAisle = ?,
        |        protectedAisles = ?
        |    WHERE systemId = ?
        """.trimMargin(), 7) {
      bindString(1, entityTag)
      bindLong(2, aisleRepresentation.toLong())
      bindLong(3, aisleOffset.toLong())
      bindLong(4, cabinetCount.toLong())
      bindLong(5, defaultAisle?.toLong())
      bindString(6, database.systemConfigAdapter.protectedAislesAdapter.encode(protectedAisles))
      bindString(7, systemId)
    }
    // Binding order differs from the UPDATE: systemId comes first here but last there.
    driver.execute(-1_151_326_762, """
        |INSERT OR IGNORE INTO systemConfig (systemId, entityTag, aisleRepresentation,
        |    aisleOffset, cabinetCount, defaultAisle, protectedAisles)
        |    VALUES (?, ?, ?,
        |    ?, ?, ?, ?)
        """.trimMargin(), 7) {
      bindString(1, systemId)
      bindString(2, entityTag)
      bindLong(3, aisleRepresentation.toLong())
      bindLong(4, aisleOffset.toLong())
      bindLong(5, cabinetCount.toLong())
      bindLong(6, defaultAisle?.toLong())
      bindString(7, database.systemConfigAdapter.protectedAislesAdapter.encode(protectedAisles))
    }
    // Runs only after both statements, so listeners re-query against the final row state.
    notifyQueries(606_622_500, {database.systemConfigQueries.selectBySystemId})
  }

  /**
   * Each instance binds one systemId and registers with the shared selectBySystemId list.
   */
  private inner class SelectBySystemIdQuery<out T : Any>(
    public val systemId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectBySystemId, mapper) {
    /**
     * Re-runs on each execution, binding the systemId captured at construction.
     */
    public override fun execute(): SqlCursor =
        driver.executeQuery(1_898_309_362, """SELECT * FROM systemConfig WHERE systemId = ?""", 1)
        {
      bindString(1, systemId)
    }

    public override fun toString(): String = "SystemConfig.sq:selectBySystemId"
  }
}
