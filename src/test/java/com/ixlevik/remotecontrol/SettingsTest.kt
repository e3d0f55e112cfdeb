/*
 * Drives the settings screens: the room manager, Wi-Fi settings and About. Room changes are saved
 * on the storage systems, so tests check system(...).room on the running systems after save(),
 * which waits twelve seconds. logInAndLeave first logs into Archive, so that credentials for its
 * systems exist before the room is edited. Intents for other apps are never run. StartApp collects
 * them in startedElsewhere, which launch() clears, and the Wi-Fi and About tests read them there.
 */
package com.ixlevik.remotecontrol

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ixlevik.remotecontrol.di.DatabaseModule
import com.ixlevik.remotecontrol.host.StorageSystemStandIn
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Settings: managing rooms on the stand-in systems, Wi-Fi settings and about. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest : StandInSystemsBase() {
    /**
     * A running system by serial; first throws if none matches.
     */
    private fun system(serial: String) = StartApp.systems.first { it.serial == serial }

    /** Leaves the room's control screen and gives its systems time to disconnect. */
    private fun logInAndLeave(user: String, pin: String) {
        logIn("Archive", user, pin)
        doAll("back", "wait 3")
    }

    /** Saving waits twelve seconds before it removes the rooms left empty. */
    private fun save(button: String) = doAll("click $button", "wait 12")

    @Test
    fun manageRoomsListsTheRoomsWithTheirSystemsAndRescans() {
        doAll("click Settings", "click Manage rooms")
        // Starts at Archive to skip the screen's title texts; each room row is followed by its
        // system count.
        assertEquals(listOf("Archive", "2 systems", "Add room"), shown().dropWhile { it != "Archive" })
        // Started after the app, so only Refresh can find it; it is stopped in finally because the
        // base class stops only its own systems.
        val added = StorageSystemStandIn.startAll(File("src/test/resources/one-more-system.json"))
        try {
            doAll("click Refresh")
            assertEquals(listOf("Archive", "2 systems", "Cellar", "1 system", "Add room"), shown().dropWhile { it != "Archive" })
        } finally {
            added.forEach { it.stop() }
        }
        doAll("back")
        // Back leads to the settings list.
        assertTrue(shown().contains("Wi-Fi settings"))
    }

    @Test
    fun aNewRoomNeedsANameAndASystemAndALoginBeforeItIsSavedOnTheSystem() {
        // With a system selected but no name, Create room gives the No name alert.
        doAll("click Settings", "click Manage rooms", "click Add room", "click Library", "click Create room")
        assertEquals(listOf("No name", "Please enter a name for the room.", "OK"), shown())
        // This second click on Library deselects it, so the room has a name but no system.
        doAll("click OK", "type Room name=Reading room", "click Library", "click Create room")
        assertEquals(listOf("Empty room", "Select at least one system for the room.", "OK"), shown())

        // Library is selected once more, and Create room then asks for a login to that system.
        doAll("click OK", "click Library", "click Create room", "type User name=anna", "type PIN code=1234")
        save("Access system")
        // The room name is read from the running system, which shows the room was saved there.
        assertEquals("Reading room", system("SN-2001").room!!.name)
        assertEquals(listOf("Archive", "2 systems", "Reading room", "1 system", "Add room"), shown().dropWhile { it != "Archive" })
        doAll("back", "back")
        assertTrue(shown().toString(), shown().contains("Reading room"))
    }

    @Test
    fun aRoomIsRenamedAndLosesASystem() {
        logInAndLeave("anna", "1234")
        // A system of the room whose port is not known, with anna's credentials, can't be reached
        val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
        val systems = StorageSystemRepository(RuntimeEnvironment.getApplication(), database)
        runBlocking {
            // Writes SN-1003 into the app's database under the same group id as SN-1001, making it
            // a member of the Archive room.
            val archive = systems.getById("SN-1001").first()!!.groupId
            systems.save(StorageSystem("SN-1003", archive, "Archive north", "127.0.0.1", null))
        }
        val anna = database.systemCredentialsQueries.selectBySystemId("SN-1001").executeAsOne()
        // Gives SN-1003 the same saved username, secret and type as SN-1001.
        database.systemCredentialsQueries.upsert(anna.username, anna.secret, anna.type, "SN-1003")
        // Renames the room and clicks Archive east, which the assertions below expect to take
        // SN-1002 out of it.
        doAll("click Settings", "click Manage rooms", "click Archive", "type Room name=Records", "click Archive east")
        save("Save")
        assertEquals("Records", system("SN-1001").room!!.name)
        // The system taken out of the room is left with no room at all.
        assertNull(system("SN-1002").room)
    }

    @Test
    fun aNormalUserMayNotChangeARoom() {
        logInAndLeave("ben", "5678")
        doAll("click Settings", "click Manage rooms", "click Archive", "type Room name=Records")
        save("Save")
        // The save is refused with these credentials, and the room name on the system stays
        // unchanged.
        assertEquals(listOf("Not allowed", "You are not allowed to change the room of these systems.", "OK"), shown())
        assertEquals("Archive", system("SN-1001").room!!.name)
    }

    @Test
    fun aDeletedRoomLeavesItsSystemsAsRoomsOfTheirOwn() {
        logInAndLeave("anna", "1234")
        doAll("click Settings", "click Manage rooms", "click Archive", "click Delete")
        save("Delete")
        assertNull(system("SN-1001").room)
        assertNull(system("SN-1002").room)
        // Back twice leads to the room list, and after a rescan each former member shows under its
        // own name.
        doAll("back", "back", "click Refresh")
        assertTrue(shown().toString(), shown().containsAll(listOf("Archive east", "Archive west")))
    }

    @Test
    fun wiFiSettingsOpenOrSayTheyCannot() {
        doAll("click Settings", "click Wi-Fi settings")
        // The intent names no component of this app, so switchActivities moves it into
        // startedElsewhere; single() also checks that only one intent was started.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, StartApp.startedElsewhere.single().action)

        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // and the app turns that into the alert below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        doAll("click Wi-Fi settings")
        assertEquals(listOf("Oops!", "The Wi-Fi settings could not be opened on this device.", "OK"), shown())
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheDeveloperPage() {
        doAll("click Settings", "click About")
        // The version is taken from BuildConfig, so the check holds for any build.
        assertTrue(shown().contains(BuildConfig.VERSION_NAME))
        // developerLogo is clicked by its id name, because withText falls back to id names when no
        // text matches.
        doAll("click developerLogo")
        assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example")).toString(),
            StartApp.startedElsewhere.single().toString())
        // Two backs leave About and the settings, returning to the Rooms screen.
        doAll("back", "back")
        assertTrue(shown().contains("Rooms"))
    }
}
