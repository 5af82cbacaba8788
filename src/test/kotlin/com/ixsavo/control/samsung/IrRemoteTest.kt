/*
 * Tests the IR remote screens under Robolectric with IrEmitter installed as a shadow. IrEmitter
 * records each send in sent as a frequency and burst pattern, and its present flag switches
 * whether an emitter exists. Navigation tests tap binding views and read the next started
 * activity. Key tests compare each sent pattern with the matching entry of the IR code array, and
 * the decoder test calls hex2ir directly, checking carrier, burst lengths, rejected input and the
 * key code carried by every array entry.
 */
package com.ixsavo.control.samsung

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import com.ixsavo.control.samsung.fragment.MoreIRDialogFragment
import com.ixsavo.control.samsung.host.IrEmitter
import com.ixsavo.control.samsung.host.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Pronto entry's bursts in microseconds at the 26 µs period of its 006D carrier word. */
fun expectedBursts(index: Int) = RuntimeEnvironment.getApplication().resources
    .getStringArray(R.array.samsung_ir_code)[index].split(" ").drop(4).map { it.toInt(16) * 26 }

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IrEmitter::class])
class IrRemoteTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * IrEmitter state outlives a test, so it is reset to an emitter that is present and an empty
     * log.
     */
    @After
    fun resetEmitter() {
        IrEmitter.present = true
        IrEmitter.sent.clear()
    }

    @Test
    fun irStartOpensRemoteAndPhoneListAndGoesBack() {
        val start = Screens.launch<IrStartActivity>(Intent(app, IrStartActivity::class.java))
        start.binding.btnStartIrRemote.performClick()
        assertEquals(IrRemoteControlActivity::class.java.name, started())
        start.binding.btnListPhoneIr.performClick()
        assertEquals(ListPhoneActivity::class.java.name, started())
        start.binding.ivBack.performClick()
        assertTrue(start.isFinishing)
    }

    @Test
    fun phoneListShowsEightBrandsAndLeadsToTheRemote() {
        val list = Screens.launch<ListPhoneActivity>(Intent(app, ListPhoneActivity::class.java))
        val view = list.findViewById<ExpandableListView>(R.id.expendableList)
        val groups = (0 until view.expandableListAdapter.groupCount).map { view.expandableListAdapter.getGroup(it) }
        assertEquals(setOf("Samsung", "HTC", "Huawei", "Xiaomi", "Sony", "Oppo", "LG", "Panasonic"), groups.toSet())
        // The size check catches duplicates that the set comparison would hide.
        assertEquals(8, groups.size)
        view.expandGroup(groups.indexOf("Sony"))
        // Expanding is not instant; the wait ends once a child row of that group is on screen.
        assertTrue(Screens.idleUntil { "Sony Xperia ZL" in Screens.texts(list.window.decorView) })
        list.binding.irCheck.performClick()
        assertEquals(IrRemoteControlActivity::class.java.name, started())
    }

    @Test
    fun freeKeysSendTheirDecodedCodesForAnUnpaidUser() {
        val b = Screens.launch<IrRemoteControlActivity>(Intent(app, IrRemoteControlActivity::class.java)).binding
        // Power is reached by its label rather than a binding field.
        val power = { Screens.tap(b.root, "Power") }
        for ((press, index) in listOf(b.volumeUp::performClick to 0, b.volumeDown::performClick to 1,
            b.channelUp::performClick to 2, b.channelDown::performClick to 3, power to 4)) {
            press()
            val (freq, pattern) = IrEmitter.sent.last()
            // The carrier is checked within a band, not to the hertz.
            assertTrue("carrier $freq", freq in 37_500..38_500)
            assertEquals("key $index", expectedBursts(index), pattern)
        }
        // Exactly one send per press, with no extra sends.
        assertEquals(5, IrEmitter.sent.size)
    }

    @Test
    fun withoutEmitterKeysOpenNotSupportWhoseButtonOpensThePicker() {
        IrEmitter.present = false
        val ir = Screens.launch<IrRemoteControlActivity>(Intent(app, IrRemoteControlActivity::class.java))
        ir.binding.volumeUp.performClick()
        val notSupport = Screens.next<Activity>()
        assertTrue(notSupport is NotSupportActivity)
        // Without an emitter nothing is sent; the key opens NotSupportActivity instead.
        assertTrue(IrEmitter.sent.isEmpty())
        notSupport!!.findViewById<View>(R.id.iv_smart_remote).performClick()
        assertEquals(DevicePickerActivity::class.java.name, started())
    }

    @Test
    fun numpadSwitchSwapsPanelsAndMoreOpensTheSheet() {
        val ir = Screens.launch<IrRemoteControlActivity>(Intent(app, IrRemoteControlActivity::class.java))
        val panels = { listOf(ir.binding.rvDpad.visibility, ir.binding.lnNumpad.visibility) }
        val first = panels()
        // Exactly one of the d-pad and numpad panels is visible, and each switch swaps them.
        assertEquals(1, first.count { it == View.VISIBLE })
        ir.binding.ibNumpadSwitch.performClick()
        assertEquals(first.reversed(), panels())
        ir.binding.ibNumpadSwitch.performClick()
        assertEquals(first, panels())

        ir.binding.ibMore.performClick()
        // The sheet is added asynchronously, so the test waits for the fragment and then for its
        // labels.
        val sheet = Screens.idleUntil { ir.supportFragmentManager.fragments.any { it is MoreIRDialogFragment } }
        assertTrue(sheet)
        val dialog = (ir.supportFragmentManager.fragments.single { it is MoreIRDialogFragment } as MoreIRDialogFragment).dialog!!
        assertTrue(Screens.idleUntil { Screens.texts(dialog.window!!.decorView).containsAll(listOf("Guide", "Info", "Pause")) })
    }

    @Test
    fun hex2irReadsCarrierAndBurstsAndEveryArrayEntryIsItsKeyCode() {
        val decode = MoreIRDialogFragment()::hex2ir
        // 0068 = 104: 1e6 / (104 * 0.241246) = 39857 Hz, period 1e6 / 39857 = 25 µs.
        val other = decode("0000 0068 0001 0000 0010 0020")
        assertEquals(39857, other.freq)
        // The burst words 0010 and 0020 count carrier periods: 16 and 32 periods of 25 µs give 400
        // and 800 µs.
        assertEquals(listOf(16 * 25, 32 * 25), other.pattern.toList())
        // A string of only two words, or one holding a word that is not hex, must make hex2ir
        // throw.
        assertThrows(Exception::class.java) { decode("0000 006D") }
        assertThrows(Exception::class.java) { decode("0000 00XZ 0001 0000 0010 0020") }

        val codes = ("E0E0E01F E0E0D02F E0E048B7 E0E008F7 E0E040BF E0E0B44B E0E058A7 E0E09E61 E0E0807F E0E01AE5 " +
            "E0E0A659 E0E046B9 E0E006F9 E0E08679 E0E0F00F E0E0D629 E0E020DF E0E0A05F E0E0609F E0E010EF E0E0906F " +
            "E0E050AF E0E030CF E0E0B04F E0E0708F E0E08877 E0E0F20D E0E0F807 E0E0D22D E0E052AD E0E0E21D E0E0629D E0E016E9").split(" ")
        val entries = app.resources.getStringArray(R.array.samsung_ir_code)
        assertEquals(33, entries.size)
        entries.forEachIndexed { i, entry ->
            val command = decode(entry)
            // 38028 Hz gives a 26 µs period in whole microseconds (1e6 / 38028 is about 26.3), the
            // factor used below.
            assertEquals(38028, command.freq)
            assertEquals(74, command.pattern.size)
            // Lead-in pair, then one pair per bit from the top: a long space (63 cycles) is a 1.
            val bits = (0 until 32).joinToString("") { if (command.pattern[3 + 2 * it] == 63 * 26) "1" else "0" }
            // The 32 bits, first one read first, are parsed as binary and compared in upper-case
            // hex with the table entry of the same index.
            assertEquals("entry $i", codes[i], bits.toLong(2).toString(16).uppercase())
        }
    }
}
