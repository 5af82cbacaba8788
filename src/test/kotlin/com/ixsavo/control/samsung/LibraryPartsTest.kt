/*
 * Tests shared library pieces: Common's ad-unit lookups and its twelve-hour ad pause,
 * ApiCallback's mapping of results and errors onto onSuccess, onFailure and onFinish, and the
 * setup hooks and dialog helpers of BaseActivity and BaseFragment. LibStepActivity and
 * LibStepFragment record each setup hook in steps, so the order of calls can be compared as a
 * list. Common keeps static state, the ad-unit list and the stored time, across tests. The tests
 * put both back to their defaults in finally blocks, so a failed assertion does not leak into
 * later tests.
 */
package com.ixsavo.control.samsung

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.ixsavo.control.samsung.api.ApiCallback
import com.ixsavo.control.samsung.base.begin.BaseActivity
import com.ixsavo.control.samsung.base.begin.BaseFragment
import com.ixsavo.control.samsung.base.mvp.BasePresenter
import com.ixsavo.control.samsung.common.Common
import com.ixsavo.control.samsung.model.AdUnitList
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException

/**
 * find also records whether the back view already exists, so "find:true" shows the layout was set
 * before that hook ran.
 */
class LibStepActivity : BaseActivity() {
    val steps = mutableListOf<String>()
    override fun getLayoutMain() = R.layout.activity_more_tools
    override fun findViewByIds() { steps += "find:" + (findViewById<View>(R.id.iv_back) != null) }
    override fun initComponents() { steps += "init" }
    override fun setEvents() { steps += "events" }
    /**
     * Empty, because the tests look only at the setup order and never at messages, loading or a
     * presenter.
     */
    override fun setProcessMessage(message: String?) {}
    override fun setCancelableLoading(value: Boolean) {}
    override fun getPresenter(): BasePresenter? = null
}

/**
 * Gets the fragment's inflated view, so "find:true" shows the layout was inflated before the hooks
 * ran.
 */
