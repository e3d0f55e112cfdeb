/*
 * Wraps a SQL driver to read, insert and delete rows of the cabinetSideKeyword table, each row
 * being a system id, a side index and a keyword. The two read methods return live Query objects
 * that run their SELECT only when executed, mapping each cursor row through a caller-supplied
 * function or into CabinetSideKeyword. Each write statement, after it runs, calls notifyQueries
 * with both listener lists held on database.cabinetSideKeywordQueries, so any open query of either
 * kind can re-run.
 */
package com.ixlevik.remotecontrol.database.app

import com.ixlevik.remotecontrol.database.CabinetSideKeyword
import com.ixlevik.remotecontrol.database.CabinetSideKeywordQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class CabinetSideKeywordQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CabinetSideKeywordQueries {
  /**
   * Every SelectAllForCabinetSideQuery passes this list to the Query constructor, and each write
   * method hands it to notifyQueries; copyOnWriteList lets listeners change while a notification
   * walks the list.
   */
  internal val selectAllForCabinetSide: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SearchByMatchQuery instances, notified by the same four write methods as the
   * list above.
   */
  internal val searchByMatch: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position (0 systemId, 1 sideIndex, 2 keyword); sideIndex arrives as a Long
   * and is narrowed with toInt, and a null in any column throws at the !! before mapper runs.
   */
  override fun <T : Any> selectAllForCabinetSide(
    systemId: String,
    sideIndex: Int,
    mapper: (
      systemId: String,
      sideIndex: Int,
      keyword: String
    ) -> T
  ): Query<T> = SelectAllForCabinetSideQuery(systemId, sideIndex) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!
    )
  }

  /**
   * Uses CabinetSideKeyword's constructor as the mapper, so both overloads share one query path.
   */
  override fun selectAllForCabinetSide(systemId: String, sideIndex: Int): Query<CabinetSideKeyword>
      = selectAllForCabinetSide(systemId, sideIndex) { systemId_, sideIndex_, keyword ->
    CabinetSideKeyword(
      systemId_,
      sideIndex_,
      keyword
    )
  }

  /**
   * Same column layout and null handling as selectAllForCabinetSide, with keyword as a third
   * filter.
   */
  override fun <T : Any> searchByMatch(
    systemId: String,
    sideIndex: Int,
    keyword: String,
    mapper: (
      systemId: String,
      sideIndex: Int,
      keyword: String
    ) -> T
  ): Query<T> = SearchByMatchQuery(systemId, sideIndex, keyword) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!
    )
  }

  override fun searchByMatch(
    systemId: String,
    sideIndex: Int,
    keyword: String
  ): Query<CabinetSideKeyword> = searchByMatch(systemId, sideIndex, keyword) { systemId_, sideIndex_, keyword_ ->
    CabinetSideKeyword(
      systemId_,
      sideIndex_,
      keyword_
    )
  }

  override fun deleteAllOrphans() {
    // Deletes rows whose systemId matches no id in storageSystem; it binds no parameters, hence
    // the count 0.
    driver.execute(-559574637, """DELETE FROM cabinetSideKeyword
        |WHERE systemId NOT IN (SELECT id FROM storageSystem)""".trimMargin(), 0)
    // The identifier passed here is the one given to execute just above, and the same pairing
    // holds in every write method below.
    notifyQueries(-559574637) { database.cabinetSideKeywordQueries.selectAllForCabinetSide + database.cabinetSideKeywordQueries.searchByMatch }
  }

  override fun deleteAllFromSystem(systemId: String) {
    // Removes every side's keywords for one system.
    driver.execute(-1742107439, """DELETE FROM cabinetSideKeyword
        |WHERE systemId = ?""".trimMargin(), 1) {
      bindString(1, systemId)
    }
    notifyQueries(-1742107439) { database.cabinetSideKeywordQueries.selectAllForCabinetSide + database.cabinetSideKeywordQueries.searchByMatch }
  }

  override fun deleteAllFromCabinetSide(systemId: String, sideIndex: Int) {
    driver.execute(-1255669139, """DELETE FROM cabinetSideKeyword
        |WHERE systemId = ? AND sideIndex = ?""".trimMargin(), 2) {
      bindString(1, systemId)
      bindLong(2, sideIndex.toLong())
    }
    notifyQueries(-1255669139) { database.cabinetSideKeywordQueries.selectAllForCabinetSide + database.cabinetSideKeywordQueries.searchByMatch }
  }

  /**
   * Inserts one row; both SELECT lists are notified afterwards, so open queries can pick up the
   * new keyword.
   */
  override fun insert(
    systemId: String,
    sideIndex: Int,
    keyword: String
  ) {
    driver.execute(-370046537, """INSERT INTO cabinetSideKeyword(systemId, sideIndex, keyword)
        |VALUES(?, ?, ?)""".trimMargin(), 3) {
      bindString(1, systemId)
      bindLong(2, sideIndex.toLong())
      bindString(3, keyword)
    }
    notifyQueries(-370046537) { database.cabinetSideKeywordQueries.selectAllForCabinetSide + database.cabinetSideKeywordQueries.searchByMatch }
  }

  private inner class SelectAllForCabinetSideQuery<out T : Any>(
    public val systemId: String,
    public val sideIndex: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllForCabinetSide, mapper) {
    /**
     * Runs anew on each execute, binding the systemId and sideIndex captured when the query was
     * built, so a re-run sees the current table.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-312079763, """SELECT * FROM cabinetSideKeyword
        |WHERE systemId = ? AND sideIndex = ?""".trimMargin(), 2) {
      bindString(1, systemId)
      bindLong(2, sideIndex.toLong())
    }

    override fun toString(): String = "CabinetSideKeyword.sq:selectAllForCabinetSide"
  }

  private inner class SearchByMatchQuery<out T : Any>(
    public val systemId: String,
    public val sideIndex: Int,
    public val keyword: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(searchByMatch, mapper) {
    /**
     * The keyword is bound as the third parameter and compared with MATCH under the NOCASE
     * collation.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-618725336, """SELECT * FROM cabinetSideKeyword
        |WHERE systemId = ? AND sideIndex = ? AND keyword MATCH ? COLLATE NOCASE""".trimMargin(), 3) {
      bindString(1, systemId)
      bindLong(2, sideIndex.toLong())
      bindString(3, keyword)
    }

    override fun toString(): String = "CabinetSideKeyword.sq:searchByMatch"
  }
}
