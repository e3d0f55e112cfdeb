/*
 * Checks how SystemStatusManager turns raw status numbers into its model and how it follows an
 * aisle opening from start to end. Status, aisle access and user role are fed in through the
 * update methods, and each assertion reads the merged result from status.value right after the
 * call returns. The status helper builds a SystemStatus with fixed entity tags whose aisles are
 * locked exactly when they are not opened.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.SystemError
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.model.UserRole
import com.ixlevik.remotecontrol.service.model.AisleStatus
import com.ixlevik.remotecontrol.service.model.SystemEntityTags
import com.ixlevik.remotecontrol.service.model.SystemStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SystemStatusManagerTest {

    /**
     * The logger drops every message. JUnit makes a new test object for each test, so every test
     * starts from a fresh manager.
     */
    private val manager = SystemStatusManager(object : Logger {
        override fun logDebug(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logError(tag: String, message: String) {}
        override fun logException(throwable: Throwable) {}
    })

    private fun status(state: Int, mode: Int = 1, error: Int = 0, opened: List<Boolean> = listOf(false, false, false)) =
        SystemStatus(SystemEntityTags("1", "1"), state, mode, error, opened.map { AisleStatus(locked = !it, opened = it) })

    @Test
    fun receivedStatusIsMappedAndPaddedWithTheFixedEnds() = runBlocking {
        // Two received aisles become four. Received opened false, true (so locked true, false)
        // comes out as locked false, true, false, false and opened true, false, true, true, and
        // access false, true as true, false, true, true; the added first and last aisles are
        // unlocked, opened and accessible here.
        manager.updateStatus(status(state = 9, mode = 3, error = 3, opened = listOf(false, true)))
        manager.updateAisleAccess(listOf(false, true))
        manager.updateUserRole(1)

        val status = manager.status.value
        // Mode 3 maps to LIBRARY, state 9 to MOVING, error 3 to OBSTRUCTION, and role 1 to ADMIN.
        assertEquals(SystemMode.LIBRARY, status.mode)
        assertEquals(SystemState.MOVING, status.state)
        assertEquals(SystemError.OBSTRUCTION, status.error)
        assertEquals(listOf(false, true, false, false), status.lockedAisles)
        assertEquals(listOf(true, false, true, true), status.openedAisles)
        assertEquals(listOf(true, false, true, true), status.aisleAccess)
        assertEquals(UserRole.ADMIN, status.userRole)

        // Numbers with no known meaning give UNKNOWN for mode and state, but OTHER for error; role
        // 2 maps to NORMAL.
        manager.updateStatus(status(state = 42, mode = 42, error = 42))
        manager.updateUserRole(2)
        assertEquals(SystemMode.UNKNOWN, manager.status.value.mode)
        assertEquals(SystemState.UNKNOWN, manager.status.value.state)
        assertEquals(SystemError.OTHER, manager.status.value.error)
        assertEquals(UserRole.NORMAL, manager.status.value.userRole)
    }

    @Test
    fun openingEndsWhenTheTargetIsTheOnlyOpenAisle() = runBlocking {
        manager.updateStatus(status(state = 2))
        // The target is kept as openingAisle while statuses at state 5 come in.
        manager.startOpeningAisle(2)

        manager.updateStatus(status(state = 5))
        assertEquals(2, manager.status.value.openingAisle)

        // A state 2 status in which the second received aisle is the only one opened ends the
        // opening: openingAisle is cleared and userOpenedAisle set.
        manager.updateStatus(status(state = 2, opened = listOf(false, true, false)))
        assertNull(manager.status.value.openingAisle)
        assertTrue(manager.status.value.userOpenedAisle)

        // A later status with a different aisle opened clears userOpenedAisle.
        manager.updateStatus(status(state = 2, opened = listOf(true, false, false)))
        assertFalse(manager.status.value.userOpenedAisle)
    }

    @Test
    fun openingIsDroppedWhenTheAisleIsOccupiedOrAnErrorComes() = runBlocking {
        manager.startOpeningAisle(1)
        // State 10 drops the opening at once.
        manager.updateStatus(status(state = 10))
        assertNull(manager.status.value.openingAisle)

        manager.startOpeningAisle(1)
        manager.setStoppingMovement()
        // Error 5 during state 5 also drops the opening, but stoppingMovement, set beforehand,
        // survives it until the next status at state 2.
        manager.updateStatus(status(state = 5, error = 5))
        assertNull(manager.status.value.openingAisle)
        assertTrue(manager.status.value.stoppingMovement)

        manager.updateStatus(status(state = 2))
        assertFalse(manager.status.value.stoppingMovement)
    }
}
