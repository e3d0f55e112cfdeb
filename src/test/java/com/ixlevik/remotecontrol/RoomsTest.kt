package com.ixlevik.remotecontrol

import android.app.Activity
import com.ixlevik.remotecontrol.StartApp.Companion.launch
import com.ixlevik.remotecontrol.StartApp.Companion.perform
import com.ixlevik.remotecontrol.StartApp.Companion.runFor
import com.ixlevik.remotecontrol.StartApp.Companion.screen
import com.ixlevik.remotecontrol.StartApp.Companion.texts
import com.ixlevik.remotecontrol.di.DatabaseModule
import com.ixlevik.remotecontrol.host.StorageSystemStandIn
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Rooms found by DNS-SD among the stand-in storage systems; logging in and out of them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomsTest {
    private lateinit var systems: List<StorageSystemStandIn>
    private lateinit var activity: Activity

    @Before
    fun startSystemsAndApp() {
        System.setProperty("dnssd.dir", Files.createTempDirectory("dns-sd").toString())
        systems = StorageSystemStandIn.startAll(File("stubs/storage-system/systems.json"))
        activity = launch()
        runFor(Duration.ofSeconds(3))
    }

    @After
    fun stopSystems() = systems.forEach { it.stop() }

    private fun shown() = texts(screen(activity))

    private fun doAll(vararg actions: String) = actions.forEach { perform(activity, it) }

    private fun statusOf(room: String) = shown().let { it[it.indexOf(room) + 1] }

    @Test
    fun systemsAreFoundAsRoomsAndARescanFindsNewOnes() {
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
        doAll("click Archive", "type User name=anna", "type PIN code=1234", "click Access room")
        assertTrue(shown().toString(), shown().containsAll(listOf("Archive", "7 aisles")))

        val credentials = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).systemCredentialsQueries
        for (serial in listOf("SN-1001", "SN-1002")) {
            val saved = credentials.selectBySystemId(serial).executeAsOne()
            assertEquals("anna", saved.username)
            assertNotEquals("1234", saved.secret)
        }
        doAll("back")
        assertEquals("Logged in", statusOf("Archive"))
    }

    @Test
    fun aWrongPinOrAnEmptyFieldIsRefusedWithItsAlert() {
        doAll("click Library", "type User name=anna", "type PIN code=9999", "click Access room")
        assertEquals(listOf("Incorrect login", "The user name or PIN code is incorrect.", "OK"), shown())
        doAll("click OK", "type User name=", "click Access room")
        assertEquals(listOf("Invalid login", "Please enter a user name and a PIN code.", "OK"), shown())
    }

    @Test
    fun loggingOutOfOneRoomBySwipingAndOfAllRoomsFromSettings() {
        for (room in listOf("Archive", "Library")) {
            doAll("click $room", "type User name=anna", "type PIN code=1234", "click Access room", "back")
        }
        doAll("swipe Library", "click Log out")
        assertEquals("Not logged in", statusOf("Library"))
        assertEquals("Logged in", statusOf("Archive"))

        doAll("click Settings", "click Log out of all rooms", "click Log out", "back")
        assertEquals("Not logged in", statusOf("Archive"))
    }
}
