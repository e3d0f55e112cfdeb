/*
 * Holds one system's aisle layout settings, keyed by systemId. The nested Adapter carries the
 * ColumnAdapter that converts the protectedAisles list to and from its stored String form.
 */
package com.ixlevik.remotecontrol.database

import com.squareup.sqldelight.ColumnAdapter

public data class SystemConfig(
  public val systemId: String,
  public val entityTag: String,
  public val aisleRepresentation: Int,
  public val aisleOffset: Int,
  public val cabinetCount: Int,
  public val defaultAisle: Int?,
  public val protectedAisles: List<Boolean>
) {
  public override fun toString(): String = """
  |SystemConfig [
  |  systemId: $systemId
  |  entityTag: $entityTag
  |  aisleRepresentation: $aisleRepresentation
  |  aisleOffset: $aisleOffset
  |  cabinetCount: $cabinetCount
  |  defaultAisle: $defaultAisle
  |  protectedAisles: $protectedAisles
  |]
  """.trimMargin()

  /**
   * A ColumnAdapter for protectedAisles is needed because a List<Boolean> is stored as a String.
   */
  public class Adapter(
    public val protectedAislesAdapter: ColumnAdapter<List<Boolean>, String>
  )
}
