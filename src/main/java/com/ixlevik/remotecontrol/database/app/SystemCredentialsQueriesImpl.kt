/*
 * Reads and writes the systemCredentials table through a SqlDriver. Lookups return Query objects
 * that register in the selectBySystemId listener list. Each write runs its SQL, then calls
 * notifyQueries on that list and on the group query list selectAllDiscoveredAfter, so live queries
 * on either list re-run. The upsert is two statements, an UPDATE followed by an INSERT OR IGNORE.
 */
package com.ixlevik.remotecontrol.database.app

import com.ixlevik.remotecontrol.database.SystemCredentials
import com.ixlevik.remotecontrol.database.SystemCredentialsQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

@Suppress("NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION")
internal class SystemCredentialsQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SystemCredentialsQueries {
  /**
   * Shared listener list for every SelectBySystemIdQuery created here. Each write method includes
   * it in the set it passes to notifyQueries.
   */
  internal val selectBySystemId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Maps cursor columns by position from SELECT *, so the table's column order must be systemId,
   * username, secret, type. The type column is read as a long and narrowed to Int. The !!
   * assertions throw if a column is NULL.
   */
  public override fun <T : Any> selectBySystemId(systemId: String, mapper: (
    systemId: String,
    username: String,
    secret: String,
    type: Int,
  ) -> T): Query<T> = SelectBySystemIdQuery(systemId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt()
    )
  }

  public override fun selectBySystemId(systemId: String): Query<SystemCredentials> =
      selectBySystemId(systemId) { systemId_, username, secret, type ->
    SystemCredentials(
      systemId_,
      username,
      secret,
      type
    )
  }

  public override fun deleteAll() {
    driver.execute(-1554789487, """DELETE FROM systemCredentials""", 0)
    notifyQueries(-1554789487) { database.systemCredentialsQueries.selectBySystemId +
        database.systemGroupQueries.selectAllDiscoveredAfter }
  }

  public override fun deleteBySystemId(systemId: String) {
    driver.execute(282293553,
        """
    |DELETE FROM systemCredentials
    |WHERE systemId = ?
    """.trimMargin(), 1) {
      bindString(1, systemId)
    }
    notifyQueries(282293553) { database.systemCredentialsQueries.selectBySystemId +
        database.systemGroupQueries.selectAllDiscoveredAfter }
  }

  /**
   * Removes credentials for every system whose storageSystem row has this groupId. A groupId with
   * no systems deletes nothing.
   */
  public override fun deleteByGroupId(groupId: String) {
    driver.execute(515884435,
        """
    |DELETE FROM systemCredentials
    |WHERE systemId IN (
    |    SELECT id FROM storageSystem
    |    WHERE groupId = ?
    |)
    """.trimMargin(), 1) {
      bindString(1, groupId)
    }
    notifyQueries(515884435) { database.systemCredentialsQueries.selectBySystemId +
        database.systemGroupQueries.selectAllDiscoveredAfter }
  }

  public override fun upsert(
    username: String,
    secret: String,
    type: Int,
    systemId: String,
  ) {
    // The UPDATE changes an existing row for systemId and affects nothing if there is none. The
    // following INSERT OR IGNORE adds the row only when it violates no constraint.
    driver.execute(-1192394203,
        """
    |UPDATE systemCredentials
    |    SET username = ?,
    |        secret = ?,
    |        type = ?
    |    WHERE systemId = ?
    """.trimMargin(), 4) {
      bindString(1, username)
      bindString(2, secret)
      bindLong(3, type.toLong())
      bindString(4, systemId)
    }
    // Binding order differs from the UPDATE: here systemId is parameter 1 rather than 4.
    driver.execute(-1192394202,
        """
    |INSERT OR IGNORE INTO systemCredentials(systemId, username, secret, type)
    |    VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, systemId)
      bindString(2, username)
      bindString(3, secret)
      bindLong(4, type.toLong())
    }
    // Listeners are notified once, after both statements have run.
    notifyQueries(1996522356) { database.systemCredentialsQueries.selectBySystemId +
        database.systemGroupQueries.selectAllDiscoveredAfter }
  }

  private inner class SelectBySystemIdQuery<out T : Any>(
    public val systemId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectBySystemId, mapper) {
    /**
     * Runs again on each execute call, so results reflect the table at that moment.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(2130309954,
        """
    |SELECT *
    |FROM systemCredentials
    |WHERE systemId = ?
    """.trimMargin(), 1) {
      bindString(1, systemId)
    }

    public override fun toString(): String = "SystemCredentials.sq:selectBySystemId"
  }
}
