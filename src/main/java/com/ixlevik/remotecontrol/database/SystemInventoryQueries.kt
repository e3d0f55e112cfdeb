/*
 * Declares upsert, lookup and delete queries on inventory rows selected by systemId, and inherits
 * transaction support from Transacter.
 */
package com.ixlevik.remotecontrol.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SystemInventoryQueries : Transacter {
  fun upsert(
    entityTag: String,
    aisleAccess: List<Boolean>,
    systemId: String
  )

  fun selectBySystemId(systemId: String): Query<SystemInventory>

  /**
   * Hands each row's three columns to mapper, so callers can build their own type instead of
   * SystemInventory.
   */
  fun <T : Any> selectBySystemId(
    systemId: String,
    mapper: (
      systemId: String,
      entityTag: String,
      aisleAccess: List<Boolean>
    ) -> T
  ): Query<T>

  fun deleteBySystemId(systemId: String)
}
