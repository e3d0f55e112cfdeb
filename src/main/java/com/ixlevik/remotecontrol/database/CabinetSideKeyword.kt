/*
 * An immutable row linking one keyword to a cabinet side, keyed by system id and side index.
 */
package com.ixlevik.remotecontrol.database

data class CabinetSideKeyword (
  val systemId: kotlin.String,
  val sideIndex: kotlin.Int,
  val keyword: kotlin.String
) {
  override fun toString(): String = """
  |CabinetSideKeyword [
  |  systemId: $systemId
  |  sideIndex: $sideIndex
  |  keyword: $keyword
  |]
  """.trimMargin()
}
