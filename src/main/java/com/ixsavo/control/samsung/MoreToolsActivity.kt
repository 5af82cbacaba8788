/*
 * Shows the activity_more_tools layout through data binding and closes when its ivBack view is
 * tapped.
 */
package com.ixsavo.control.samsung

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.databinding.ActivityMoreToolsBinding

class MoreToolsActivity : AppCompatActivity() {
    lateinit var binding: ActivityMoreToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning binding comes first, since the lateinit property throws if it is read before
        // this.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_tools)
        binding.ivBack.setOnClickListener { finish() }
    }
}
