/*
 * Builds a settings screen whose rows all send taps through one shared click handler to back,
 * share, email, rating, tools, premium, vibrate or privacy actions. The vibrate switch starts from
 * a stored boolean preference that defaults to true, and it writes each change back under the same
 * key. Subscription state comes from the PurchaseUtils singleton. When neither the monthly nor the
 * yearly subscription is active, onCreate gives the premium banner upsell styling. Otherwise it
 * fills in the days remaining, computed from the stored purchase details.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.databinding.ActivitySettingsBinding
import com.torvato.admoblibrary.iap.PurchaseUtils
import com.torvato.admoblibrary.rate.MaybeLaterCallback
import com.torvato.admoblibrary.rate.RatingDialog
import java.util.Date

/**
 * The activity is its own click listener, so every row registers this, and onClick tells them
 * apart by comparing the clicked view with the binding fields.
 */
class SettingsActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // The binding inflates the layout again and becomes the content view. All view access
        // below goes through it, so it must be assigned before any listener is set.
        binding =
            DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings)

        binding.rlPremiumBanner.setOnClickListener(this)
        binding.rlShareThisApp.setOnClickListener(this)
        binding.rlMoreTools.setOnClickListener(this)
        binding.rlEmail.setOnClickListener(this)
        binding.rlPrivacyPolicy.setOnClickListener(this)
        binding.rlVibrateOnTouch.setOnClickListener(this)
        binding.rlReviewThisApp.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        // The saved state is applied before the change listener is attached, so setting the
        // initial value does not save it again.
        binding.tbVibrate.isChecked =
            SharePreferenceUtils.readBoolPreferences(this, "vibrate", true)
        binding.tbVibrate.setOnCheckedChangeListener { _, isChecked ->
            onVibrateButtonCheck(
                isChecked
            )
        }
        // Non-subscribers get the crown icon, upsell text and a hidden days field. Subscribers
        // keep the layout styling and only get the days text.
        if (!checkPurchase()) {
            binding.rlPremiumBanner.setBackgroundResource(R.drawable.go_premium_banner_bg)
            binding.tvPremium.text = "GO PREMIUM"
            binding.ivGreenTick.setImageResource(R.drawable.ic_gold_crown)
            binding.tvDes.text = "Remove Ads & Unlimited feature"
            binding.tvDays.visibility = View.GONE
        } else {
            binding.tvDays.text = getDayPurchase()
        }
    }

    /**
     * Whole days elapsed since purchaseTime are subtracted from 30 for the month product ID or
     * from 365 for the all product ID. For example, a monthly purchase 12 days and 5 hours ago
     * gives 30 - 12 = 18. Any other product ID leaves remain at 0, and once the period has passed
     * the result is negative.
     */
    fun getDayPurchase(): String {
        if (PurchaseUtils.purchaseTransactionDetails != null) {
            var remain = 0L
            val purchaseTime: Date = PurchaseUtils.purchaseTransactionDetails.purchaseTime
            val day =
                if (PurchaseUtils.purchaseTransactionDetails.productId != null) PurchaseUtils.purchaseTransactionDetails.productId else ""
            val diffInMs = Date().time - purchaseTime.time
            val diffInSec = diffInMs / 1000
            // Integer division drops partial days, so the count only goes up after each full
            // 86,400 seconds.
            val days = diffInSec / (60 * 60 * 24)
            when (day) {
                "subcription_remove_ads_month" -> remain = 30 - days
                "subscription_remove_ads_all" -> remain = 365 - days
            }
            return remain.toInt().toString()
        } else return "Checking subscription date..."
    }

    /**
     * True if either subscription ID, read from string resources, is reported as active.
     */
    private fun checkPurchase(): Boolean {
        return PurchaseUtils.getInstance().isSubscriptiond(getString(R.string.remove_ads_month))
                || PurchaseUtils.getInstance().isSubscriptiond(getString(R.string.remove_ads_year))
    }

    fun openRate() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.ixsavo.control.samsung")
        intent.flags =
            Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun share() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Samsung Remote Control app for Android - https://play.google.com/store/apps/details?id=com.ixsavo.control.samsung"
        )
        // The chooser lets the user pick a target on every share instead of going to a remembered
        // default.
        startActivity(Intent.createChooser(sendIntent, "Share to"))
    }

    fun onVibrateButtonCheck(isCheck: Boolean) {
        // Saves under the same key that onCreate reads, so the choice survives restarts.
        SharePreferenceUtils.saveBoolPreferences(this, "vibrate", isCheck)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.rlShareThisApp) {
            share()
        } else if (v == binding.rlEmail) {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:support@remote.example") // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, "support@remote.example")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Samsung TV Remote Control")
            startActivity(intent)
        } else if (v == binding.rlReviewThisApp) {
            // Builds a rating dialog with a later button that dismisses it, through a callback
            // that does nothing.
            val rateDialog: RatingDialog = RatingDialog.Builder(this)
                .setNameApp(getString(R.string.app_name)).setIcon(R.mipmap.ic_launcher).setEmail(
                    "support@remote.example"
                ).isShowButtonLater(true).isClickLaterDismiss(true)
                .setOnlickMaybeLate(MaybeLaterCallback { })
                .setTextButtonLater("Maybe Later").ratingButtonColor(R.color.samsung_blue).build()
            rateDialog.setCanceledOnTouchOutside(true)
            rateDialog.show()
        } else if (v == binding.rlMoreTools) {
            startActivity(Intent(this, MoreToolsActivity::class.java))
        } else if (v == binding.rlVibrateOnTouch) {
            // Flipping the switch triggers its change listener, so tapping the row also saves the
            // preference.
            binding.tbVibrate.isChecked = !binding.tbVibrate.isChecked
        } else if (v == binding.rlPremiumBanner) {
            // This repeats the checkPurchase test: non-subscribers open NoAdsLandingActivity and
            // subscribers open AdsLandingActivity.
            if (!PurchaseUtils.getInstance()
                    .isSubscriptiond(getString(R.string.remove_ads_month)) && !PurchaseUtils.getInstance()
                    .isSubscriptiond(getString(R.string.remove_ads_year))
            ) {
                startActivity(Intent(this, NoAdsLandingActivity::class.java))
            } else {
                startActivity(Intent(this, AdsLandingActivity::class.java))
            }
        } else if (v == binding.rlPrivacyPolicy) {
            val intent = Intent(this, WebviewActivity::class.java)
            // Passes the page title and the policy URL from resources as extras under the
            // titleLink and uriLink keys.
            intent.putExtra("titleLink", "Privacy policy")
            intent.putExtra("uriLink", getString(R.string.policylink))
            startActivity(intent)
        }
    }
}
