/*
 * Declares the keyword queries for cabinet sides on top of Transacter, so that several calls can
 * share one transaction. Each select comes in two forms: one takes a mapper that gets the three
 * row columns and builds any non-null T, and the other yields CabinetSideKeyword rows. The write
 * methods return nothing.
 */
package com.ixlevik.remotecontrol.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CabinetSideKeywordQueries : Transacter {
  /**
   * The mapper's parameters follow the column order: system id, side index, keyword.
   */
  fun <T : Any> selectAllForCabinetSide(
    systemId: kotlin.String,
    sideIndex: kotlin.Int,
    mapper: (
      system_id: kotlin.String,
      side_index: kotlin.Int,
      keyword: kotlin.String
    ) -> T
  ): Query<T>

  fun selectAllForCabinetSide(systemId: kotlin.String, sideIndex: kotlin.Int): Query<CabinetSideKeyword>

  fun <T : Any> searchByMatch(
    systemId: kotlin.String,
    sideIndex: kotlin.Int,
    keyword: kotlin.String,
    mapper: (
      system_id: kotlin.String,
      side_index: kotlin.Int,
      keyword: kotlin.String
    ) -> T
  ): Query<T>

  fun searchByMatch(
    systemId: kotlin.String,
    sideIndex: kotlin.Int,
    keyword: kotlin.String
  ): Query<CabinetSideKeyword>

  fun insert(
    systemId: kotlin.String,
    sideIndex: kotlin.Int,
    keyword: kotlin.String
  )

  fun deleteAllOrphans()

  fun deleteAllFromSystem(systemId: kotlin.String)

  fun deleteAllFromCabinetSide(systemId: kotlin.String, sideIndex: kotlin.Int)
}
