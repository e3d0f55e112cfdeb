/*
 * Declares the queries that read, write and delete cabinet side names, keyed by system id and side
 * index. This interface is also a Transacter.
 */
package com.ixlevik.remotecontrol.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CabinetSideQueries : Transacter {
  fun <T : Any> selectById(
    systemId: kotlin.String,
    sideIndex: kotlin.Int,
    mapper: (
      system_id: kotlin.String,
      side_index: kotlin.Int,
      name: kotlin.String
    ) -> T
  ): Query<T>

  fun selectById(systemId: kotlin.String, sideIndex: kotlin.Int): Query<CabinetSide>

  /**
   * Unlike the other methods here, upsert takes the name before the key columns, so arguments
   * passed by position must follow this order.
   */
  fun upsert(
    name: kotlin.String,
    systemId: kotlin.String,
    sideIndex: kotlin.Int
  )

  fun deleteAllFromSystem(systemId: kotlin.String)

  fun deleteById(systemId: kotlin.String, sideIndex: kotlin.Int)
}
