package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleRepresentation

/**
 * Convert an integer to an aisle representation.
 * @param representation The aisle representation as an integer.
 * @return The [AisleRepresentation] corresponding to the integer.
 */
fun aisleRepresentation(representation: Int) = when (representation) {
        // Only codes 0 to 2 are mapped; any other integer throws rather than defaulting.
        0 -> AisleRepresentation.AISLE_NUMBERS
        1 -> AisleRepresentation.AISLE_LETTERS
        2 -> AisleRepresentation.CABINET_NUMBERS
        else -> throw IllegalArgumentException("Unsupported aisle representation: $representation")
    }
