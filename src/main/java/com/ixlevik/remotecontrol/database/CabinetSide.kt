/*
 * An immutable row holding a cabinet side's name, keyed by system id and side index.
 */
package com.ixlevik.remotecontrol.database

data class CabinetSide (
  val systemId: kotlin.String,
  val sideIndex: kotlin.Int,
  val name: kotlin.String
) {
  override fun toString(): String = """
  |CabinetSide [
  |  systemId: $systemId
  |  sideIndex: $sideIndex
  |  name: $name
  |]
  """.trimMargin()
}
