package com.ixsavo.control.samsung.host

import android.app.Activity
import android.view.View
import com.ixsavo.control.samsung.R
import com.torvato.admoblibrary.iap.PurchaseUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see README): runs the launcher activity under Robolectric with the TV, IR
 * emitter and billing stand-ins, prints each screen's visible texts and saves a screenshot of it; -Dtaps="A,B"
 * taps views by text or id name in turn. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [IrEmitter::class])
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val tv = FakeTv(System.getProperty("tv.name", "Living Room TV"), ssdpPort = 0)
        tv.start()
        System.setProperty("ssdp.address", tv.ssdpAddress)
        FakeStoreBillingService(listOf(
            FakeStoreBillingService.Subscription(app.getString(R.string.remove_ads_month), "$1.99", 1_990_000),
            FakeStoreBillingService.Subscription(app.getString(R.string.remove_ads_year), "$9.99", 9_990_000, period = "P1Y"),
        )).register(app)
        PurchaseUtils.getInstance().initBilling(app, app.getString(R.string.play_console_license))
        val wait = System.getProperty("wait", "1500").toLong()
        try {
            var screen: Activity = Screens.launcher()
            val taps = System.getProperty("taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            for (step in 0..taps.size) {
                Screens.idleUntil(wait) { false }
                screen = Screens.next() ?: screen
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                val root: View = dialog?.window?.decorView ?: screen.window.decorView
                println("== screen $step: ${screen.javaClass.simpleName}${if (dialog != null) " (dialog)" else ""}")
                Screens.texts(root).forEach { println("  $it") }
                println("  screenshot: ${Screens.screenshot(root, "start-$step").absolutePath}")
                if (step < taps.size) {
                    println("-- tap '${taps[step]}'")
                    Screens.tap(root, taps[step])
                }
            }
        } finally {
            tv.stop()
        }
    }
}
