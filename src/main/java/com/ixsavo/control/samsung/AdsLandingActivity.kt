/*
 * Shows the activity_ads_landing layout through data binding and closes when the toolbar's ivBack
 * view is tapped.
 */
package com.ixsavo.control.samsung

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.databinding.ActivityAdsLandingBinding

class AdsLandingActivity : AppCompatActivity() {
    lateinit var binding: ActivityAdsLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit; reading it before this assignment throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ads_landing)
        binding.toolbar.ivBack.setOnClickListener { finish() }
    }
}
