package com.ixlevik.remotecontrol

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixlevik.remotecontrol.StartApp.Companion.launch
import com.ixlevik.remotecontrol.StartApp.Companion.runFor
import com.ixlevik.remotecontrol.StartApp.Companion.texts
import com.ixlevik.remotecontrol.fragment.ControlFragment
import java.nio.file.Files
import java.time.Duration
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The app as Android starts it from its manifest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun FragmentActivity.currentFragment() =
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment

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
    fun demoRoomOpensFromSettingsToTheControlScreen() {
        val activity = launch() as FragmentActivity
        runFor(Duration.ofSeconds(1))
        activity.window.decorView.withText("Settings")!!.performClick()
        runFor(Duration.ofSeconds(1))
        (activity.window.decorView.withText("Demo")!!.parent as View).performClick()
        runFor(Duration.ofMillis(500))
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Start demo")!!.performClick()
        runFor(Duration.ofSeconds(4))

        assertTrue(activity.currentFragment() is ControlFragment)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("Demo room"))
        assertTrue(shown.toString(), shown.contains("20 aisles"))
    }
}
