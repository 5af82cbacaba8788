/*
 * Drives ControlActivity against a FakeTv on localhost. remote() launches the screen and waits for
 * the "Connected" toast. The test then presses keys or makes gestures and compares the key names
 * the TV received. touch and swipe build MotionEvent sequences on a view, and tvKeys waits for the
 * TV's key list to grow. tearDown closes the socket, stops the TV and clears the test
 * subscription, because these outlive a single test. The last test runs with no connection and
 * checks that keys open the device picker and that vibration follows the "vibrate" setting.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.host.FakeTv
import com.ixsavo.control.samsung.host.Screens
import com.torvato.admoblibrary.iap.PurchaseUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartRemoteTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started by the first remote() call of a test and reused by later calls, so its key list adds
     * up across launches.
     */
    private var tv: FakeTv? = null

    @After
    fun tearDown() {
        WebSocketUtils.closeConnection()
        tv?.stop()
        PurchaseUtils.setSubscribedForTest(app.getString(R.string.remove_ads_month), false)
    }

    private fun remote(): ControlActivity {
        if (tv == null) tv = FakeTv("Test TV").apply { start() }
        // Reset so the wait below sees this launch's toast, not an earlier launch's.
        ShadowToast.reset()
        val screen = Screens.launch<ControlActivity>(Intent(app, ControlActivity::class.java)
            .putExtra("deviceName", "Test TV").putExtra("ip", "127.0.0.1"))
        assertTrue(Screens.idleUntil { ShadowToast.showedToast("Connected") })
        return screen
    }

    private fun tvKeys(n: Int): List<String> {
        // Waits for more than n keys. When exactly n are already there, it waits only 300 ms for
        // an extra one; otherwise it waits up to 10 s. For example, tvKeys(1) after the second
        // unpaid swipe finds one key, waits briefly, and the check then shows nothing was added.
        Screens.idleUntil(if (n == tv!!.keys.size) 300 else 10_000) { tv!!.keys.size > n }
        return tv!!.keys.toList()
    }

    /**
     * Each step is (action, ms after t, fraction), and all events share the down time t. The point
     * is 200 plus fraction times dx or dy.
     */
    private fun touch(v: View, vararg steps: Triple<Int, Long, Float>, dx: Float = 0f, dy: Float = 0f) {
        val t = SystemClock.uptimeMillis()
        for ((action, ms, f) in steps) {
            val e = MotionEvent.obtain(t, t + ms, action, 200 + dx * f, 200 + dy * f, 0)
            v.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    /**
     * For swipe(pad, 300f, 0f): down at (200, 200), move to (350, 200) at 20 ms, up at (500, 200)
     * at 40 ms.
     */
    private fun swipe(v: View, dx: Float, dy: Float) = touch(v, Triple(MotionEvent.ACTION_DOWN, 0L, 0f),
        Triple(MotionEvent.ACTION_MOVE, 20L, 0.5f), Triple(MotionEvent.ACTION_UP, 40L, 1f), dx = dx, dy = dy)

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the start command's phone screen, where the numbers page must fit
    fun everyKeyReachesTheTvAsARemoteKeyAndBackClosesTheSocket() {
        val screen = remote()
        assertEquals("Test TV", screen.findViewById<TextView>(R.id.tv_device_name).text)
        // Each view is clicked once, in the same order as the expected names below; ib_back is
        // expected to send RETURN and ib_home SOURCE.
        listOf(R.id.volume_up, R.id.volume_down, R.id.channel_up, R.id.channel_down, R.id.ib_back,
            R.id.ib_home, R.id.ib_exit, R.id.btn_play, R.id.btn_pause, R.id.btn_stop, R.id.btn_prev, R.id.btn_next,
            R.id.up, R.id.down, R.id.left, R.id.right, R.id.ib_ok, R.id.btn_zero, R.id.btn_one, R.id.btn_two,
            R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine,
            R.id.iv_power,
        ).forEach { screen.findViewById<View>(it).performClick() }
        Screens.tap(screen.window.decorView, "Mute")
        // The popup closes after each choice, so it is reopened for each of its four children. The
        // children are expected to send RED, GREEN, YELLOW and BLUE in order.
        for (i in 0 until 4) {
            screen.findViewById<View>(R.id.ib_color_buttons_switch).performClick()
            val popup = shadowOf(app).latestPopupWindow
            assertTrue(popup.isShowing)
            (popup.contentView as ViewGroup).getChildAt(i).performClick()
            assertFalse(popup.isShowing)
        }
        val sent = ("VOLUP VOLDOWN CHUP CHDOWN RETURN SOURCE EXIT PLAY PAUSE STOP REWIND FF UP DOWN LEFT RIGHT " +
            "ENTER 0 1 2 3 4 5 6 7 8 9 POWER MUTE RED GREEN YELLOW BLUE").split(" ").map { "KEY_$it" }
        // sent has 33 names (28 clicked views, Mute and four colours), so this waits for the 33rd
        // key.
        assertEquals(sent, tvKeys(sent.size - 1))
        val pager = screen.findViewById<CustomViewPager>(R.id.pager)
        // A 300 px leftward swipe moves the pager from page 0 to page 1.
        swipe(pager, -300f, 0f)
        assertEquals(1, pager.currentItem)
        Screens.tap(screen.window.decorView, "Numbers")
        assertEquals(2, pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the pager's scroll to the numbers page
        Screens.tap(screen.window.decorView, "0")
        // One key past the first batch, so it waits for the 34th key.
        assertEquals("KEY_0", tvKeys(sent.size).last())
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
        // Leaving the screen is expected to drop the socket, seen as no open connections on the
        // TV.
        assertTrue(Screens.idleUntil { tv!!.connections == 0 })
    }

    @Test
    fun touchpadGivesAnUnpaidUserOneGestureThenThePremiumOverlay() {
        // For an unpaid user, the first swipe sends KEY_RIGHT and keeps the pad. The second sends
        // nothing and swaps the pad for the premium overlay, and a fresh launch still shows the
        // overlay.
        var screen = remote()
        var pad = screen.findViewById<View>(R.id.iv_touchpad)
        swipe(pad, 300f, 0f)
        assertEquals(listOf("KEY_RIGHT"), tvKeys(0))
        assertEquals(View.VISIBLE, pad.visibility)
        swipe(pad, -300f, 0f)
        assertEquals(listOf("KEY_RIGHT"), tvKeys(1))
        assertEquals(View.GONE, pad.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_touchpad_premium).visibility)
        assertEquals(View.VISIBLE, remote().findViewById<View>(R.id.iv_touchpad_premium).visibility)

        // Once subscribed, the pad is back; the keys add to the earlier KEY_RIGHT on the same TV.
        PurchaseUtils.setSubscribedForTest(app.getString(R.string.remove_ads_month), true)
        screen = remote()
        pad = screen.findViewById(R.id.iv_touchpad)
        assertEquals(View.VISIBLE, pad.visibility)
        // The expected list holds just one KEY_RIGHT, so this 50 px swipe must send nothing, while
        // the 300 px upward one sends KEY_UP.
        swipe(pad, 50f, 0f)
        swipe(pad, 0f, -300f)
        // Two taps 100 ms apart add a single KEY_ENTER between them.
        touch(pad, Triple(MotionEvent.ACTION_DOWN, 0L, 0f), Triple(MotionEvent.ACTION_UP, 10L, 0f),
            Triple(MotionEvent.ACTION_DOWN, 100L, 0f), Triple(MotionEvent.ACTION_UP, 110L, 0f))
        assertEquals(listOf("KEY_RIGHT", "KEY_UP", "KEY_ENTER"), tvKeys(2))
    }

    @Test
    fun withNoConnectionAKeyOpensThePickerAndVibrationFollowsTheSetting() {
        // No name or address extras, so the screen has no connection.
        val screen = Screens.launch<ControlActivity>(Intent(app, ControlActivity::class.java))
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        val picker = DevicePickerActivity::class.java.name
        screen.findViewById<View>(R.id.volume_up).performClick()
        assertEquals(picker, shadowOf(app).nextStartedActivity.component!!.className)
        // The press starts a vibration, which is over after 200 ms of looper time.
        assertTrue(vibrator.isVibrating)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(vibrator.isVibrating)
        // With the setting off, keys still open the picker but no longer vibrate.
        SharePreferenceUtils.saveBoolPreferences(app, "vibrate", false)
        for (id in listOf(R.id.up, R.id.btn_five, R.id.channel_up)) {
            screen.findViewById<View>(id).performClick()
            assertEquals(picker, shadowOf(app).nextStartedActivity.component!!.className)
        }
        assertFalse(vibrator.isVibrating)
        // The device row opens the picker as well.
        screen.findViewById<View>(R.id.rl_device).performClick()
        assertEquals(picker, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
