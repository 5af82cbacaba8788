/*
 * Second onboarding screen, between GuideOneActivity and GuideThreeActivity: it binds its layout
 * and starts the third guide when next is tapped.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.databinding.ActivityGuideTwoBinding

class GuideTwoActivity : AppCompatActivity() {
    lateinit var binding: ActivityGuideTwoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_two)

        // Binding must be assigned before any listener is attached, since the field is lateinit
        // and reading it earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_two)
        binding.btnNext.setOnClickListener {
            // next screen
            startActivity(Intent(this, GuideThreeActivity::class.java))
        }
    }
}
