/*
 * Row model for one system's inventory, where aisle access is a Boolean list kept as a single
 * String column.
 */
package com.ixlevik.remotecontrol.database

import com.squareup.sqldelight.ColumnAdapter

data class SystemInventory(
  val systemId: String,
  val entityTag: String,
  val aisleAccess: List<Boolean>
) {
  override fun toString(): String = """
  |SystemInventory [
  |  systemId: $systemId
  |  entityTag: $entityTag
  |  aisleAccess: $aisleAccess
  |]
  """.trimMargin()

  /**
   * Carries the column adapter that converts aisleAccess to and from its stored String.
   */
  class Adapter(
    val aisleAccessAdapter: ColumnAdapter<List<Boolean>, String>
  )
}
