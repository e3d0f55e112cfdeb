/*
 * Checks the three aisle naming schemes on fixed numbers. The names helper asks one namer for
 * aisle names, then cabinet names, then cabinet side names, and joins them in that order, so each
 * expected list reads in those three groups.
 */
package com.ixlevik.remotecontrol.namer

import com.ixlevik.remotecontrol.model.AisleRepresentation
import org.junit.Assert.assertEquals
import org.junit.Test

class AisleNamerTest {

    private fun names(representation: AisleRepresentation, aisles: List<Int>, cabinets: List<Int>, sides: List<Int>) =
        aisleNamer(representation).let { namer ->
            aisles.map(namer::getAisleName) + cabinets.map(namer::getCabinetName) + sides.map(namer::getCabinetSideName)
        }

    @Test
    fun aisleNumbersNameSidesByTheAisleRoundedUp() {
        // Sides 3 and 4 both halve up to aisle 2, odd sides taking L and even ones R; cabinet 3
        // lies between aisles 3 and 4.
        assertEquals(
            listOf("0", "7", "3 | 4", "2L", "2R"),
            names(AisleRepresentation.AISLE_NUMBERS, listOf(0, 7), listOf(3), listOf(3, 4))
        )
    }

    @Test
    fun aisleLettersRunPastZWithACycleNumber() {
        // Letters cycle after Z: 27 is A1 and 53 is A2, so cabinet 26 lies between Z and A1.
        assertEquals(
            listOf("0", "A", "Z", "A1", "A2", "Z | A1", "BL", "BR"),
            names(AisleRepresentation.AISLE_LETTERS, listOf(0, 1, 26, 27, 53), listOf(26), listOf(3, 4))
        )
    }

    @Test
    fun cabinetNumbersNameAislesByTheirCabinetsAndSidesByTheFace() {
        // Aisle n lies between cabinets n-1 and n; side 3 is cabinet 1's R face and side 4 cabinet
        // 2's L face.
        assertEquals(
            listOf("0 | 1", "4 | 5", "3", "1R", "2L"),
            names(AisleRepresentation.CABINET_NUMBERS, listOf(1, 5), listOf(3), listOf(3, 4))
        )
    }
}
