/*
 * Checks the remove-ads subscription paths for unpaid and paying users. These cover the offer
 * dialog on the home screen and on gated IR keys, the home menu, the landing screen's prices and
 * plan switch, the settings banner, and the IR codes a subscriber sends. store() registers a
 * FakeStoreBillingService with a monthly and a yearly listing and restarts PurchaseUtils' billing
 * on it. It must therefore run before launching a screen that shows prices. IrEmitter shadows the
 * IR output and keeps each burst sent. reset() clears those bursts and the yearly test
 * subscription after every test.
 */
package com.ixsavo.control.samsung

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.ixsavo.control.samsung.host.FakeStoreBillingService
import com.ixsavo.control.samsung.host.FakeStoreBillingService.Subscription
import com.ixsavo.control.samsung.host.IrEmitter
import com.ixsavo.control.samsung.host.Screens
import com.torvato.admoblibrary.iap.PurchaseUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IrEmitter::class])
class SubscriptionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val month get() = app.getString(R.string.remove_ads_month)
    private val year get() = app.getString(R.string.remove_ads_year)

    @After
    fun reset() {
        // Only the yearly product is cleared, as it is the only one a test marks subscribed.
        PurchaseUtils.setSubscribedForTest(year, false)
        IrEmitter.sent.clear()
    }

    /** Registers the store with its two listings and restarts PurchaseUtils' billing on it, as the start does. */
    private fun store(currency: String, monthly: Pair<String, Long>, yearly: Pair<String, Long>) {
        FakeStoreBillingService(listOf(
            Subscription(month, monthly.first, monthly.second, currency),
            Subscription(year, yearly.first, yearly.second, currency, "P1Y"),
        )).register(app)
        PurchaseUtils.getInstance().initBilling(app, app.getString(R.string.play_console_license))
        // Billing starts in the background, so this waits until the processor reports it is
        // initialized.
        assertTrue(Screens.idleUntil { PurchaseUtils.bp.isInitialized })
    }

    /**
     * Amounts are in millionths of the currency unit: 1_990_000 is 1.99.
     */
    private fun usd() = store("USD", "$1.99" to 1_990_000, "$9.99" to 9_990_000)

    private inline fun <reified T : Activity> launch(): T = Screens.launch(Intent(app, T::class.java))

    /**
     * Takes the next started activity off the queue, so each call consumes one. It gives null when
     * nothing else was started.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    /** The yearly offer: double the $9.99 price struck through, then the listing's own price text. */
    private fun offer(): View {
        // Returns the dialog's root so callers can tap its buttons by their text.
        assertTrue(Screens.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val before = root.findViewById<TextView>(R.id.tv_dialog_yearly_price_before)
        assertEquals("$19.98", before.text.toString())
        assertTrue(before.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("$9.99", root.findViewById<TextView>(R.id.tv_dialog_yearly_price_after).text.toString())
        return root
    }

    @Test
    fun homeOfferDialogShowsPricesAndItsButtonsWork() {
        usd()
        // "Use now" closes the offer and opens NoAdsLandingActivity.
        launch<StartActivity>()
        Screens.tap(offer(), "Use now")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(NoAdsLandingActivity::class.java.name, started())

        // A second launch shows the offer again; "Continue" only closes it and starts nothing.
        launch<StartActivity>()
        Screens.tap(offer(), "Continue")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(started())
    }

    @Test
    fun homeMenuForAnUnpaidUser() {
        val home = launch<StartActivity>()
        // With no subscription, restoring only shows a toast.
        shadowOf(home).clickMenuItem(R.id.restore_purchase)
        assertEquals("You have no active subscription !", ShadowToast.getTextOfLatestToast())
        shadowOf(home).clickMenuItem(R.id.remove_ads)
        // "Remove ads" opens the landing screen for a result, using the screen's own request code.
        val forResult = shadowOf(home).nextStartedActivityForResult
        assertEquals(NoAdsLandingActivity::class.java.name, forResult.intent.component!!.className)
        assertEquals(home.ADS_LANDING_REQUEST_CODE, forResult.requestCode)
    }

    @Test
    fun noAdsLandingShowsPricesSwitchesPlansAndSubscribesToTheChosenOne() {
        // The expected texts show VND prices with a "/mo" suffix and no decimals.
        store("VND", "₫49,000" to 49_000_000_000, "₫480,000" to 480_000_000_000)
        val screen = launch<NoAdsLandingActivity>()
        val b = screen.binding
        // Prices arrive from the store after launch, so the test waits for the monthly text.
        assertTrue(Screens.idleUntil { b.tvMonthlyPrice.text.isNotEmpty() })
        assertEquals("₫49,000/mo", b.tvMonthlyPrice.text.toString())
        // The yearly price per month: 480,000 / 12.
        assertEquals("₫40,000/mo", b.tvYearlyPrice.text.toString())

        // Checks the radio group, both radio buttons, and that only the chosen plan's card has the
        // pressed background.
        fun chosen(monthly: Boolean) {
            assertEquals(if (monthly) R.id.rb_monthly else R.id.rb_yearly, b.radioGroupPlus.checkedRadioButtonId)
            assertEquals(monthly, b.rbMonthly.isChecked)
            assertEquals(!monthly, b.rbYearly.isChecked)
            val pressed = shadowOf(b.lnMonthly.background).createdFromResId == R.drawable.cardview_pressed
            assertEquals(monthly, pressed)
            assertEquals(!monthly, shadowOf(b.lnYearly.background).createdFromResId == R.drawable.cardview_pressed)
        }
        chosen(monthly = true)
        // Monthly is chosen at first; clicking the yearly card or either radio button switches the
        // plan.
        b.lnYearly.performClick()
        chosen(monthly = false)
        b.rbMonthly.performClick()
        chosen(monthly = true)
        b.rbYearly.performClick()
        chosen(monthly = false)

        // The screen has its own billing processor, and it must be ready before Continue is
        // pressed.
        assertTrue(Screens.idleUntil { screen.bp!!.isInitialized })
        b.ivContinue.performClick()
        // Idles for 500 ms with a condition that never holds, so the purchase flow can run.
        Screens.idleUntil(500) { false }
        // The billing library notes the purchase it asked the store for before the store refuses it.
        val asked = PreferenceManager.getDefaultSharedPreferences(app)
            .getString("${app.packageName}_preferences.purchase.last.v2_6", null)
        // "subs:" with the yearly id shows the chosen plan was the one asked for.
        assertEquals("subs:$year", asked)
        assertNull(started())
        // The refused purchase leaves neither the screen's processor nor PurchaseUtils reporting a
        // subscription.
        assertFalse(screen.bp!!.isSubscribed(year) || PurchaseUtils.getInstance().isSubscriptiond(year))

        // Skip finishes the screen with RESULT_CANCELED.
        b.tvSkip.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun settingsBannerOffersPremiumToAnUnpaidUser() {
        val settings = launch<SettingsActivity>()
        assertEquals("GO PREMIUM", settings.binding.tvPremium.text.toString())
        settings.binding.rlPremiumBanner.performClick()
        assertEquals(NoAdsLandingActivity::class.java.name, started())
    }

    @Test
    fun gatedIrKeysShowTheOfferToAnUnpaidUser() {
        usd()
        val ir = launch<IrRemoteControlActivity>()
        // Mute is gated, so an unpaid user gets the offer instead of a key.
        ir.binding.ibMute.performClick()
        Screens.tap(offer(), "Use now")
        assertEquals(NoAdsLandingActivity::class.java.name, started())

        // Guide in the More dialog is gated too; nothing reached the IR emitter at any point.
        ir.binding.ibMore.performClick()
        Screens.idleUntil(500) { false }
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Guide")
        Screens.tap(offer(), "Continue")
        assertTrue(IrEmitter.sent.isEmpty())
    }

    @Test
    fun subscriberSendsGatedKeysAndSeesAdsLanding() {
        PurchaseUtils.setSubscribedForTest(year, true)
        val ir = launch<IrRemoteControlActivity>()
        val root = ir.window.decorView
        // Each label is paired with the index passed to expectedBursts. "1234567890" maps 1 to 16
        // up to 9 to 24, and 0 to 25. "123 / Arrows" (-1) sends nothing.
        val keys = listOf("Exit" to 5, "Menu" to 6, "Home" to 7, "Return" to 9, "Left" to 10, "Right" to 11,
            "Up" to 12, "Down" to 13, "Mute" to 14, "OK" to 32, "123 / Arrows" to -1) +
            "1234567890".mapIndexed { i, digit -> "$digit" to 16 + i }
        for ((label, index) in keys) {
            Screens.tap(root, label)
            // The label is the failure message, naming the key whose burst differs.
            if (index >= 0) assertEquals(label, expectedBursts(index), IrEmitter.sent.last().second)
        }
        ir.binding.ibMore.performClick()
        Screens.idleUntil(500) { false }
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Info")
        assertEquals(expectedBursts(27), IrEmitter.sent.last().second)
        // 21 labels less the one that sends nothing, plus Info, gives 21 bursts, which equals
        // keys.size.
        assertEquals(keys.size, IrEmitter.sent.size)

        // For a subscriber, "Remove ads" opens AdsLandingActivity instead, and its back button
        // finishes it.
        val home = launch<StartActivity>()
        shadowOf(home).clickMenuItem(R.id.remove_ads)
        val landing = Screens.next<Activity>()
        assertTrue(landing is AdsLandingActivity)
        (landing as AdsLandingActivity).binding.toolbar.ivBack.performClick()
        assertTrue(landing.isFinishing)
    }
}
