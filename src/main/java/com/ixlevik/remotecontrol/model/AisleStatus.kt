package com.ixlevik.remotecontrol.model

/**
 * An easier way of interpreting the SystemStatus model for a certain aisle
 * @param mode The system mode (such as test or normal mode)
 * @param state The current state of the system
 * @param error The current error of the system, if this is null, there is no error.
 * @param userHasAccess true, when the user can access the aisle
 * @param isLocked true, when the aisle is locked
 * @param isOpened true, when the aisle is unlocked and opened
 * @param isOpening true, when the aisle is unlocked and opening
 * @param isMoving true, when the movement is starting, repositioning or indexing.
 * @param isStoppingMovement Movement starting, repositioning or indexing was manually stopped.
 * @param partialAisles true, when the cabinet uses the partialOpenCount value coming from MQTT, meaning that partialOpenAisles is enabled in the systemConfig.
 */
data class AisleStatus(val mode: SystemMode,
                       val state: SystemState,
                       val error: SystemError?,
                       val userHasAccess: Boolean,
                       val isLocked: Boolean,
                       val isOpened: Boolean,
                       val isOpening: Boolean,
                       val isMoving: Boolean,
                       val isStoppingMovement: Boolean,
                       val partialAisles: Boolean)
