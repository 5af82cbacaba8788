/*
 * Presents a gesture surface that turns swipes into arrow key codes and a double tap into
 * KEY_ENTER, passing each one to WebSocketUtils.sendKey, and gates it behind a monthly or yearly
 * subscription. Two images share the screen, the live touchpad and a premium overlay, and the code
 * keeps exactly one of them visible. onCreateView sets the starting state from isPurchased and the
 * isFirstTimeUseTouchpad preference. Every gesture goes through onTouchpadUse, which may flip that
 * preference and swap the images. Tapping the overlay opens showDialog, which shows the yearly
 * price and can launch NoAdsLandingActivity.
 */
package com.ixsavo.control.samsung.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ixsavo.control.samsung.NoAdsLandingActivity
import com.ixsavo.control.samsung.OnSwipeTouchListener
import com.ixsavo.control.samsung.R
import com.ixsavo.control.samsung.WebSocketUtils
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.torvato.admoblibrary.iap.PurchaseUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TouchpadFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var touchpad: ImageView
    private lateinit var touchpadPremium: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_touchpad, container, false)
        touchpad = view.findViewById(R.id.iv_touchpad)
        touchpadPremium = view.findViewById(R.id.iv_touchpad_premium)
        touchpadPremium.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showDialog()
            }
        })
        // The preference defaults to true when it was never stored, so on a fresh install without
        // a subscription the touchpad starts out visible. Once onTouchpadUse has saved false,
        // later views open on the overlay instead.
        if (isPurchased() || SharePreferenceUtils.readBoolPreferences(
                requireActivity(),
                "isFirstTimeUseTouchpad",
                true
            )
        ) {
            touchpad.visibility = View.VISIBLE
            touchpadPremium.visibility = View.GONE
        } else {
            touchpad.visibility = View.GONE
            touchpadPremium.visibility = View.VISIBLE
        }
        // Each gesture callback first hands its key code to onTouchpadUse and then calls the
        // superclass method.
        touchpad.setOnTouchListener(object : OnSwipeTouchListener(requireActivity()) {

            override fun onSwipeRight() {
                onTouchpadUse("KEY_RIGHT")
                super.onSwipeRight()
            }

            override fun onSwipeLeft() {
                onTouchpadUse("KEY_LEFT")
                super.onSwipeLeft()
            }


            override fun onSwipeTop() {
                onTouchpadUse("KEY_UP")
                super.onSwipeTop()
            }

            override fun onSwipeBottom() {
                onTouchpadUse("KEY_DOWN")
                super.onSwipeBottom()
            }

            override fun onDoubleTapF(e: MotionEvent) {
                onTouchpadUse("KEY_ENTER")
                super.onDoubleTapF(e)
            }
        })

        return view
    }


    // Without a subscription the touchpad works once, then the premium overlay takes its place
    fun onTouchpadUse(cmd: String) {
        // Trace without a subscription: the first swipe reads true, saves false and sends the key.
        // The next swipe reads false, sends nothing and hides the touchpad behind the overlay.
        // Subscribers skip the preference entirely.
        if (isPurchased()) {
            WebSocketUtils.sendKey(cmd)
        } else {
            if (SharePreferenceUtils.readBoolPreferences(
                    requireActivity(),
                    "isFirstTimeUseTouchpad",
                    true
                )
            ) {
                SharePreferenceUtils.saveBoolPreferences(
                    requireActivity(),
                    "isFirstTimeUseTouchpad",
                    false
                )
                WebSocketUtils.sendKey(cmd)
            } else {

                touchpad.visibility = View.GONE
                touchpadPremium.visibility = View.VISIBLE

            }

        }
    }

    /**
     * True when either subscription id, taken from the remove_ads_month or remove_ads_year string,
     * is reported as subscribed.
     */
    fun isPurchased(): Boolean {
        return PurchaseUtils.getInstance().isSubscriptiond(getString(R.string.remove_ads_month)) || PurchaseUtils.getInstance().isSubscriptiond(getString(
            R.string.remove_ads_year))
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TouchpadFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    fun showDialog(){
        // Only the yearly listing is looked up, and when it comes back null no dialog appears, so
        // the overlay tap has no visible effect.
        val subDetailsYear = PurchaseUtils.bp!!.getSubscriptionListingDetails(getString(R.string.remove_ads_year))
        if (subDetailsYear != null) {
            val builder = AlertDialog.Builder(requireActivity())
            val dialogView = layoutInflater.inflate(R.layout.dialog_iap, null, false)
            builder.setView(dialogView)
            val btnUseNow = dialogView.findViewById<LinearLayout>(R.id.ln_use_now)
            val btnContinue = dialogView.findViewById<TextView>(R.id.tv_continue)
            val tvBeforePrice = dialogView.findViewById<TextView>(R.id.tv_dialog_yearly_price_before)
            val tvAfterPrice = dialogView.findViewById<TextView>(R.id.tv_dialog_yearly_price_after)
            // The struck-through figure is twice the yearly price, formatted in the listing's
            // currency with the device locale. For example, a priceValue of 9.99 in USD appears as
            // $19.98 under a US English locale.
            if (tvBeforePrice != null) {
                val currencyYearly = Currency.getInstance(subDetailsYear.currency)
                val priceFormatYearly = NumberFormat.getCurrencyInstance(
                    Locale.getDefault()
                )
                priceFormatYearly.currency = currencyYearly
                tvBeforePrice.text = priceFormatYearly.format(2 * subDetailsYear.priceValue)
                tvBeforePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            // The actual price shown comes straight from the listing's preformatted priceText, not
            // from the formatter above.
            tvAfterPrice.text = subDetailsYear.priceText


            val alertDialog = builder.create()
            // Makes the window's decor view transparent, so only what the inflated dialog layout
            // draws is visible.
            alertDialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            alertDialog.show()

            // Both buttons dismiss the dialog first, and only the use-now button then opens
            // NoAdsLandingActivity.
            btnUseNow.setOnClickListener {
                alertDialog.dismiss()
                val intent = Intent(requireActivity(), NoAdsLandingActivity::class.java)
                startActivity(intent)
            }

            btnContinue.setOnClickListener {
                alertDialog.dismiss()
            }

        }
    }

}
