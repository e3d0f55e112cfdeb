package com.ixlevik.remotecontrol

import android.app.Activity
import com.ixlevik.remotecontrol.StartApp.Companion.launch
import com.ixlevik.remotecontrol.StartApp.Companion.perform
import com.ixlevik.remotecontrol.StartApp.Companion.runFor
import com.ixlevik.remotecontrol.StartApp.Companion.screen
import com.ixlevik.remotecontrol.StartApp.Companion.texts
import com.ixlevik.remotecontrol.host.StorageSystemStandIn
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Before

/** The app started beside the stand-in systems of systems.json, driven as a user would. */
abstract class StandInSystemsBase {
    protected lateinit var activity: Activity

    @Before
    fun startSystemsAndApp() {
        System.setProperty("dnssd.dir", Files.createTempDirectory("dns-sd").toString())
        StartApp.systems = StorageSystemStandIn.startAll(File("stubs/storage-system/systems.json"))
        activity = launch()
        runFor(Duration.ofSeconds(3))
    }

    @After
    fun stopSystems() = StartApp.systems.forEach { it.stop() }

    protected fun shown() = texts(screen(activity))

    protected fun doAll(vararg actions: String) = actions.forEach { perform(activity, it) }

    /** A room login first scans for the room's systems for three seconds, hence the wait. */
    protected fun logIn(room: String, user: String, pin: String) =
        doAll("click $room", "type User name=$user", "type PIN code=$pin", "click Access room", "wait 3")
}
