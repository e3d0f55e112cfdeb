/*
 * Drives a room's control screen through StandInSystemsBase. Each test logs into a room, performs
 * actions by visible text or id name, and checks either the control button or the texts of a
 * dialog. Swipes move the aisle pager from one system of the room to the next. Clicks on
 * controlButton change an aisle's state, and "drop" cuts a system's connections. The demo test
 * instead reads the statuses held by the control fragment's ViewModel.
 */
package com.ixlevik.remotecontrol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixlevik.remotecontrol.dialog.AlertDialog
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.viewmodel.ControlViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The control screen of a room, driving the stand-in systems and the demo systems. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ControlTest : StandInSystemsBase() {

    /**
     * The control button on screen, which texts() renders as "(aisle: status)", or as "(aisle:
     * Stop)" while the stop action shows; single fails if no text or several texts start with "(".
     */
    private fun button() = shown().single { it.startsWith("(") }

    @Test
    fun aRoomOpensWithTheAislesOfAllItsSystemsAndLogsInWithSavedCredentials() {
        logIn("Archive", "anna", "1234")
        // Going back and opening the room again must work with the credentials saved at login,
        // without the form.
        doAll("back", "click Archive")
        assertTrue(shown().toString(), shown().containsAll(listOf("Archive", "7 aisles", "(1: Open)", "Tax 2023")))
    }

    @Test
    fun swipingThePagerBrowsesTheAislesAcrossSystems() {
        logIn("Archive", "anna", "1234")
        doAll("swipe aisles")
        assertEquals("(2: Closed)", button())
        // Three more swipes after the first reach the fifth aisle, which the assertion expects to
        // be the first aisle of the room's second system.
        repeat(3) { doAll("swipe aisles") }
        assertEquals("the first aisle of the second system", "(5: Closed)", button())
    }

    @Test
    fun aLockedAisleIsUnlockedAndThenOpened() {
        logIn("Archive", "anna", "1234")
        // The click on closed aisle 2 unlocks and opens it, and moving on to aisle 3 closes aisle
        // 2 again.
        doAll("swipe aisles", "click controlButton")
        assertEquals("(2: Open)", button())
        doAll("swipe aisles")
        assertEquals("the aisle opened before is closed now", "(3: Closed)", button())
    }

    @Test
    fun anAisleWithoutAccessIsNotOpenedAndSaysSo() {
        logIn("Archive", "ben", "5678")
        // Two swipes reach aisle 3, where this user lacks access, so the click raises an alert
        // instead of changing the aisle.
        doAll("swipe aisles", "swipe aisles", "click controlButton")
        assertEquals(listOf("No access", "You do not have access to this aisle.", "OK"), shown())
        doAll("click OK")
        assertEquals("(3: No access)", button())
    }

    @Test
    fun stopHaltsTheMovementAndTheStatusExplainsIt() {
        logIn("Library", "anna", "1234")
        // The first click starts movement, so the button offers Stop; the second click stops it.
        doAll("click controlButton")
        assertEquals("(10: Stop)", button())
        doAll("click controlButton")
        assertEquals("(10: Stopped)", button())

        doAll("click aisleStatusDescText")
        assertEquals(listOf("Stopped", "The system was stopped.", "OK"), shown())
        // The status text opens an AlertDialog whose icon color, red_500, marks the stopped state.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.red_500), dialog.iconColor)
    }

    @Test
    fun aLostConnectionShowsDisconnectedUntilTheButtonReconnects() {
        logIn("Library", "anna", "1234")
        // After the connections drop, the next click reconnects instead of moving the aisle.
        doAll("drop SN-2001")
        assertEquals("(10: Disconnected)", button())
        doAll("click controlButton")
        assertEquals("(10: Closed)", button())
    }

    @Test
    fun aSystemWithoutCredentialsAsksToLogInAndThenConnects() {
        logIn("Archive", "carl", "1111")
        repeat(4) { doAll("swipe aisles") }
        // This user has no credentials saved for the room's second system, so the button shows an
        // empty aisle name and Log in.
        assertEquals("(: Log in)", button())
        doAll("click controlButton", "type User name=anna", "type PIN code=1234", "click Access system")
        assertEquals("(5: Closed)", button())
    }

    @Test
    fun theDemoRoomRunsItsSevenSystemsAndLogsInAsDemo() {
        doAll("click Settings", "click Demo", "click Start demo", "wait 3")
        // The primary navigation fragment of the NavHostFragment is the control screen; a
        // ViewModelProvider on it returns that screen's ControlViewModel, so the statuses can be
        // read without swiping.
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val control = host.childFragmentManager.primaryNavigationFragment!!
        val statuses = ViewModelProvider(control)[ControlViewModel::class.java].aisleStatuses.value.filterNotNull()
        assertTrue(statuses.any { it.mode == SystemMode.LIBRARY })
        assertTrue(statuses.any { !it.userHasAccess && it.mode == SystemMode.NORMAL })
        // The statuses are in system order, so the last one belongs to the disconnected demo
        // system.
        assertEquals("the disconnected demo fails its first connect", SystemMode.DISCONNECTED, statuses.last().mode)
    }
}
