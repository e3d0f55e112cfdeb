package com.ixlevik.remotecontrol

import com.ixlevik.remotecontrol.StartApp.Companion.launch
import com.ixlevik.remotecontrol.StartApp.Companion.runFor
import com.ixlevik.remotecontrol.StartApp.Companion.texts
import com.ixlevik.remotecontrol.databinding.ActivitySearchBinding
import com.ixlevik.remotecontrol.databinding.ControlFragmentBinding
import java.nio.file.Files
import java.time.Duration
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app as Android starts it from its manifest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {

    @Before
    fun noSystemRuns() {
        System.setProperty("dnssd.dir", Files.createTempDirectory("dns-sd").toString())
    }

    @Test
    fun startsToTheRoomsScreenWhichSaysWhenNoRoomIsFound() {
        val activity = launch()
        runFor(Duration.ofSeconds(6))
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("No rooms found", "Search again", "Settings")))
    }

    @Test
    fun screensBindAndScrollBeforeTheirCountsAndSizeArrive() {
        val activity = launch()
        val control = ControlFragmentBinding.inflate(activity.layoutInflater)
        control.executePendingBindings()
        control.aisles.computeScroll()
        ActivitySearchBinding.inflate(activity.layoutInflater).executePendingBindings()
    }
}
