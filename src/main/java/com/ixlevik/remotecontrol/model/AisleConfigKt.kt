@file:JvmName("AisleConfigKt")

package com.ixlevik.remotecontrol.model

/**
 * Return an easier data class for interpreting the config of the cabinet.
 * @param index The index of the aisle.
 * @return AisleConfig for this aisle
 */
fun SystemConfig.forAisle(index: Int): AisleConfig {
        // Indices 0 and above cabinetCount + 1 are fixed. With cabinetCount 5, indices 1 to 6 are
        // movable. A missing protection entry counts as unprotected.
        return AisleConfig(absoluteIndex = aisleOffset + index,
                aisleRepresentation = aisleRepresentation,
                isDefault = defaultAisle == index,
                isProtected = protectedAisles.getOrNull(index) ?: false,
                isFixed = index < 1 || index > cabinetCount + 1)
}
