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
import com.ixlevik.remotecontrol.view.ControlButton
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
 * text, type into a field by its hint, swipe, go back, wait; or drop a system's connections, as a
 * network would), and after each step prints the
 * texts on the screen and saves a screenshot to target/screen-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        systems = StorageSystemStandIn.startAll(File(System.getProperty("systems", "stubs/storage-system/systems.json")))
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
        /** The stand-in storage systems running beside the app. */
        var systems = emptyList<StorageSystemStandIn>()

        fun launch(): Activity {
            AndroidKeyStoreStandIn.install()
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(launcher, intent).setup().get().also {
                activities.clear()
                activities += it
                startedElsewhere.clear()
            }
        }

        /**
         * The activities the host keeps, the front one last; its window is drawn, a frame each
         * tick, as the screen would be. An activity started for a result is created in front, and
         * its result goes back when it finishes.
         */
        private val activities = mutableListOf<Activity>()
        private val requests = mutableMapOf<Activity, org.robolectric.shadows.ShadowActivity.IntentForResult>()
        private val shown get() = activities.lastOrNull()

        /** Intents for other apps' activities, which the host has not got. */
        val startedElsewhere = mutableListOf<android.content.Intent>()

        private fun switchActivities() {
            val front = shown ?: return
            shadowOf(front).nextStartedActivityForResult?.let { request ->
                val component = request.intent.component
                if (component == null || component.packageName != front.packageName) {
                    // Another app's screen (a browser, Android's settings): the intent is what shows.
                    println("---- Android starts ${request.intent}")
                    startedElsewhere += request.intent
                    return@let
                }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(component.className) as Class<Activity>
                val started = Robolectric.buildActivity(type, request.intent).setup().get()
                requests[started] = request
                activities += started
            }
            if (front.isFinishing && activities.size > 1) {
                activities.remove(front)
                val request = requests.remove(front)!!
                shadowOf(shown).receiveResult(request.intent, shadowOf(front).resultCode, shadowOf(front).resultIntent)
            }
        }
        private var frame: Bitmap? = null

        /** Lets background work run in real time while the main looper keeps up with it. */
        fun runFor(duration: Duration) {
            val end = System.nanoTime() + duration.toNanos()
            while (System.nanoTime() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                switchActivities()
                shown?.window?.decorView?.takeIf { it.width > 0 }?.let { view ->
                    val bitmap = frame?.takeIf { it.width == view.width && it.height == view.height }
                        ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { frame = it }
                    view.draw(Canvas(bitmap))
                }
            }
        }

        /** What the user sees: the dialog on top if one shows, else the activity that is in front. */
        fun screen(activity: Activity): View {
            val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
            if (dialog != null) return dialog.window!!.decorView
            return (shown ?: activity).window.decorView
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ControlButton -> listOf("(${view.aisleName}: ${if (view.showStopAction) "Stop" else view.statusText})")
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

        /** The view showing this text, or else the view with this id name. */
        fun withText(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }
            ?: find(root) { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == text }
            ?: error("Nothing on the screen reads \"$text\": ${texts(root)}")

        /**
         * A finger's tap on the middle of the view: whatever takes taps there gets it. A view
         * scrolled off the screen is clicked directly, as if it had been scrolled to first.
         */
        fun tap(view: View) {
            if (!view.getGlobalVisibleRect(android.graphics.Rect())) {
                tappable(view).performClick()
                return
            }
            val location = IntArray(2).also { view.getLocationInWindow(it) }
            val x = location[0] + view.width / 2f
            val y = location[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
        }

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
                "click" -> tap(find(root) { it is TextView && it.isClickable && it.text.toString() == argument }
                    ?: withText(root, argument))
                "type" -> {
                    val (hint, value) = if ('=' in argument) argument.split('=', limit = 2) else listOf(null, argument)
                    (find(root) { it is EditText && (hint == null || it.hint?.toString() == hint) } as EditText?
                        ?: error("No field \"$hint\"")).setText(value)
                }
                "swipe" -> swipeLeft(withText(root, argument).let { if (it is TextView) tappable(it) else it })
                "back" -> (shown ?: activity).onBackPressed()
                "drop" -> systems.first { it.serial == argument }.dropConnections()
                "wait" -> Unit
                else -> error("Unknown action \"$action\"")
            }
            runFor(Duration.ofSeconds(if (verb == "wait") argument.toLong() else 3))
        }

        /**
         * Drags a finger to the left across a view: a list row all the way and fast, anything else
         * half its width, held still before lifting.
         */
        fun swipeLeft(view: View) {
            val isRow = view.parent is androidx.recyclerview.widget.RecyclerView
            val root = view.rootView
            val location = IntArray(2).also { view.getLocationInWindow(it) }
            val y = location[1] + view.height / 2f
            val start = location[0] + view.width - 10f
            val distance = if (isRow) view.width - 20f else view.width / 2f
            val steps = if (isRow) 10 else 20
            val down = SystemClock.uptimeMillis()
            var time = down
            fun send(action: Int, x: Float) {
                val event = MotionEvent.obtain(down, time, action, x, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                time += 16
            }
            send(MotionEvent.ACTION_DOWN, start)
            for (step in 1..steps) send(MotionEvent.ACTION_MOVE, start - step * distance / steps)
            if (!isRow) repeat(15) { send(MotionEvent.ACTION_MOVE, start - distance) }
            send(MotionEvent.ACTION_UP, start - distance)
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
