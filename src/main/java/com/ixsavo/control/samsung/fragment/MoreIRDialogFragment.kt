/*
 * Shows a bottom sheet with a three-column grid of infrared commands passed in through
 * newInstance, and sends the tapped command from the device's IR emitter. onViewCreated reads the
 * list into an IRItemAdapter and stores ConsumerIrManager in irManager, which the item click
 * handler later uses. A tap sends only while a monthly or yearly remove-ads subscription is
 * active; hex2ir then turns the command's hex string into a carrier frequency and pulse pattern
 * for transmit. Without a subscription, showDialog offers the yearly plan instead. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.ixsavo.control.samsung.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsavo.control.samsung.IrRemoteControlActivity
import com.ixsavo.control.samsung.NoAdsLandingActivity
import com.ixsavo.control.samsung.NotSupportActivity
import com.ixsavo.control.samsung.R
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.databinding.FragmentMoreIRDialogListDialogBinding
import com.ixsavo.control.samsung.databinding.FragmentMoreIRDialogListDialogItemBinding
import com.ixsavo.control.samsung.model.IrModel
import com.torvato.admoblibrary.iap.PurchaseUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

const val ARG_IR_ITEM_LIST = "item_count"

class MoreIRDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentMoreIRDialogListDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentMoreIRDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager =
            GridLayoutManager(context, 3)
        // With no list under ARG_IR_ITEM_LIST the adapter is null and the grid stays empty.
        recyclerView.adapter = arguments?.getParcelableArrayList<IrModel>(ARG_IR_ITEM_LIST)
            ?.let { IRItemAdapter(it) }
        // The manager is set only when the system returns the service; otherwise irManager stays
        // null.
        val irManagerService =
            requireActivity().getSystemService(Context.CONSUMER_IR_SERVICE)
        if (irManagerService != null) {
            irManager = irManagerService as ConsumerIrManager
        }
    }

    internal inner class ViewHolder(binding: FragmentMoreIRDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val text: TextView
        val rlText: RelativeLayout

        init {
            rlText = binding.text
            text = binding.tvFunc
        }
    }

    internal inner class IRItemAdapter(private val irItemList: ArrayList<IrModel>) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                FragmentMoreIRDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }

        /**
         * The subscription is checked twice, once when the row is drawn and again when it is
         * tapped, so the click outcome follows the state at tap time.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Unsubscribed users see every command with the pro background, marking it as locked.
            if (!isPurchased()) {
                holder.rlText.setBackgroundResource(R.drawable.pro_ir_more_bg)
            }
            holder.text.text = irItemList[position].name
            holder.itemView.setOnClickListener {
                if (PurchaseUtils.getInstance().isSubscriptiond(getString(R.string.remove_ads_month)) || PurchaseUtils.getInstance()
                        .isSubscriptiond(getString(R.string.remove_ads_year))
                ) {
                    // Any exception in this block opens NotSupportActivity. This includes a null
                    // irManager hitting the !! or a malformed hex string failing to parse.
                    try {
                        if (SharePreferenceUtils.readBoolPreferences(
                                requireActivity(),
                                "vibrate",
                                true
                            )
                        ) {
                            val vibrator =
                                requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(100)
                        }
                        // ConsumerIrManager.transmit takes the carrier frequency in hertz and a
                        // pattern of alternating on and off durations in microseconds.
                        if (irManager!!.hasIrEmitter()) {
                            val irCommand =
                                hex2ir(irItemList[position].irHexCode)
                            irManager!!.transmit(irCommand.freq, irCommand.pattern)
                        } else {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    NotSupportActivity::class.java
                                )
                            )
                        }
                    } catch (e: Exception) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                NotSupportActivity::class.java
                            )
                        )
                    }
                } else {
                    // No vibration or transmission happens here; the user only sees the purchase
                    // offer.
                    showDialog()
                }
            }
        }

        override fun getItemCount(): Int = irItemList.size


    }

    companion object {

        fun newInstance(irItemList: ArrayList<IrModel>): MoreIRDialogFragment =
            MoreIRDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_IR_ITEM_LIST, irItemList)
                }
            }
    }

    /**
     * Stays null until onViewCreated finds the IR service; the click handler dereferences it with
     * !!.
     */
    var irManager: ConsumerIrManager? = null

    /**
     * True when either the monthly or the yearly remove-ads product is reported as subscribed.
     */
    fun isPurchased(): Boolean = PurchaseUtils.getInstance().isSubscriptiond(getString(R.string.remove_ads_month))
            || PurchaseUtils.getInstance().isSubscriptiond(
        getString(R.string.remove_ads_year)
    )

    @SuppressLint("SetTextI18n")
    fun showDialog() {
        // Only the yearly product is queried, and a null result means no dialog appears at all.
        val details =
            PurchaseUtils.bp!!
                .getSubscriptionListingDetails(
                    getString(R.string.remove_ads_year)
                )
        if (details != null) {
            val builder = AlertDialog.Builder(requireActivity())
            val view = layoutInflater.inflate(R.layout.dialog_iap, null, false)
            builder.setView(view)

            // Buy Now Layout in Dialog
            val lnUseNow = view.findViewById<LinearLayout>(R.id.ln_use_now)

            // Continue Layout
            val tvContinue = view.findViewById<TextView>(R.id.tv_continue)

            // Before Price Layout
            val tvDialogPriceBefore =
                view.findViewById<TextView>(R.id.tv_dialog_yearly_price_before)

            // After Price Layout
            val tvDialogPriceAfter =
                view.findViewById<TextView>(R.id.tv_dialog_yearly_price_after)
            if (tvDialogPriceBefore != null) {
                val currency = Currency.getInstance(details.currency)
                val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
                format.currency = currency
                // The struck-through price is twice the yearly price in the listing's currency and
                // the default locale. For example, a priceValue of 19.99 shows as 39.98 with that
                // currency's symbol.
                tvDialogPriceBefore.text = format.format(details.priceValue * 2.0)
                tvDialogPriceBefore.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            tvDialogPriceAfter.text = details.priceText
            val dialog = builder.create()
            // Clears the window background so the dialog layout's own shape shows through.
            dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            dialog.show()
            // Both buttons dismiss the dialog first; "use now" then opens NoAdsLandingActivity.
            lnUseNow.setOnClickListener { dialog.dismiss()
                startActivity(
                    Intent(
                        requireActivity(), NoAdsLandingActivity::class.java
                    )
                )
            }
            tvContinue.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Splits on single spaces and removes the first word. The second word is read as the hex
     * frequency value, and the third and fourth words are dropped. Every remaining word becomes
     * one pattern entry. A string with fewer than four words throws on removeAt.
     */
    internal fun hex2ir(irData: String): IrRemoteControlActivity.IRCommand {
        val words = ArrayList(irData.split(" "))

        // Remove words[0]
        words.removeAt(0)

        // Next data is Hex Freq
        val freq = Integer.parseInt(words.removeAt(0), 16)

        // Remove words[0] & words[1]
        words.removeAt(0)
        words.removeAt(0)
        // Example: a frequency word of 006D is 109; 109 × 0.241246 ≈ 26.2958, and 1000000 /
        // 26.2958 truncates to 38028 Hz.
        val freqHz =
            (1000000 / (freq * 0.241246)).toInt()
        // Integer division gives the carrier period in microseconds. For 38028 Hz that is 26, with
        // the remainder dropped.
        val period = 1000000 / freqHz
        val pattern = IntArray(words.size)
        // Each duration word counts carrier periods, so a word of 0010 (16) at a 26 µs period
        // becomes 416 µs.
        for (i in pattern.indices) pattern[i] = Integer.parseInt(words[i], 16) * period
        return IrRemoteControlActivity.IRCommand(freqHz, pattern)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not retained while the fragment
        // instance lives on.
        _binding = null
    }
}
