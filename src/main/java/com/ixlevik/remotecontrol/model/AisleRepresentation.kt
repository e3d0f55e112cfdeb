/*
 * Enumerates aisle representations with integer codes; fromInt throws NoSuchElementException for
 * unmatched codes.
 */
package com.ixlevik.remotecontrol.model

enum class AisleRepresentation(val value: Int) {
    AISLE_NUMBERS(0),
    AISLE_LETTERS(1),
    CABINET_NUMBERS(2);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
