@file:JvmName("AisleStatusKt")

package com.ixlevik.remotecontrol.model

/**
 * Return an easier data class for interpreting the status of the system. For an aisle
 * @param index The index of the aisle.
 * @return AisleStatus to be used for this index.
 */
fun SystemStatus.forAisle(index: Int): AisleStatus {
    // isMoving is true for every aisle while any aisle is opening. Indices past the lists read as
    // no access, unlocked and not opened.
    return AisleStatus(mode = mode,
        state = state,
        error = error,
        userHasAccess = aisleAccess.getOrNull(index) ?: false,
        isLocked = lockedAisles.getOrNull(index) ?: false,
        isOpened = openedAisles.getOrNull(index) ?: false,
        isOpening = openingAisle == index,
        isMoving = openingAisle != null,
        isStoppingMovement = stoppingMovement,
        partialAisles = this.partialAisles)
}
