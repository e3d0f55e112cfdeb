package com.ixlevik.remotecontrol.model

/**
 * The live state of a system.
 *
 * @param mode      Mode of the system, such as test mode or normal mode
 * @param state     State of the system, such as idle or the current movement state
 * @param error     Error state and reason of the system
 * @param aisleAccess List of boolean values indicating if the user is permitted to enter the corresponding aisle
 * @param lockedAisles List of boolean values corresponding with each aisle. Each value indicates if an aisle is locked.
 * @param openedAisles List of boolean values indicating if the aisle with that index is opened or not.
 * @param openingAisle Index of the aisle that is currently opening. `null` if no aisle is opening.
 * @param stoppingMovement `true` if the movement is being stopped, `false` otherwise.
 * @param userRole Role of the user, such as normal or admin
 * @param userOpenedAisle `true` if the user has opened an aisle, `false` otherwise
 */
data class SystemStatus(
    val mode: SystemMode,
    val state: SystemState = SystemState.UNKNOWN,
    val error: SystemError? = null,
    val aisleAccess: List<Boolean> = emptyList(),
    val lockedAisles: List<Boolean> = emptyList(),
    val openedAisles: List<Boolean> = emptyList(),
    val openingAisle: Int? = null,
    val stoppingMovement: Boolean = false,
    val userRole: UserRole = UserRole.NORMAL,
    val userOpenedAisle: Boolean = false
)
