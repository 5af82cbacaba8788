/*
 * Turns a TV remote screen into infrared transmissions. onCreate binds the layout, loads the
 * string array of hex codes and attaches listeners to the remote buttons, and onResume fetches the
 * device's consumer IR service. Each click maps its view to a fixed index in the code array,
 * converts that entry with hex2ir into a carrier frequency and a microsecond pattern, and sends it
 * through the IR manager. Volume, channel and power always transmit, while the other keys go
 * through onIrButtonClicked, which transmits only when isPurchased finds a monthly or yearly
 * subscription and otherwise shows a pricing dialog. Devices without an IR emitter are sent to
 * NotSupportActivity.
 */
package com.ixsavo.control.samsung

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.databinding.ActivityIrRemoteControlBinding
import com.ixsavo.control.samsung.fragment.MoreIRDialogFragment
import com.ixsavo.control.samsung.model.IrModel
import com.torvato.admoblibrary.iap.PurchaseUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class IrRemoteControlActivity : AppCompatActivity() {
    /**
     * Null until onResume obtains the IR service; while it is null, every click opens
     * NotSupportActivity instead of transmitting.
     */
    var irManager: ConsumerIrManager? = null
    /**
     * Read by position in ClickListener and the More button, so each index those handlers use must
     * exist in the samsung_ir_code resource array.
     */
    lateinit var irCodeArray: Array<String>
    lateinit var binding: ActivityIrRemoteControlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ir_remote_control)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_ir_remote_control)
        binding.ivBack.setOnClickListener { finish() }
        // Loaded before any listener is attached, so no click can reach the array before it is
        // set.
        irCodeArray = resources.getStringArray(R.array.samsung_ir_code)

        // Runs only here, so the locked styling reflects the subscription state when the activity
        // is created, not a purchase made while it stays open.
        changeProBg()
        // Each button gets its own ClickListener instance, which is harmless because onClick
        // decides by comparing view identity, not by per-instance state.
        binding.volumeUp.setOnClickListener(ClickListener())
        binding.volumeDown.setOnClickListener(ClickListener())
        binding.channelUp.setOnClickListener(ClickListener())
        binding.channelDown.setOnClickListener(ClickListener())
        binding.ivPower.setOnClickListener(ClickListener())
        binding.ibExit.setOnClickListener(ClickListener())
        binding.ibMenu.setOnClickListener(ClickListener())
        binding.ibHome.setOnClickListener(ClickListener())
        // Swaps the two panels' visibility values, so one panel shows while the other hides,
        // provided they start out different.
        binding.ibNumpadSwitch.setOnClickListener {
            val dpadVisibility = binding.rvDpad.visibility
            binding.rvDpad.visibility = binding.lnNumpad.visibility
            binding.lnNumpad.visibility = dpadVisibility
        }
        binding.ibBack.setOnClickListener(ClickListener())
        binding.btnOne.setOnClickListener(ClickListener())
        binding.btnTwo.setOnClickListener(ClickListener())
        binding.btnThree.setOnClickListener(ClickListener())
        binding.btnFour.setOnClickListener(ClickListener())
        binding.btnFive.setOnClickListener(ClickListener())
        binding.btnSix.setOnClickListener(ClickListener())
        binding.btnSeven.setOnClickListener(ClickListener())
        binding.btnEight.setOnClickListener(ClickListener())
        binding.btnNine.setOnClickListener(ClickListener())
        binding.btnZero.setOnClickListener(ClickListener())
        binding.ibMute.setOnClickListener(ClickListener())
        // Builds a fresh list on each tap from array entries 26, 27 and 29 and passes it to the
        // fragment; this path checks neither the emitter nor the purchase state.
        binding.ibMore.setOnClickListener {
            val moreItems= ArrayList<IrModel>()
            moreItems.add(IrModel("Guide",irCodeArray[26]))
            moreItems.add(IrModel("Info",irCodeArray[27]))
            moreItems.add(IrModel("Pause",irCodeArray[29]))
            val moreDialogFragment=MoreIRDialogFragment.newInstance(moreItems)
            moreDialogFragment.show(supportFragmentManager,moreDialogFragment.tag)
        }
        binding.up.setOnClickListener(ClickListener())
        binding.down.setOnClickListener(ClickListener())
        binding.left.setOnClickListener(ClickListener())
        binding.right.setOnClickListener(ClickListener())
        binding.ibOk.setOnClickListener(ClickListener())

    }
    /**
     * Applies the locked backgrounds to the keys that onIrButtonClicked gates, plus the whole
     * D-pad container; volume, channel and power keep their normal look because they are never
     * gated.
     */
    private fun changeProBg() {
        if(!isPurchased()){
            binding.ibExit.setBackgroundResource(R.drawable.pro_circular_bg)
            binding.ibMenu.setBackgroundResource(R.drawable.pro_circular_bg)
            binding.ibHome.setBackgroundResource(R.drawable.pro_circular_bg)
            binding.ibBack.setBackgroundResource(R.drawable.pro_circular_bg)
            binding.ibMute.setBackgroundResource(R.drawable.pro_circular_bg)

            binding.rvDpad.setBackgroundResource(R.drawable.pro_dpad)

            binding.btnOne.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnTwo.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnThree.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnFour.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnFive.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnSix.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnSeven.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnEight.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnNine.setBackgroundResource(R.drawable.pro_numpad_bg)
            binding.btnZero.setBackgroundResource(R.drawable.pro_numpad_bg)
        }

    }

    /**
     * The service is fetched on every resume, before super.onResume, and irManager keeps its
     * earlier value if the lookup returns null.
     */
    override fun onResume() {
        val manager = getSystemService(Context.CONSUMER_IR_SERVICE)
        if (manager != null) {
            irManager = manager as ConsumerIrManager
        }
        super.onResume()
    }

    /**
     * Inner class, so it can reach binding, irManager, irCodeArray and the activity's context
     * directly.
     */
    inner class ClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            try {
                // The emitter check runs before any dispatch, so on hardware without IR no key
                // transmits, vibrates or shows the pricing dialog.
                if (irManager != null && irManager!!.hasIrEmitter()) {
                    // The first five branches call transmit directly, so these keys work without a
                    // subscription.
                    if (view === binding.volumeUp) {
                        val command = hex2ir(irCodeArray[0])
                        irManager!!.transmit(command.freq, command.pattern)
                    } else if (view === binding.volumeDown) {
                        val command = hex2ir(irCodeArray[1])
                        irManager!!.transmit(command.freq, command.pattern)
                    } else if (view === binding.channelDown) {
                        val command = hex2ir(irCodeArray[3])
                        irManager!!.transmit(command.freq, command.pattern)
                    } else if (view === binding.channelUp) {
                        val command = hex2ir(irCodeArray[2])
                        irManager!!.transmit(command.freq, command.pattern)
                    } else if (view === binding.ivPower) {
                        val command = hex2ir(irCodeArray[4])
                        irManager!!.transmit(command.freq, command.pattern)
                    } else if (view === binding.ibExit) {
                        onIrButtonClicked(5)
                    } else if (view === binding.ibMenu) {
                        onIrButtonClicked(6)
                    } else if (view === binding.ibHome) {
                        onIrButtonClicked(7)
                    } else if (view === binding.ibBack) {
                        onIrButtonClicked(9)
                    } else if (view === binding.left) {
                        onIrButtonClicked(10)
                    } else if (view === binding.right) {
                        onIrButtonClicked(11)
                    } else if (view === binding.up) {
                        onIrButtonClicked(12)
                    } else if (view === binding.down) {
                        onIrButtonClicked(13)
                    } else if (view === binding.ibMute) {
                        onIrButtonClicked(14)
                    } else if (view === binding.btnOne) {
                        onIrButtonClicked(16)
                    } else if (view === binding.btnTwo) {
                        onIrButtonClicked(17)
                    } else if (view === binding.btnThree) {
                        onIrButtonClicked(18)
                    } else if (view === binding.btnFour) {
                        onIrButtonClicked(19)
                    } else if (view === binding.btnFive) {
                        onIrButtonClicked(20)
                    } else if (view === binding.btnSix) {
                        onIrButtonClicked(21)
                    } else if (view === binding.btnSeven) {
                        onIrButtonClicked(22)
                    } else if (view === binding.btnEight) {
                        onIrButtonClicked(23)
                    } else if (view === binding.btnNine) {
                        onIrButtonClicked(24)
                    } else if (view === binding.btnZero) {
                        onIrButtonClicked(25)
                    } else if (view === binding.ibOk) {
                        onIrButtonClicked(32)
                    }

                    // Runs after every click that passes the emitter check, including locked keys
                    // that only opened the dialog; an unset "vibrate" preference counts as true.
                    if (SharePreferenceUtils.readBoolPreferences(
                            this@IrRemoteControlActivity,
                            "vibrate",
                            true
                        )
                    ) {
                        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // Buzzes for 100 milliseconds.
                        vibrator.vibrate(100)
                    }
                } else {
                    startActivity(
                        Intent(
                            this@IrRemoteControlActivity,
                            NotSupportActivity::class.java
                        )
                    )
                }

            } catch (e: NullPointerException) {
                // Any NullPointerException thrown while dispatching or transmitting is handled
                // like a missing emitter and leads to the same NotSupportActivity screen.
                this@IrRemoteControlActivity.startActivity(
                    Intent(
                        this@IrRemoteControlActivity,
                        NotSupportActivity::class.java
                    )
                )
            }

        }

        /**
         * The index selects a code from irCodeArray. The purchase check comes before any
         * conversion, so locked keys never parse their hex string.
         */
        private fun onIrButtonClicked(irArrayIndex: Int) {
            if (isPurchased()){
                val command = hex2ir(irCodeArray[irArrayIndex])
                irManager!!.transmit(command.freq, command.pattern)
            }else{
                showDialog()
            }
        }

        /**
         * Reads the yearly listing from PurchaseUtils.bp. The dialog's two actions either dismiss
         * it and open NoAdsLandingActivity, or just dismiss it.
         */
        fun showDialog() {
            val skumodel =
                PurchaseUtils.bp
                    .getSubscriptionListingDetails(getString(R.string.remove_ads_year))
            // With no listing available the method does nothing, so a locked key gives no feedback
            // beyond the vibration.
            if (skumodel != null) {

                val builder = AlertDialog.Builder(this@IrRemoteControlActivity)
                val view = layoutInflater.inflate(R.layout.dialog_iap, null, false)
                builder.setView(view)
                val useNow = view.findViewById<LinearLayout>(R.id.ln_use_now)
                val tvContinue = view.findViewById<TextView>(R.id.tv_continue)
                val yearlyPriceBefore =
                    view.findViewById<TextView>(R.id.tv_dialog_yearly_price_before)
                val yearlyPriceAfter =
                    view.findViewById<TextView>(R.id.tv_dialog_yearly_price_after)
                // Only the struck-through price view is null-checked; the other views from
                // dialog_iap are used as if present.
                if (yearlyPriceBefore != null) {
                    val currency = Currency.getInstance(skumodel.currency)
                    val nf = NumberFormat.getCurrencyInstance(Locale.getDefault())
                    nf.currency = currency
                    // Shows double the real price as the "before" figure, formatted in the device
                    // locale with the listing's currency; for example, a priceValue of 9.99 is
                    // shown as 19.98 struck through.
                    val priceBefore = skumodel.priceValue * 2
                    yearlyPriceBefore.text = nf.format(priceBefore)
                    yearlyPriceBefore.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                yearlyPriceAfter.text = skumodel.priceText
                val dialog = builder.create()
                val window = dialog.window
                // Clears the window background so the inflated layout's own shape shows at the
                // edges.
                window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                dialog.show()
                // The listeners are attached after show(), which works because both just capture
                // the dialog and act on later taps.
                useNow.setOnClickListener {
                    dialog.dismiss()
                    this@IrRemoteControlActivity.startActivity(
                        Intent(
                            this@IrRemoteControlActivity,
                            NoAdsLandingActivity::class.java
                        )
                    )
                }
                tvContinue.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

    }

    // Converts a Pronto hex code into a carrier frequency and an on/off pattern in microseconds
    private fun hex2ir(irData: String): IRCommand {
        // Pronto words are space-separated. The first word is dropped, the second gives the
        // carrier divisor, and the third and fourth (burst-pair counts) are dropped, leaving only
        // the burst durations.
        val arr = irData.split(" ").toMutableList()
        arr.removeAt(0)
        val freq = arr.removeAt(0).toInt(16)
        arr.removeAt(0)
        arr.removeAt(0)
        // Pronto's unit is 0.241246 µs per divisor step. For example, a divisor word of 006D (109)
        // gives 109 × 0.241246 ≈ 26.30 µs per cycle, so 1000000 / 26.30 ≈ 38029 Hz.
        val freqHz = (1000000 / (freq * 0.241246)).toInt()
        // This is integer division, so 1000000 / 38029 gives 26 µs per carrier cycle, and the
        // fraction is dropped.
        val timebase = 1000000 / freqHz
        // Each remaining word becomes one on/off duration; for example, 0010 (16 cycles) × 26
        // becomes 416 µs.
        val pattern = IntArray(arr.size)
        for (i in arr.indices) {
            pattern[i] = arr[i].toInt(16) * timebase
        }
        return IRCommand(freqHz, pattern)
    }

    /**
     * Carries the values handed to ConsumerIrManager.transmit: the frequency in hertz and the
     * alternating on/off durations in microseconds.
     */
    class IRCommand(val freq: Int, val pattern: IntArray)

    /**
     * Either the monthly or the yearly subscription ID unlocks the gated keys, and the monthly ID
     * is checked first.
     */
    fun isPurchased(): Boolean {
        return PurchaseUtils.getInstance()
            .isSubscriptiond(getString(R.string.remove_ads_month)) || PurchaseUtils.getInstance()
            .isSubscriptiond(getString(R.string.remove_ads_year))
    }
}
