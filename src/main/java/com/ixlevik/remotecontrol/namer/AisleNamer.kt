/*
 * Declares the naming contract for aisles, cabinets and cabinet sides, and picks one of three
 * singleton namers for an AisleRepresentation.
 */
package com.ixlevik.remotecontrol.namer

import com.ixlevik.remotecontrol.model.AisleRepresentation

fun aisleNamer(aisleRepresentation: AisleRepresentation): AisleNamer =
    when (aisleRepresentation) {
        AisleRepresentation.AISLE_NUMBERS -> AisleNumberAisleNamer
        AisleRepresentation.AISLE_LETTERS -> AisleLetterAisleNamer
        AisleRepresentation.CABINET_NUMBERS -> CabinetNumberAisleNamer
    }

interface AisleNamer {
    fun getAisleName(aisleIndex: Int): String
    fun getCabinetName(cabinetIndex: Int): String
    fun getCabinetSideName(cabinetSideIndex: Int): String
}
