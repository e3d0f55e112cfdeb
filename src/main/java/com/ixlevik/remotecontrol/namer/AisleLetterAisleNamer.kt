/*
 * Turns numeric aisle, cabinet and cabinet-side indexes into letter labels, deriving the cabinet
 * and side names from getAisleName.
 */
package com.ixlevik.remotecontrol.namer

import kotlin.math.ceil
import kotlin.math.floor

object AisleLetterAisleNamer : AisleNamer {
    // Aisle 0 stays "0"; others map to A..Z, with a cycle number appended after Z.
    override fun getAisleName(aisleIndex: Int): String {
        return if (aisleIndex == 0)
            "0"
        else
            "${'A' + (aisleIndex - 1) % 26}${floor(((aisleIndex - 1) / 26.0)).toInt().takeIf { it > 0 } ?: ""}"
    }

    override fun getCabinetName(cabinetIndex: Int): String {
        return getAisleName(cabinetIndex) + " | " + getAisleName(cabinetIndex + 1)
    }

    override fun getCabinetSideName(cabinetSideIndex: Int): String {
        // Two side indexes share one cabinet: 3 and 4 both round up to 2, giving "BL" and "BR".
        val cabinetNumber = ceil(cabinetSideIndex / 2.0).toInt()
        val side = if (cabinetSideIndex % 2 == 0) "R" else "L"
        return getAisleName(cabinetNumber) + side
    }
}
