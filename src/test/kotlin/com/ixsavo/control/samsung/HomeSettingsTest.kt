/*
 * Checks the home, settings, more-tools and policy screens and the rating dialog under
 * Robolectric. Each test launches a screen through Screens, acts on views by id or label, and
 * reads the next started activity from the shadow application, which yields each started intent
 * once. The back-press prompt, the stored vibrate setting and the dialog's rate and later paths
 * are checked through the state they leave behind: finishing flags, preferences, the latest shown
 * dialog and the vibrator's run time.
 */
package com.ixsavo.control.samsung

import android.app.Activity
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import android.widget.ToggleButton
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.host.Screens
import com.torvato.admoblibrary.rate.RatingDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun <T : Activity> open(cls: Class<T>): T = Screens.launch(Intent(app, cls))
    /**
     * Null when nothing new was started since the last read.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className
    /**
     * Hands the id's entry name, such as btn_settings, to Screens.tap.
     */
    private fun Activity.click(id: Int) = Screens.tap(window.decorView, resources.getResourceEntryName(id))
    private fun latestRating() = ShadowDialog.getLatestDialog() as RatingDialog

    @Test
    fun homeButtonsOpenTheirScreensAndContactUsAMailChooser() {
        val home = open(StartActivity::class.java)
        // Reading each start right after its tap ties every button to its own screen.
        mapOf(R.id.btn_smart_remote to ControlActivity::class.java, R.id.btn_ir_remote to IrStartActivity::class.java,
            R.id.btn_more_tools to MoreToolsActivity::class.java, R.id.btn_settings to SettingsActivity::class.java
        ).forEach { (id, target) -> home.click(id); assertEquals(target.name, started()) }
        shadowOf(home).clickMenuItem(R.id.contact_us)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("help@support.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The mailto selector limits the chooser to mail apps, while the send intent carries the
        // address.
        assertEquals("mailto", mail.selector!!.data!!.scheme)
    }

    @Test
    fun backShowsTheRatingDialogOnEverySecondLaunch() {
        val first = open(StartActivity::class.java)
        first.onBackPressed()
        assertTrue(first.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        // The launch count outlives the first instance, so the second launch is the one that
        // prompts.
        val second = open(StartActivity::class.java)
        second.onBackPressed()
        assertFalse(second.isFinishing)
        assertTrue(latestRating().isShowing)
        latestRating().dismiss()
        // Once the dialog has been dismissed, back on the same screen finishes it.
        second.onBackPressed()
        assertTrue(second.isFinishing)
    }

    @Test
    fun vibrateSwitchAndRowStoreTheSettingThatRemoteKeysHonour() {
        val settings = open(SettingsActivity::class.java)
        val toggle = settings.findViewById<ToggleButton>(R.id.tb_vibrate)
        // When unset, the setting reads as true, matching the toggle's initial state.
        fun stored() = SharePreferenceUtils.readBoolPreferences(app, "vibrate", true)
        assertTrue(toggle.isChecked)
        toggle.performClick()
        assertFalse(stored())
        settings.click(R.id.rl_vibrate_on_touch)
        // The row flips the toggle and the stored value together.
        assertTrue(toggle.isChecked && stored())
        settings.click(R.id.rl_vibrate_on_touch)
        assertFalse(toggle.isChecked || stored())
        val remote = open(ControlActivity::class.java)
        remote.click(R.id.volume_up)
        assertEquals(DevicePickerActivity::class.java.name, started()) // the key was handled (no TV)
        // Zero vibration time shows the key honoured the stored false.
        assertEquals(0L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun settingsOpenPolicyPageReviewAndMoreTools() {
        val settings = open(SettingsActivity::class.java)
        settings.click(R.id.rl_privacy_policy)
        val page = Screens.next<WebviewActivity>()!!
        val web = page.findViewById<WebView>(R.id.webview)
        val url = app.getString(R.string.policylink)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val loading = page.findViewById<View>(R.id.loading_data)
        // The page client is driven by hand: the loading view shows on page start and hides on
        // page finish.
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        assertEquals(View.VISIBLE, loading.visibility)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.GONE, loading.visibility)
        settings.click(R.id.rl_review_this_app)
        assertTrue(latestRating().isShowing)
        latestRating().dismiss()
        settings.click(R.id.rl_more_tools)
        val tools = Screens.next<MoreToolsActivity>()!!
        Screens.tap(tools.window.decorView, "Back") // the word laid over iv_back
        assertTrue(tools.isFinishing)
    }

    @Test
    fun ratingDialogSendsHighRatingsToTheStoreLowOnesToMailAndLaterToTheCallback() {
        val host = open(SettingsActivity::class.java)
        var laters = 0
        // Each call builds and shows a fresh dialog with every option set, so every path starts
        // from the same state.
        fun dialog() = RatingDialog.Builder(host).setNameApp(host.getString(R.string.app_name))
            .setIcon(R.mipmap.ic_launcher).setEmail("support@remote.example").isShowButtonLater(true)
            .isClickLaterDismiss(true).setOnlickMaybeLate { laters++ }.setTextButtonLater("Maybe Later")
            .ratingButtonColor(R.color.samsung_blue).build().apply { show() }
        // Sets the stars, taps rate and returns the next started intent; only a zero rating leaves
        // the dialog open.
        fun rate(stars: Float): Intent? = dialog().run {
            findViewById<RatingBar>(R.id.rating_bar).rating = stars
            findViewById<Button>(R.id.btn_rating_rate).performClick()
            assertEquals(stars == 0f, isShowing)
            shadowOf(app).nextStartedActivity
        }
        val first = dialog()
        assertEquals("TV Remote Control", first.findViewById<TextView>(R.id.tv_rating_app_name).text)
        assertEquals(host.getColor(R.color.samsung_blue),
            first.findViewById<Button>(R.id.btn_rating_rate).backgroundTintList!!.defaultColor)
        // Zero stars start nothing; 4 opens the store entry for this package and 3 opens a mail
        // draft to the configured address.
        assertNull(rate(0f))
        assertEquals("market://details?id=${app.packageName}", rate(4f)!!.data.toString())
        assertEquals("mailto:support@remote.example", rate(3f)!!.data.toString())
        val later = dialog().findViewById<Button>(R.id.btn_rating_later)
        assertEquals("Maybe Later", later.text)
        later.performClick()
        assertEquals(1, laters)
        assertFalse(latestRating().isShowing)
        // The later path runs the callback and closes the dialog without starting any screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
