/*
 * Final onboarding screen: tapping next looks up an interstitial ad by its config key, asks
 * AdmodUtils to load and show it, and moves on to StartActivity from the ad callback.
 */
package com.ixsavo.control.samsung

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.common.Common
import com.ixsavo.control.samsung.databinding.ActivityGuideThreeBinding
import com.torvato.admoblibrary.ads.AdCallback
import com.torvato.admoblibrary.ads.AdmodUtils
import com.torvato.admoblibrary.utils.Utils

class GuideThreeActivity : AppCompatActivity() {
    lateinit var binding: ActivityGuideThreeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_three)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_three)
        binding.btnNext.setOnClickListener {
            // next screen, shown after the interstitial closes or fails
            val adInter = Common.getInterstitialAd(this, "ads_admob_inter_pick_device_id")
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(this, adInter.admobId, 0, object :
                AdCallback {
                override fun onAdClosed() {
                    Utils.getInstance().replaceActivity(this@GuideThreeActivity, StartActivity::class.java)
                }

                // A failed ad falls through to the same navigation, so the user reaches
                // StartActivity whether the ad closes or never shows.
                override fun onAdFail() {
                    onAdClosed()
                }
            }, true)
        }
    }
}
