/*
 * Runs the SQL for cabinetSide rows keyed by systemId and sideIndex through a SqlDriver: one
 * lookup that returns a live Query, two deletes and an upsert. Each write calls notifyQueries with
 * the selectById listener list, so queries built by SelectByIdQuery run again after a change.
 */
package com.ixlevik.remotecontrol.database.app

import com.ixlevik.remotecontrol.database.CabinetSide
import com.ixlevik.remotecontrol.database.CabinetSideQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class CabinetSideQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CabinetSideQueries {
  /**
   * Holds the live selectById queries. Every SelectByIdQuery is built on this list, and the writes
   * pass it to notifyQueries so those queries refresh.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns 0 to 2 by position, so it depends on SELECT * returning systemId, sideIndex and
   * name in that order. sideIndex is read as a Long and narrowed with toInt, and a null in any
   * column throws.
   */
  public override fun <T : Any> selectById(
    systemId: String,
    sideIndex: Int,
    mapper: (
      systemId: String,
      sideIndex: Int,
      name: String
    ) -> T
  ): Query<T> = SelectByIdQuery(systemId, sideIndex) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!
    )
  }

  public override fun selectById(systemId: String, sideIndex: Int): Query<CabinetSide> = selectById(systemId, sideIndex) { systemId_, sideIndex_, name ->
    CabinetSide(
      systemId_,
      sideIndex_,
      name
    )
  }

  public override fun deleteById(systemId: String, sideIndex: Int) {
    driver.execute(-1016766876, """
    |DELETE FROM cabinetSide
    |WHERE systemId = ? AND sideIndex = ?
    """.trimMargin(), 2) {
      bindString(1, systemId)
      bindLong(2, sideIndex.toLong())
    }
    // Listeners are told only after the DELETE has run, so a selectById query that runs again no
    // longer sees the removed row.
    notifyQueries(-1016766876) { database.cabinetSideQueries.selectById }
  }

  public override fun deleteAllFromSystem(systemId: String) {
    driver.execute(909758632, """
    |DELETE FROM cabinetSide
    |WHERE systemId = ?
    """.trimMargin(), 1) {
      bindString(1, systemId)
    }
    notifyQueries(909758632) { database.cabinetSideQueries.selectById }
  }

  public override fun upsert(
    name: String,
    systemId: String,
    sideIndex: Int
  ) {
    // The UPDATE changes the name only when a matching row exists. The INSERT OR IGNORE below adds
    // the row when none matched and is skipped when it hits a constraint conflict.
    driver.execute(-2019274457, """
        |UPDATE cabinetSide
        |    SET name = ?
        |    WHERE systemId = ? AND sideIndex = ?
      """.trimMargin(), 3) {
      bindString(1, name)
      bindString(2, systemId)
      bindLong(3, sideIndex.toLong())
    }
    driver.execute(-2019274456, """
        |INSERT OR IGNORE INTO cabinetSide (systemId, sideIndex, name)
        |    VALUES (?, ?, ?)
      """.trimMargin(), 3) {
      bindString(1, systemId)
      bindLong(2, sideIndex.toLong())
      bindString(3, name)
    }
    notifyQueries(1807952630) { database.cabinetSideQueries.selectById }
  }

  private inner class SelectByIdQuery<out T : Any>(
    public val systemId: String,
    public val sideIndex: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * Runs each time the Query is executed, binding systemId and sideIndex as parameters 1 and 2.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-142344907, """SELECT * FROM cabinetSide WHERE systemId = ? AND sideIndex = ?""", 2) {
      bindString(1, systemId)
      bindLong(2, sideIndex.toLong())
    }

    public override fun toString(): String = "CabinetSide.sq:selectById"
  }
}
