package com.ixsavo.control.samsung.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Host side of the start command and the tests: runs screens under Robolectric as the launcher would. */
object Screens {
    /** Idles the paused main looper until [cond] holds, letting background threads (sockets, billing) finish. */
    fun idleUntil(timeoutMs: Long = 10_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    /** Creates, starts and resumes the activity the intent names. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): ActivityController<T> {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    fun <T : Activity> launch(intent: Intent): T = start<T>(intent).get()

    /** The launcher's intent for this app. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    fun <T : Activity> launcher(): T = launch(launcherIntent())

    /** Starts the activity the app asked for last, if any. */
    fun <T : Activity> next(): T? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { launch(it) }

    /** Visible views of [root] and below, depth first. */
    fun views(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Their words, and a web view's loaded address (Robolectric draws no web page). */
    fun texts(root: View): List<String> =
        views(root).mapNotNull { (it as? TextView)?.text?.toString()?.trim() ?: (it as? WebView)?.url?.let { url -> "web page: $url" } }
            .filter { it.isNotEmpty() }

    /**
     * Taps the visible view whose text or id name is [label] as a finger would: scrolled into view and drawn, then a
     * touch at its middle, which goes to whatever view takes it there (a word laid over a button presses the button).
     */
    fun tap(root: View, label: String) {
        val v = views(root).firstOrNull {
            (it as? TextView)?.text?.toString()?.trim() == label ||
                (it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == label)
        } ?: error("no view '$label' on screen: ${texts(root)}")
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        frame(root)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val from = IntArray(2).also { root.getLocationInWindow(it) }
        val x = (at[0] - from[0] + v.width / 2).toFloat()
        val y = (at[1] - from[1] + v.height / 2).toFloat()
        touch(root, x, y, x, y, label)
    }

    /**
     * A finger down at ([x0], [y0]) of [root] and up at ([x1], [y1]): a tap where the two are the same, else a swipe
     * of 100 ms. With a [label], a tap that presses no view is cancelled and fails. While the finger is down,
     * animations (a button's ripple) run only as far as its time has gone, not to their end at once, which would
     * push the clock past a long press.
     */
    fun touch(root: View, x0: Float, y0: Float, x1: Float, y1: Float, label: String? = null) {
        val looper = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also {
            it.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(it)
            it.recycle()
        }
        ShadowChoreographer.setPaused(true)
        try {
            send(MotionEvent.ACTION_DOWN, x0, y0)
            if (x0 == x1 && y0 == y1) looper.idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong()))
            else for (i in 1..10) {
                looper.idleFor(Duration.ofMillis(10))
                send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10)
            }
            if (label != null && views(root).none { it.isPressed }) {
                send(MotionEvent.ACTION_CANCEL, x1, y1)
                error("'$label' presses nothing on screen: ${texts(root)}")
            }
            send(MotionEvent.ACTION_UP, x1, y1)
            looper.idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        } finally {
            ShadowChoreographer.setPaused(false)
            looper.idleFor(ShadowChoreographer.getFrameDelay())
        }
    }

    /** Draws [root] as the screen's next frame: a pager's scroll moves only in a drawn frame (Robolectric draws none). */
    fun frame(root: View): Bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    fun screenshot(root: View, name: String): File {
        val bitmap = frame(root)
        val out = File("target/screenshots/$name.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
