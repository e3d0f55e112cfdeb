/*
 * Names by cabinet number, labelling an aisle by the two cabinet numbers around it, e.g. aisle 4
 * gives "3 | 4".
 */
package com.ixlevik.remotecontrol.namer

import kotlin.math.floor

object CabinetNumberAisleNamer : AisleNamer {
    override fun getAisleName(aisleIndex: Int): String = "${aisleIndex - 1} | $aisleIndex"
    override fun getCabinetName(cabinetIndex: Int): String = cabinetIndex.toString()
    override fun getCabinetSideName(cabinetSideIndex: Int): String {
        // Sides round down, so 4 and 5 give "2L" and "2R"; even indexes are L here, unlike the
        // other namers.
        val cabinetNumber = floor(cabinetSideIndex / 2.0).toInt()
        return cabinetNumber.toString() + if (cabinetSideIndex % 2 == 0) "L" else "R"
    }
}
