/*
 * Reads, deletes and upserts rows of the systemInventory table keyed by systemId, converting the
 * aisleAccess column between List<Boolean> and its stored string through the database's
 * systemInventoryAdapter. selectBySystemId hands out Query objects that register in the shared
 * selectBySystemId list. After each write, deleteBySystemId and upsert call notifyQueries on that
 * list so that listening queries re-run and see the change.
 */
package com.ixlevik.remotecontrol.database.app

import com.ixlevik.remotecontrol.database.SystemInventory
import com.ixlevik.remotecontrol.database.SystemInventoryQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SystemInventoryQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), SystemInventoryQueries {
  /**
   * Shared listener list passed to every SelectBySystemIdQuery; the write methods hand it to
   * notifyQueries after changing the table.
   */
  internal val selectBySystemId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position 0, 1, 2 as systemId, entityTag and the encoded aisleAccess; a NULL
   * in any column throws through !!.
   */
  public override fun <T : Any> selectBySystemId(systemId: String,
      mapper: (
    systemId: String,
    entityTag: String,
    aisleAccess: List<Boolean>
  ) -> T): Query<T> = SelectBySystemIdQuery(systemId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      database.systemInventoryAdapter.aisleAccessAdapter.decode(cursor.getString(2)!!)
    )
  }

  /**
   * Mapper-free overload that builds a SystemInventory from the three column values.
   */
  public override fun selectBySystemId(systemId: String): Query<SystemInventory> =
      selectBySystemId(systemId) { systemId_, entityTag, aisleAccess ->
    SystemInventory(
      systemId_,
      entityTag,
      aisleAccess
    )
  }

  public override fun deleteBySystemId(systemId: String) {
    driver.execute(579458641, """
        |DELETE FROM systemInventory
        |WHERE systemId = ?
        """.trimMargin(), 1) {
          var parameterIndex = 1
          bindString(parameterIndex++, systemId)
        }
    // Runs after the DELETE so that open selectBySystemId queries refresh and drop the removed
    // row.
    notifyQueries(579458641) { database.systemInventoryQueries.selectBySystemId }
  }

  public override fun upsert(
    entityTag: String,
    aisleAccess: List<Boolean>,
    systemId: String
  ) {
    // Upsert is done in two statements: the UPDATE rewrites an existing row for systemId, and when
    // none exists it changes nothing and the INSERT below adds the row. Parameter order differs
    // between them, so systemId is bound last here and first in the INSERT.
    driver.execute(254214981, """
        |UPDATE systemInventory
        |    SET entityTag = ?,
        |        aisleAccess = ?
        |    WHERE systemId = ?
        """.trimMargin(), 3) {
          var parameterIndex = 1
          bindString(parameterIndex++, entityTag)
          bindString(parameterIndex++,
              database.systemInventoryAdapter.aisleAccessAdapter.encode(aisleAccess))
          bindString(parameterIndex++, systemId)
        }
    // OR IGNORE makes the insert do nothing when it conflicts with a row already present, as after
    // a successful UPDATE.
    driver.execute(254214982, """
        |INSERT OR IGNORE INTO systemInventory (systemId, entityTag, aisleAccess)
        |    VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          var parameterIndex = 1
          bindString(parameterIndex++, systemId)
          bindString(parameterIndex++, entityTag)
          bindString(parameterIndex++,
              database.systemInventoryAdapter.aisleAccessAdapter.encode(aisleAccess))
        }
    // Notifies once, after both statements have run.
    notifyQueries(-370684780) { database.systemInventoryQueries.selectBySystemId }
  }

  /**
   * Each execute() re-runs the SELECT with this query's own systemId, so a refresh after
   * notifyQueries reads current data.
   */
  private inner class SelectBySystemIdQuery<out T : Any>(
    public val systemId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectBySystemId, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1867492254,
        """SELECT * FROM systemInventory WHERE systemId = ?""", 1) {
          var parameterIndex = 1
          bindString(parameterIndex++, systemId)
        }

    public override fun toString(): String = "SystemInventory.sq:selectBySystemId"
  }
}
