/*
 * Drives the device picker under Robolectric against either a local fake TV or a silent socket,
 * chosen through the ssdp.address system property set before launch. The tests check which of the
 * three panels (searching, device list, not found) is visible at each step. They also check that a
 * found TV is listed once and opens the remote with its name and address, and that an unanswered
 * search turns into not found no sooner than five seconds after its latest start.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsavo.control.samsung.host.FakeTv
import com.ixsavo.control.samsung.host.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.DatagramSocket
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DevicePickerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears the address so a later test does not search the last one's target.
     */
    @After
    fun tearDown() {
        System.clearProperty("ssdp.address")
    }

    private fun picker() = Screens.launch<DevicePickerActivity>(Intent(app, DevicePickerActivity::class.java))

    /**
     * Lists the visible panels in a fixed order; a one-element result means exactly one panel
     * shows.
     */
    private fun shown(screen: DevicePickerActivity) =
        listOf(R.id.rl_searching, R.id.rcv_devices, R.id.rl_not_found).filter { screen.findViewById<View>(it).isShown }

    @Test
    fun theTvIsListedByNameAndATapOpensItsRemote() {
        val tv = FakeTv("Bedroom TV", ssdpPort = 0)
        tv.start()
        try {
            System.setProperty("ssdp.address", tv.ssdpAddress)
            val screen = picker()
            val list = screen.findViewById<RecyclerView>(R.id.rcv_devices)
            assertTrue(Screens.idleUntil { list.childCount == 1 })
            assertEquals(listOf(R.id.rcv_devices), shown(screen))
            assertEquals("Bedroom TV", (list.getChildAt(0) as TextView).text)

            shadowOf(screen).clickMenuItem(R.id.refresh_menu)
            assertEquals(listOf(R.id.rl_searching), shown(screen))
            assertTrue(Screens.idleUntil { list.isShown })
            // The condition never holds, so this runs the screen for its whole 300 timeout to let
            // late answers arrive; the list must still hold one entry afterwards.
            Screens.idleUntil(300) { false }
            assertEquals(1, list.adapter!!.itemCount)

            list.getChildAt(0).performClick()
            val remote = shadowOf(app).nextStartedActivity
            assertEquals(ControlActivity::class.java.name, remote.component!!.className)
            assertEquals("Bedroom TV", remote.getStringExtra("deviceName"))
            // The fake TV answers from the loopback address, which the remote receives as ip.
            assertEquals("127.0.0.1", remote.getStringExtra("ip"))
        } finally {
            tv.stop()
        }
    }

    @Test
    fun withNothingAnsweringNotFoundShowsAfterFiveSecondsThenRefreshAndIrSwitch() {
        // The socket is bound but never replies, so the search hears nothing.
        DatagramSocket(InetSocketAddress("127.0.0.1", 0)).use { silent ->
            System.setProperty("ssdp.address", "127.0.0.1:${silent.localPort}")
            val start = System.currentTimeMillis()
            val screen = picker()
            assertEquals(listOf(R.id.rl_searching), shown(screen))
            assertTrue(Screens.idleUntil(10_000) { screen.findViewById<View>(R.id.rl_not_found).isShown })
            assertTrue(System.currentTimeMillis() - start >= 5000)
            assertEquals(listOf(R.id.rl_not_found), shown(screen))

            shadowOf(screen).clickMenuItem(R.id.refresh_menu)
            assertEquals(listOf(R.id.rl_searching), shown(screen))
            Screens.idleUntil(2500) { false }
            shadowOf(screen).clickMenuItem(R.id.refresh_menu) // a refresh within the last search's five seconds
            val refreshed = System.currentTimeMillis()
            assertTrue(Screens.idleUntil(10_000) { screen.findViewById<View>(R.id.rl_not_found).isShown })
            // The five-second wait is measured from the later refresh, not the first.
            assertTrue(System.currentTimeMillis() - refreshed >= 5000)

            Screens.tap(screen.window.decorView, "Use the IR remote")
            assertEquals(IrStartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

            // A port that is not a number makes the search fail, and that failure must reach the
            // user as a toast naming ServiceCommandError.
            System.setProperty("ssdp.address", "127.0.0.1:none")
            shadowOf(screen).clickMenuItem(R.id.refresh_menu)
            assertTrue(Screens.idleUntil { ShadowToast.getTextOfLatestToast()?.contains("ServiceCommandError") == true })
        }
    }
}
