/*
 * Names aisles, cabinets and cabinet sides with plain numbers; a cabinet label joins its index and
 * the next, e.g. 3 gives "3 | 4".
 */
package com.ixlevik.remotecontrol.namer

import kotlin.math.ceil

object AisleNumberAisleNamer : AisleNamer {
    override fun getAisleName(aisleIndex: Int): String = aisleIndex.toString()
    override fun getCabinetName(cabinetIndex: Int): String = "$cabinetIndex | ${cabinetIndex + 1}"
    override fun getCabinetSideName(cabinetSideIndex: Int): String {
        // Sides round up, so 5 and 6 give "3L" and "3R".
        val cabinetNumber = ceil(cabinetSideIndex / 2.0).toInt()
        return cabinetNumber.toString() + if (cabinetSideIndex % 2 == 0) "R" else "L"
    }
}
