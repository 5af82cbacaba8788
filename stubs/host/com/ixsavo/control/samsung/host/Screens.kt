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
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

    fun texts(root: View): List<String> =
        views(root).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }.filter { it.isNotEmpty() }

    /**
     * Taps the visible view whose text or id name is [label] as a finger would: scrolled into view, then a touch at
     * its middle, which goes to whatever view takes it there (a word laid over a button presses the button).
     */
    fun tap(root: View, label: String) {
        val v = views(root).firstOrNull {
            (it as? TextView)?.text?.toString()?.trim() == label ||
                (it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == label)
        } ?: error("no view '$label' on screen: ${texts(root)}")
        val looper = shadowOf(Looper.getMainLooper())
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        looper.idle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val from = IntArray(2).also { root.getLocationInWindow(it) }
        val x = (at[0] - from[0] + v.width / 2).toFloat()
        val y = (at[1] - from[1] + v.height / 2).toFloat()
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also {
            it.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN)
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong()))
        if (views(root).none { it.isPressed }) {
            touch(MotionEvent.ACTION_CANCEL)
            error("'$label' presses nothing on screen: ${texts(root)}")
        }
        touch(MotionEvent.ACTION_UP)
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
    }

    fun screenshot(root: View, name: String): File {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
