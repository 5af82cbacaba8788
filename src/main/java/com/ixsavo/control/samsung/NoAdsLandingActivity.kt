/*
 * Presents a paywall that removes ads through a monthly or a yearly subscription. onCreate binds
 * the layout and starts a BillingProcessor. Once billing reports it is ready, onBillingInitialized
 * fills both price labels from store listings. Tapping a plan card keeps the card highlight and
 * the radio selection in step, and the continue button subscribes to whichever radio is checked.
 * The purchase result returns through onActivityResult into the processor, which calls
 * onProductPurchased; that method records the purchase and restarts the app from StartActivity.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.databinding.ActivityNoAdsLandingBinding
import com.torvato.admoblibrary.ads.AdmodUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import worker8.com.github.radiogroupplus.RadioGroupPlus

class NoAdsLandingActivity : AppCompatActivity(), BillingProcessor.IBillingHandler, View.OnClickListener {
    lateinit var binding: ActivityNoAdsLandingBinding
    var bp: BillingProcessor? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_ads_landing)
        binding = DataBindingUtil.setContentView(this@NoAdsLandingActivity, R.layout.activity_no_ads_landing)
        // The processor reports back to this activity through the IBillingHandler callbacks, so
        // price lookups wait for onBillingInitialized rather than running here.
        bp = BillingProcessor(this@NoAdsLandingActivity, getString(R.string.play_console_license), this)
        bp!!.initialize()
        binding.tvSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Skipping returns RESULT_CANCELED so the caller can tell that no purchase was
                // made.
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        })
        // Monthly is checked before the group listener below is attached, so this call does not
        // change the card backgrounds; they come from the layout.
        binding.rbMonthly.setChecked(true)
        binding.lnMonthly.setOnClickListener(this)
        binding.lnYearly.setOnClickListener(this)
        binding.ivContinue.setOnClickListener(this)

        binding.radioGroupPlus.setOnCheckedChangeListener(object : RadioGroupPlus.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroupPlus, checkedId: Int) {
                // Moves the card highlight to whichever radio the user picked, matching how
                // onClick handles taps on the cards.
                when (checkedId) {
                    R.id.rb_monthly -> {
                        binding.lnMonthly.setBackgroundResource(R.drawable.cardview_pressed)
                        binding.lnYearly.setBackgroundResource(R.drawable.cardview_not_pressed)
                    }
                    R.id.rb_yearly -> {
                        binding.lnYearly.setBackgroundResource(R.drawable.cardview_pressed)
                        binding.lnMonthly.setBackgroundResource(R.drawable.cardview_not_pressed)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        if (bp != null) {
            // Releases the billing connection so it does not outlive the activity.
            bp!!.release()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The processor consumes results from its own purchase flow, which then reach
        // onProductPurchased; all other results go to the superclass.
        if (!bp!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        Toast.makeText(this@NoAdsLandingActivity, "Product purchased successfully !!", Toast.LENGTH_LONG).show()
        // Re-initialises the ad library with the last argument false, the same position
        // RemoteApplication uses for its show-ads flag.
        AdmodUtils.getInstance().initAdmob(this@NoAdsLandingActivity, 5000, false, false)
        // Stores the purchase under the "purchased" preference key.
        SharePreferenceUtils.saveBoolPreferences(this@NoAdsLandingActivity, "purchased", true)
        val intent = Intent(this@NoAdsLandingActivity, StartActivity::class.java)
        // Clearing the task removes this paywall and any earlier screens, so the app starts over
        // from StartActivity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onPurchaseHistoryRestored() {
        Toast.makeText(this@NoAdsLandingActivity, "Product restored !!", Toast.LENGTH_LONG).show()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // Errors are only logged, so the screen stays open and the user can try again.
        Log.d("YOYO", "${errorCode} : $error")
    }

    override fun onBillingInitialized() {
        try {
            val detailsMonthly =
                bp!!.getSubscriptionListingDetails(getString(R.string.remove_ads_month))
            val detailsYearly = bp!!.getSubscriptionListingDetails(getString(R.string.remove_ads_year))

            // Both prices are shown only when the listing values and the currency are present;
            // otherwise both labels are blanked.
            if (detailsMonthly.priceValue != null && detailsYearly.priceValue != null && detailsMonthly.currency != null && detailsYearly != null) {
                // Yearly plan is shown as its per-month price
                val monthlyPriceOfYear = detailsYearly.priceValue / 12
                // The pattern requires at least five integer digits, grouped in threes, with no
                // fraction digits. A yearly price of 1,200,000 becomes 100,000 per month and
                // prints "100,000", while 60,000 becomes 5,000 and prints "05,000".
                val priceFormatterYear: NumberFormat =
                    DecimalFormat("#00,000")
                val priceFormattedYear: String = priceFormatterYear.format(monthlyPriceOfYear)

                // The yearly label builds its symbol from the listing's currency code, while the
                // monthly label uses the price text the store has already formatted.
                val currency = Currency.getInstance(detailsYearly.currency)
                val symbol = currency.symbol

                binding.tvYearlyPrice.setText("${symbol}${priceFormattedYear}/mo");
                binding.tvMonthlyPrice.setText("${detailsMonthly.priceText}/mo");
            } else {
                binding.tvYearlyPrice.setText("");
                binding.tvMonthlyPrice.setText("");
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            binding.tvYearlyPrice.setText("")
            binding.tvMonthlyPrice.setText("")
        }
    }

    override fun onClick(v: View) {
        // The when branches compare against the bound view instances, so each tap matches the view
        // that was clicked.
        when (v) {
            binding.lnMonthly -> {
                v.setBackgroundResource(R.drawable.cardview_pressed)
                binding.lnYearly.setBackgroundResource(R.drawable.cardview_not_pressed)
                binding.rbMonthly.setChecked(true)
            }
            binding.lnYearly -> {
                v.setBackgroundResource(R.drawable.cardview_pressed)
                binding.lnMonthly.setBackgroundResource(R.drawable.cardview_not_pressed)
                binding.rbYearly.setChecked(true)
            }
            binding.ivContinue -> {
                // The product to subscribe to follows the radio group's checked id; if neither
                // plan is checked, nothing happens.
                when (binding.radioGroupPlus.checkedRadioButtonId) {
                    R.id.rb_monthly -> {
                        bp!!.subscribe(this, getString(R.string.remove_ads_month))
                    }
                    R.id.rb_yearly -> {
                        bp!!.subscribe(this, getString(R.string.remove_ads_year))
                    }
                }
            }
        }
    }
}
