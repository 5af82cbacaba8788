/*
 * First onboarding screen: on creation it logs an event through Common, binds the guide layout and
 * sends the user forward to GuideTwoActivity when the next button is tapped.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.common.Common
import com.ixsavo.control.samsung.databinding.ActivityGuideOneBinding

class GuideOneActivity : AppCompatActivity() {
    lateinit var binding: ActivityGuideOneBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_one)
        // The event is logged once per onCreate call, before the binding is made.
        Common.logEventFirebase(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_one)
        binding.btnNext.setOnClickListener {
            // next screen
            startActivity(Intent(this, GuideTwoActivity::class.java))
        }
    }
}
