/*
 * Entry screen for the IR features, with two routes out that are each gated by an interstitial.
 * Each button fetches its own ad unit through Common.getInterstitialAd and hands it to AdmodUtils.
 * It then starts the target activity in onAdClosed, which onAdFail also calls, so a missing ad
 * never blocks navigation. The back arrow finishes the screen.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.common.Common
import com.ixsavo.control.samsung.databinding.ActivityIrStartBinding
import com.torvato.admoblibrary.ads.AdCallback
import com.torvato.admoblibrary.ads.AdmodUtils

class IrStartActivity : AppCompatActivity() {
    lateinit var binding: ActivityIrStartBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ir_start)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ir_start)
        binding.btnStartIrRemote.setOnClickListener {
            // This route leads to IrRemoteControlActivity, and ListPhoneActivity's IR check button
            // uses the same ad key.
            val adInter = Common.getInterstitialAd(this, "ads_admob_inter_start_ir_remote_id")
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(this, adInter.admobId, 0, object :
                AdCallback {
                override fun onAdClosed() {
                    startActivity(Intent(this@IrStartActivity, IrRemoteControlActivity::class.java))
                }

                override fun onAdFail() {
                    onAdClosed()
                }
            }, true)
        }
        binding.btnListPhoneIr.setOnClickListener {
            // The route to the phone list uses a separate ad key.
            val adInter = Common.getInterstitialAd(this, "ads_admob_inter_list_ir_remote_id")
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(this, adInter.admobId, 0, object :
                AdCallback {
                override fun onAdClosed() {
                    startActivity(Intent(this@IrStartActivity, ListPhoneActivity::class.java))
                }

                override fun onAdFail() {
                    onAdClosed()
                }
            }, true)
        }
        // Finishing pops this screen and returns to the previous activity in the back stack.
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
