/*
 * Checks the room list built from the storage systems the app discovers, and logging in and out of
 * rooms. Each room row is followed by its status text, which statusOf() reads. Login credentials
 * are saved per system in the app database, and one test reads them back there. Systems started
 * mid-test are stopped in finally, because the base class stops only its own.
 */
package com.ixlevik.remotecontrol

import com.ixlevik.remotecontrol.di.DatabaseModule
import com.ixlevik.remotecontrol.host.StorageSystemStandIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Rooms found by DNS-SD among the stand-in storage systems; logging in and out of them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomsTest : StandInSystemsBase() {
    /**
     * The text right after the room's name; if the name is not shown, indexOf gives -1 and this
     * reads the first text.
     */
    private fun statusOf(room: String) = shown().let { it[it.indexOf(room) + 1] }

    @Test
    fun systemsAreFoundAsRoomsAndARescanFindsNewOnes() {
        // dropWhile skips the texts above the first room.
        assertEquals(listOf("Archive", "Not logged in", "Basement", "Not supported", "Library", "Not logged in"),
            shown().dropWhile { it != "Archive" })

        val added = StorageSystemStandIn.startAll(File("src/test/resources/one-more-system.json"))
        try {
            doAll("click Refresh")
            assertEquals("Not logged in", statusOf("Cellar"))
        } finally {
            added.forEach { it.stop() }
        }
    }

    @Test
    fun loggingInToARoomSavesEncryptedCredentialsForEachSystemAndOpensTheRoom() {
        logIn("Archive", "anna", "1234")
        assertTrue(shown().toString(), shown().containsAll(listOf("Archive", "7 aisles")))

        // Opens the app's database directly to check one credentials row for each system of the
        // room.
        val credentials = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).systemCredentialsQueries
        for (serial in listOf("SN-1001", "SN-1002")) {
            val saved = credentials.selectBySystemId(serial).executeAsOne()
            assertEquals("anna", saved.username)
            // The saved secret must not be the plain PIN.
            assertNotEquals("1234", saved.secret)
        }
        doAll("back")
        assertEquals("Logged in", statusOf("Archive"))
    }

    @Test
    fun aWrongPinOrAnEmptyFieldIsRefusedWithItsAlert() {
        logIn("Library", "anna", "9999")
        assertEquals(listOf("Incorrect login", "The user name or PIN code is incorrect.", "OK"), shown())
        // "type User name=" with nothing after "=" empties that field.
        doAll("click OK", "type User name=", "click Access room")
        assertEquals(listOf("Invalid login", "Please enter a user name and a PIN code.", "OK"), shown())
    }

    @Test
    fun loggingOutOfOneRoomBySwipingAndOfAllRoomsFromSettings() {
        for (room in listOf("Archive", "Library")) {
            logIn(room, "anna", "1234")
            doAll("back")
        }
        // Swiping a room row reveals Log out for that room only.
        doAll("swipe Library", "click Log out")
        assertEquals("Not logged in", statusOf("Library"))
        assertEquals("Logged in", statusOf("Archive"))

        doAll("click Settings", "click Log out of all rooms", "click Log out", "back")
        assertEquals("Not logged in", statusOf("Archive"))
    }
}
