/*
 * Declares the reads and writes for per-system configuration rows, and inherits transaction
 * support from Transacter.
 */
package com.ixlevik.remotecontrol.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SystemConfigQueries : Transacter {
  public fun selectBySystemId(systemId: String): Query<SystemConfig>

  /**
   * Hands each row's columns to mapper in column order, so callers can build their own type
   * instead of SystemConfig.
   */
  public fun <T : Any> selectBySystemId(systemId: String, mapper: (
    systemId: String,
    entityTag: String,
    aisleRepresentation: Int,
    aisleOffset: Int,
    cabinetCount: Int,
    defaultAisle: Int?,
    protectedAisles: List<Boolean>
  ) -> T): Query<T>

  /**
   * systemId comes last here, after the column values, unlike the mapper's order.
   */
  public fun upsert(
    entityTag: String,
    aisleRepresentation: Int,
    aisleOffset: Int,
    cabinetCount: Int,
    defaultAisle: Int?,
    protectedAisles: List<Boolean>,
    systemId: String
  )
}
