/*
 * Home screen of the app that sends the user to the remote, tool and settings screens, shows
 * banner and interstitial ads, and offers ad-free subscriptions. In onCreate, a BillingProcessor
 * is set up with this activity as its handler, so onBillingInitialized later decides whether to
 * show a discounted-price dialog. The toolbar menu reads subscription state from PurchaseUtils to
 * pick its icon and the screen it opens. A stored boolean is flipped on every onCreate, and
 * onBackPressed reads it with isDisplayYet to show the rating dialog at most once per activity
 * instance.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.common.Common
import com.ixsavo.control.samsung.databinding.ActivityStartBinding
import com.torvato.admoblibrary.ads.AdCallback
import com.torvato.admoblibrary.ads.AdmodUtils
import com.torvato.admoblibrary.ads.admobnative.enumclass.GoogleEBanner
import com.torvato.admoblibrary.iap.PurchaseUtils
import com.torvato.admoblibrary.rate.MaybeLaterCallback
import com.torvato.admoblibrary.rate.RatingDialog

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Acts as its own billing handler, so the BillingProcessor created in onCreate reports back
 * through the overrides below.
 */
class StartActivity : AppCompatActivity(), BillingProcessor.IBillingHandler {
    lateinit var binding: ActivityStartBinding
    /**
     * Nullable until onCreate assigns it; onBillingInitialized uses it with !! because it only
     * runs after initialize() on this instance.
     */
    var bp: BillingProcessor? = null
    /**
     * Set by rateApp so that a second back press while the rating flag is on falls through to the
     * normal back behaviour.
     */
    private var isDisplayYet = false
    /**
     * Request code passed with the no-ads landing screen when no subscription is active.
     */
    val ADS_LANDING_REQUEST_CODE = 1368
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start)
        setSupportActionBar(binding.toolbar.thisToolbar)
        binding.toolbar.thisToolbar.overflowIcon?.setTint(Color.WHITE)
        // Initialisation must follow construction; its completion is what triggers
        // onBillingInitialized.
        bp = BillingProcessor(this, getString(R.string.play_console_license), this)
        bp!!.initialize()
        binding.apply {
            btnSmartRemote.setOnClickListener {
                // Each remote button looks up an interstitial id by key, and the target screen
                // opens from the ad callback rather than directly.
                val admob = Common.getInterstitialAd(
                    this@StartActivity, "ads_admob_inter_home_smart_remote_id"
                )
                AdmodUtils.getInstance()
                    .loadAndShowAdInterstitialWithCallback(
                        this@StartActivity,
                        admob.admobId,
                        0,
                        object : AdCallback {
                            override fun onAdClosed() {
                                startActivity(
                                    Intent(
                                        this@StartActivity,
                                        ControlActivity::class.java
                                    )
                                )
                            }

                            // Delegating to onAdClosed means navigation still happens when the ad
                            // cannot load, so the button never becomes a dead end.
                            override fun onAdFail() {
                                onAdClosed()
                            }
                        }, true
                    )

            }
            btnIrRemote.setOnClickListener {
                val admob = Common.getInterstitialAd(
                    this@StartActivity, "ads_admob_inter_home_ir_remote_id"
                )
                AdmodUtils.getInstance()
                    .loadAndShowAdInterstitialWithCallback(
                        this@StartActivity,
                        admob.admobId,
                        0,
                        object : AdCallback {
                            override fun onAdClosed() {
                                startActivity(
                                    Intent(
                                        this@StartActivity,
                                        IrStartActivity::class.java
                                    )
                                )
                            }

                            override fun onAdFail() {
                                onAdClosed()
                            }
                        }, true
                    )
            }
            // More tools and settings open immediately, with no interstitial in front of them.
            btnMoreTools.setOnClickListener {
                startActivity(
                    Intent(this@StartActivity, MoreToolsActivity::class.java)
                )
            }
            btnSettings.setOnClickListener {
                startActivity(
                    Intent(this@StartActivity, SettingsActivity::class.java)
                )
            }
        }
        // The smart-size banner is loaded into templateView on every creation of this screen.
        val bannerAds =
            Common.getBannerAds(this@StartActivity, "ads_admob_banner_start")
        AdmodUtils.getInstance().loadAdBanner(
            this@StartActivity,
            bannerAds.admobId,
            binding.templateView,
            GoogleEBanner.SIZE_SMART
        )
        // Reads the rating flag, defaulting to true when nothing is stored yet.
        val isDisplayRate = SharePreferenceUtils.readBoolPreferences(
            this,
            "SharePreference_displayRate",
            true
        )
        // Writes the opposite of the read value, so the flag alternates on each onCreate: on the
        // first launch the default true is read and false is saved, the next launch reads false
        // and saves true, and so on. onBackPressed offers the rating dialog only when the saved
        // value is true.
        if (!isDisplayRate) {
            SharePreferenceUtils.saveBoolPreferences(
                this, "SharePreference_displayRate", true
            )
        } else {
            SharePreferenceUtils.saveBoolPreferences(
                this, "SharePreference_displayRate", false
            )

        }
    }

    /**
     * The remove_ads item shows the pro icon when either the monthly or the yearly subscription is
     * active, and the no-ads icon otherwise.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.start_menu, menu)
        if (PurchaseUtils.getInstance()
                .isSubscriptiond(getString(R.string.remove_ads_month))
            || PurchaseUtils.getInstance()
                .isSubscriptiond(getString(R.string.remove_ads_year))
        ) {
            menu?.findItem(R.id.remove_ads)?.setIcon(R.drawable.ic_pro_ver_icon)
        } else {
            menu?.findItem(R.id.remove_ads)?.setIcon(R.drawable.ic_no_ads_icon)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The send intent carries the address, subject and body, and the mailto selector limits the
     * chooser to apps that handle mail.
     */
    fun sendEmail(address: String, subject: String, body: String) {
        /* ACTION_SENDTO with a mailto: URI restricts the chooser to email clients. */
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:help@support.example")
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)

        /* This will show only email client available */
        intent.selector = selectorIntent
        startActivity(Intent.createChooser(intent, "Send email"))
    }

    /**
     * True when either remove-ads subscription id, read from string resources, is reported as
     * subscribed by PurchaseUtils.
     */
    private fun isHaveActiveSubscription(): Boolean {
        return (PurchaseUtils.getInstance().isSubscriptiond(getString(R.string.remove_ads_month))
                || PurchaseUtils.getInstance()
            .isSubscriptiond(getString(R.string.remove_ads_year)))
    }

    /**
     * Each branch only starts another screen, shows a toast or sends mail; the result of super is
     * returned in all cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.contact_us -> {
                sendEmail(
                    "help@support.example",
                    "Samsung TV Remote Control - Contact",
                    ""
                )
            }
            R.id.remove_ads -> {
                // Subscribers go to the ads landing screen; everyone else goes to the no-ads
                // screen, which is started for a result under ADS_LANDING_REQUEST_CODE.
                if (isHaveActiveSubscription()) {
                    startActivity(
                        Intent(this, AdsLandingActivity::class.java)
                    )
                } else {
                    startActivityForResult(
                        Intent(this, NoAdsLandingActivity::class.java),
                        ADS_LANDING_REQUEST_CODE
                    )
                }
            }
            R.id.restore_purchase -> {
                // With an active subscription a success toast is shown and the ad library is
                // initialised again; otherwise the user is told that nothing is active.
                if (isHaveActiveSubscription()
                    || PurchaseUtils.getInstance()
                        .isSubscriptiond(getString(R.string.remove_ads_year))
                ) {
                    Toast.makeText(this, "Subscription restored successfully !", Toast.LENGTH_LONG)
                        .show()
                    AdmodUtils.getInstance().initAdmob(this, 5000, false, false)
                } else {
                    Toast.makeText(this, "You have no active subscription !", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the offer dialog only when the yearly listing was found and the activity is at least
     * resumed, so no dialog is attached to a screen that is not in the foreground.
     */
    override fun onBillingInitialized() {
        val subDetails =
            bp!!.getSubscriptionListingDetails(getString(R.string.remove_ads_year))
        if (subDetails != null && this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // The price is kept only while ads are being shown; a null here skips the whole
            // dialog.
            val yearlyPrice =
                if (AdmodUtils.getInstance().isShowAds) subDetails.priceValue else null
            if (yearlyPrice != null) {
                val builder = AlertDialog.Builder(this)
                val view = this.layoutInflater.inflate(R.layout.dialog_iap, null, false)
                builder.setView(view)
                val contentLayout: LinearLayout = view.findViewById(R.id.ln_use_now)
                val txtNoThank: TextView = view.findViewById(R.id.tv_continue)
                val txtPriceBefore: TextView? =
                    view.findViewById(R.id.tv_dialog_yearly_price_before)
                val txtPriceNow: TextView = view.findViewById(R.id.tv_dialog_yearly_price_after)
                // The old-price view is optional in the layout. When present it shows twice the
                // yearly price in the listing's currency, formatted for the device locale and
                // struck through; for example, a price value of 4.99 is shown crossed out as 9.98.
                txtPriceBefore?.let {
                    val currency =
                        Currency.getInstance(subDetails.currency)
                    val formatter = NumberFormat.getCurrencyInstance(
                        Locale.getDefault()
                    )
                    formatter.currency = currency
                    txtPriceBefore.text = formatter.format(yearlyPrice * 2)
                    txtPriceBefore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                }
                // The current price uses the store's own price text rather than the local
                // formatting used above.
                txtPriceNow.text = subDetails.priceText
                // A launching intent that sets isSkipped suppresses the offer, and subscribers
                // never see it.
                if (!this.intent.getBooleanExtra("isSkipped", false)
                ) {
                    if (!isHaveActiveSubscription()) {
                        val dialog = builder.create()
                        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                        // Tapping the offer closes the dialog and opens the no-ads screen with
                        // startActivity, so no result comes back here on this path.
                        contentLayout.setOnClickListener {
                            dialog.dismiss()
                            startActivity(
                                Intent(this, NoAdsLandingActivity::class.java)
                            )
                        }
                        txtNoThank.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * The remaining billing callbacks are empty; purchases are checked through PurchaseUtils
     * instead.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {

    }

    override fun onPurchaseHistoryRestored() {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }

    // **************************** Rate App ************************** //

    override fun onBackPressed() {
        // Defaults to false here, unlike the true default in onCreate, so a missing value never
        // triggers the rating dialog.
        val isShow = SharePreferenceUtils.readBoolPreferences(
            this,
            "SharePreference_displayRate", false
        )
        if (isShow) {
            // The first back press with the flag on shows the rating dialog instead of leaving;
            // later presses leave normally.
            if (!isDisplayYet) {
                rateApp()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun rateApp() {
        // Set before the dialog is built, so the next back press leaves the screen whatever the
        // user does in the dialog.
        isDisplayYet = true
        val ratingDialog: RatingDialog = RatingDialog.Builder(this)
            .setNameApp(this.getString(R.string.app_name))
            .setIcon(R.mipmap.ic_launcher)
            .setEmail("help@support.example")
            .isShowButtonLater(true) //dismiss when click button Later
            .isClickLaterDismiss(true)
            .setOnlickMaybeLate(object : MaybeLaterCallback {
                // Maybe Later does nothing extra here; closing the dialog is left to the
                // isClickLaterDismiss setting.
                override fun onClick() {

                }
            }) //your text button Later
            .setTextButtonLater("Maybe Later") //color button rating
            .ratingButtonColor(R.color.samsung_blue).build()
        ratingDialog.show()
    }
}
