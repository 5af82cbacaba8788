package com.ixsavo.control.samsung.host

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.PopupWindow
import com.ixsavo.control.samsung.R
import com.torvato.admoblibrary.iap.PurchaseUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The start command (see README): runs the launcher activity under Robolectric with the TV, IR
 * emitter and billing stand-ins, prints each screen's visible texts (a showing dialog's or popup's instead) and
 * toasts and saves a screenshot of it; -Dtaps="A,B" taps views by text or id name in turn, `@x:y` taps that pixel of
 * the last screenshot, `@x:y>x:y` swipes between two, and `<back>` presses the phone's Back key. What another app
 * would do is printed and the screen stays. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [IrEmitter::class])
class AppStart {
    private val screens = mutableListOf<ActivityController<Activity>>()
    private var resumed: ActivityController<Activity>? = null
    private var toastsSeen = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val tv = FakeTv(System.getProperty("tv.name", "Living Room TV"), ssdpPort = 0)
        tv.start()
        System.setProperty("ssdp.address", tv.ssdpAddress)
        FakeStoreBillingService(listOf(
            FakeStoreBillingService.Subscription(app.getString(R.string.remove_ads_month), "₫49,000", 49_000_000_000, "VND"),
            FakeStoreBillingService.Subscription(app.getString(R.string.remove_ads_year), "₫480,000", 480_000_000_000, "VND", "P1Y"),
        )).register(app)
        PurchaseUtils.getInstance().initBilling(app, app.getString(R.string.play_console_license))
        val wait = System.getProperty("wait", "1500").toLong()
        try {
            resumed = Screens.start<Activity>(Screens.launcherIntent()).also { screens += it }
            val taps = System.getProperty("taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            for (step in 0..taps.size) {
                Screens.idleUntil(wait) { false }
                settle()
                val toasts = shadowOf(app).shownToasts
                toasts.drop(toastsSeen).forEach { println("  toast: ${ReflectionHelpers.getField<String>(shadowOf(it), "text")}") }
                toastsSeen = toasts.size
                val screen = screens.lastOrNull()?.get()
                if (screen == null) {
                    println("== screen $step: none, the app has closed")
                    break
                }
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && (it.ownerActivity ?: screen) == screen }
                val base: View = dialog?.window?.decorView ?: screen.window.decorView
                val popup = WindowManagerGlobal.getInstance().windowViews.lastOrNull {
                    it.isShown && it.javaClass.enclosingClass == PopupWindow::class.java &&
                        (it.layoutParams as? WindowManager.LayoutParams)?.token == base.applicationWindowToken
                }
                val root = popup ?: base
                println("== screen $step: ${screen.javaClass.simpleName}${if (popup != null) " (popup)" else if (dialog != null) " (dialog)" else ""}")
                Screens.texts(root).forEach { println("  $it") }
                println("  screenshot: ${Screens.screenshot(root, "start-$step").absolutePath}")
                if (step < taps.size) {
                    println("-- tap '${taps[step]}'")
                    when {
                        taps[step] == BACK_KEY -> pressBack(root)
                        taps[step].startsWith("@") -> {
                            val (from, to) = taps[step].drop(1).split(">").map { p -> p.split(":").map { it.trim().toFloat() } }
                                .let { it.first() to it.last() }
                            Screens.touch(root, from[0], from[1], to[0], to[1])
                        }
                        else -> Screens.tap(root, taps[step])
                    }
                }
            }
        } finally {
            tv.stop()
        }
    }

    /** Follows the screens as the phone does: finished ones go, a started one comes on top, the one beneath resumes. */
    private fun settle() {
        screens.filter { it.get().isFinishing }.forEach { close(it) }
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (intent.component == null) {
                val asked = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent
                println("  leaves the app: ${asked.action} ${asked.data ?: asked.selector?.data ?: asked.type}")
                continue
            }
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) screens.toList().forEach { close(it) }
            resumed?.pause()?.stop()
            resumed = Screens.start<Activity>(intent).also { screens += it }
        }
        if (resumed == null) resumed = screens.lastOrNull()?.restart()?.resume()
    }

    private fun close(screen: ActivityController<Activity>) {
        if (screen == resumed) {
            screen.pause().stop()
            resumed = null
        }
        screens.remove(screen)
        screen.destroy()
    }

    /** The phone's Back key, down then up, to the showing popup or dialog, else the screen on top. */
    private fun pressBack(root: View) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) root.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    }

    private companion object {
        const val BACK_KEY = "<back>"
    }
}