class LibStepFragment : BaseFragment() {
    val steps = mutableListOf<String>()
    override fun getLayoutMain() = R.layout.activity_more_tools
    override fun findViewByIds(view: View) { steps += "find:" + (view.findViewById<View>(R.id.iv_back) != null) }
    override fun initComponents(view: View) { steps += "init" }
    override fun setEvents(view: View) { steps += "events" }
}

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun adUnitLookupsFallBackToDefaultsAndHonourIsShow() {
        // Each lookup is paired with the string resource it falls back to; both reward lookups
        // share the remove-ads reward id.
        val lookups = listOf<Pair<(Context, String) -> AdUnitList, Int>>(
            Common::getInterstitialAd to R.string.ads_admob_inter_start_1_id,
            Common::getBannerAds to R.string.ads_admob_banner_id, Common::getNativeAds to R.string.ads_admob_native_id,
            Common::getAppOpenAds to R.string.ads_admob_app_open,
            Common::getRewardAd to R.string.ads_admob_reward_remove_ads_id,
            Common::getRewardedAd to R.string.ads_admob_reward_remove_ads_id)
        // Every unit carries admobId "configured", so a fallback is told apart from a configured
        // unit by its id.
        fun unit(name: String, show: Boolean) = Gson().fromJson(
            """{"adUnitName":"$name","isShow":$show,"admobId":"configured"}""", AdUnitList::class.java)
        try {
            // With the list empty, every lookup gives a unit holding the default id.
            for ((find, default) in lookups) assertEquals(app.getString(default), find(app, "on").admobId)
            val on = unit("on", true)
            // The test expects the very unit for a shown name (assertSame), and the default for a
            // hidden unit or a name that is not listed.
            Common.adUnitLists.addAll(listOf(unit("off", false), on))
            for ((find, default) in lookups) {
                assertSame(on, find(app, "on"))
                assertEquals(app.getString(default), find(app, "off").admobId)
                assertEquals(app.getString(default), find(app, "none").admobId)
            }
        } finally {
            // The list is static and shared, so it is cleared here to keep later tests on the
            // defaults.
            Common.adUnitLists.clear()
        }
    }

    @Test
    fun adsPauseForTwelveHoursFromTheStoredTime() {
        val hour = 3_600_000L
        // Stores the stamp and reruns initCommon, because storing alone leaves isShowAds as it
        // was.
        fun showsAdsAfter(stamp: Long): Boolean {
            Common.settimeQuestDay(app, stamp)
            Common.initCommon(app)
            return Common.isShowAds
        }
        try {
            // A stamp of 0 is far more than twelve hours back, so ads show.
            assertTrue(showsAdsAfter(0))
            Common.settimeQuestDay(app, System.currentTimeMillis() - hour)
            assertTrue(Common.isShowAds) // unchanged until initCommon runs again
            Common.initCommon(app)
            assertFalse(Common.isShowAds)
            // 11 h 59 min ago is still inside the pause, so no ads.
            assertFalse(showsAdsAfter(System.currentTimeMillis() - 11 * hour - 59 * 60_000))
            // 12 h 1 min ago is past the pause, so ads show again.
            assertTrue(showsAdsAfter(System.currentTimeMillis() - 12 * hour - 60_000))
        } finally {
            // Puts the stamp back to 0 so other tests see ads on, even after a failed assertion.
            assertTrue(showsAdsAfter(0))
        }
    }

    /**
     * Records each callback it receives, in order, so the sequence of calls can be compared.
     */
    class Recorder : ApiCallback<String>() {
        val seen = mutableListOf<String>()
        override fun onSuccess(model: String) { seen += "ok:$model" }
        override fun onFailure(msg: String?) { seen += "fail:$msg" }
        override fun onFinish() { seen += "finish" }
    }

    @Test
    fun apiCallbackMapsResultsAndErrors() {
        // Runs one call on a fresh Recorder and returns what it saw.
        fun run(call: Recorder.() -> Unit) = Recorder().apply(call).seen
        // Builds a Retrofit error response with the given code and JSON body and wraps it in an
        // RxJava HttpException.
        fun http(code: Int, body: String = "{}") = HttpException(
            Response.error<String>(code, ResponseBody.create(MediaType.get("application/json"), body)))
        // onNext maps only to onSuccess, and onCompleted only to onFinish.
        assertEquals(listOf("ok:x"), run { onNext("x") })
        assertEquals(listOf("finish"), run { onCompleted() })
        // Every error gives onFailure and then onFinish. 504 yields the code itself, and 502 and
        // 404 share one message. A 400 body's error field is passed on, any other code gives the
        // exception's own text, and a non-HTTP error gives its message.
        assertEquals(listOf("fail:504", "finish"), run { onError(http(504)) })
        assertEquals(listOf("fail:502，404", "finish"), run { onError(http(502)) })
        assertEquals(listOf("fail:502，404", "finish"), run { onError(http(404)) })
        assertEquals(listOf("fail:bad key", "finish"), run { onError(http(400, """{"error":"bad key"}""")) })
        assertEquals(listOf("fail:HTTP 500 Response.error()", "finish"), run { onError(http(500)) })
        assertEquals(listOf("fail:boom", "finish"), run { onError(IllegalStateException("boom")) })
        // A JSON null body has no error field, so only the final finish is required.
        assertEquals("finish", run { onError(http(400, "null")) }.last())
    }

    @Test
    fun baseScreensSetUpInOrderDelegateToTheActivityAndSkipRestoredState() {
        // setup runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(LibStepActivity::class.java).setup().get()
        val order = listOf("find:true", "init", "events")
        assertEquals(order, activity.steps)
        val fragment = LibStepFragment()
        // commitNow attaches the fragment at once, so its steps can be checked right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(order, fragment.steps)
        fragment.showProgress()
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        // With false, the dialog is expected to be neither cancelable by back nor by an outside
        // touch.
        fragment.cancelProgress(false)
        assertFalse(shadowOf(progress).isCancelable || shadowOf(progress).isCancelableOnTouchOutside)
        fragment.hideProgress()
        assertFalse(progress.isShowing)
        fragment.showMessage("saved")
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        // Creating with a saved Bundle stands for a restored activity. The test expects no setup
        // hooks and no layout then.
        val restored = Robolectric.buildActivity(LibStepActivity::class.java).create(Bundle()).get()
        assertTrue(restored.steps.isEmpty())
        assertNull(restored.findViewById<View>(R.id.iv_back))
    }
}
