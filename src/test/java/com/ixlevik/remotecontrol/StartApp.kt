package com.ixlevik.remotecontrol

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixlevik.remotecontrol.host.AndroidKeyStoreStandIn
import com.ixlevik.remotecontrol.host.StorageSystemStandIn
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see README): Robolectric plays the host. Beside the stand-in storage systems
 * of a settings file, it creates the application and the launcher activity named in the manifest and
 * runs the main looper for a few seconds. Then it does what -Dapp.do asks, as a user would (click a
 * text, type into a field by its hint, swipe a row, go back, wait), and after each step prints the
 * texts on the screen and saves a screenshot to target/screen-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val systems = StorageSystemStandIn.startAll(File(System.getProperty("systems", "stubs/storage-system/systems.json")))
        try {
            val activity = launch()
            runFor(Duration.ofSeconds(System.getProperty("app.seconds", "6").toLong()))
            printScreen(activity, "screen-0")
            System.getProperty("app.do", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
                .forEachIndexed { step, action ->
                    println("==== ${step + 1}: $action")
                    perform(activity, action)
                    printScreen(activity, "screen-${step + 1}")
                }
        } finally {
            systems.forEach { it.stop() }
        }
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

        /** What the user sees: the dialog on top if one shows, else the activity that is in front. */
        fun screen(activity: Activity): View {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) return dialog.window!!.decorView
            return activity.window.decorView
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && !view.text.isNullOrBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        fun find(view: View, match: (View) -> Boolean): View? = when {
            !view.isShown -> null
            match(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
            else -> null
        }

        fun withText(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }
            ?: error("Nothing on the screen reads \"$text\": ${texts(root)}")

        /** The view itself if it takes taps, else the nearest ancestor that does. */
        private fun tappable(view: View): View {
            var current: View = view
            while (!current.isClickable && current.parent is View) current = current.parent as View
            return current
        }

        fun perform(activity: Activity, action: String) {
            val verb = action.substringBefore(' ')
            val argument = action.substringAfter(' ', "")
            val root = screen(activity)
            when (verb) {
                "click" -> (find(root) { it is TextView && it.isClickable && it.text.toString() == argument }
                    ?: tappable(withText(root, argument))).performClick()
                "type" -> {
                    val (hint, value) = argument.split('=', limit = 2)
                    (find(root) { it is EditText && it.hint?.toString() == hint } as EditText? ?: error("No field \"$hint\""))
                        .setText(value)
                }
                "swipe" -> swipeLeft(tappable(withText(root, argument)))
                "back" -> activity.onBackPressed()
                "wait" -> Unit
                else -> error("Unknown action \"$action\"")
            }
            runFor(Duration.ofSeconds(if (verb == "wait") argument.toLong() else 3))
        }

        /** Drags a row from its right edge to the left, as a finger would. */
        fun swipeLeft(row: View) {
            val list = row.parent as View
            val location = IntArray(2).also { row.getLocationInWindow(it) }
            val listLocation = IntArray(2).also { list.getLocationInWindow(it) }
            val y = location[1] - listLocation[1] + row.height / 2f
            val start = row.width - 10f
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, x: Float, time: Long) {
                val event = MotionEvent.obtain(down, time, action, x, y, 0)
                list.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            send(MotionEvent.ACTION_DOWN, start, down)
            for (step in 1..10) send(MotionEvent.ACTION_MOVE, start - step * row.width / 10f, down + step * 16L)
            send(MotionEvent.ACTION_UP, 0f, down + 11 * 16L)
        }

        fun printScreen(activity: Activity, name: String = "screen") {
            val root = screen(activity)
            println("---- the screen shows:")
            texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("---- screenshot: ${file.absolutePath}")
        }
    }
}
