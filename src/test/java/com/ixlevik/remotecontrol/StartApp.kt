package com.ixlevik.remotecontrol

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixlevik.remotecontrol.host.AndroidKeyStoreStandIn
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): Robolectric plays the host. It creates the application and the
 * launcher activity named in the manifest, runs the main looper for a few seconds, then prints the
 * texts on the screen and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = launch()
        runFor(Duration.ofSeconds(System.getProperty("app.seconds", "6").toLong()))
        printScreen(activity)
    }

    companion object {
        fun launch(): Activity {
            AndroidKeyStoreStandIn.install()
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(launcher, intent).setup().get()
        }

        /** Lets background work run in real time while the main looper keeps up with it. */
        fun runFor(duration: Duration) {
            val end = System.nanoTime() + duration.toNanos()
            while (System.nanoTime() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && !view.text.isNullOrBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        fun printScreen(activity: Activity, name: String = "screen") {
            val root = activity.window.decorView
            println("---- ${activity.javaClass.simpleName} shows:")
            texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("---- screenshot: ${file.absolutePath}")
        }
    }
}
