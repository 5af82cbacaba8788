/*
 * Shows a screen with two actions. Back simply finishes the activity. The smart remote action
 * first shows an interstitial ad and then opens DevicePickerActivity. The ad unit id is looked up
 * through Common by a key name.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.ixsavo.control.samsung.common.Common
import com.torvato.admoblibrary.ads.AdCallback
import com.torvato.admoblibrary.ads.AdmodUtils

class NotSupportActivity : AppCompatActivity() {
    lateinit var ivSmartRemote: ImageView
    lateinit var ivBack: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_not_support)

        ivSmartRemote = findViewById(R.id.iv_smart_remote)
        ivBack = findViewById(R.id.iv_back)

        ivSmartRemote.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val interstitialAd =
                    Common.getInterstitialAd(this@NotSupportActivity, "ads_admob_inter_home_smart_remote_id")
                // Navigation is started from the ad callback, so the picker opens only after the
                // ad closes or fails.
                AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(
                    this@NotSupportActivity, interstitialAd.admobId, 0, object : AdCallback {
                        override fun onAdClosed() {
                            startActivity(Intent(this@NotSupportActivity, DevicePickerActivity::class.java))
                        }

                        override fun onAdFail() {
                            // A failed ad takes the same path as a closed one, so the user still
                            // reaches the picker.
                            onAdClosed()
                        }
                    }, true
                )
            }
        })

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }
}
