/*
 * Shows the data from ExpandableListData in an expandable list grouped under string titles, and
 * offers a shortcut to the IR remote. The group titles are the keys of the returned map, and both
 * that title list and the whole map go to CustomExpandableListAdapter. The IR check button follows
 * the same interstitial-then-navigate pattern as IrStartActivity.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Bundle
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.common.Common
import com.ixsavo.control.samsung.databinding.ActivityListPhoneBinding
import com.torvato.admoblibrary.ads.AdCallback
import com.torvato.admoblibrary.ads.AdmodUtils

class ListPhoneActivity : AppCompatActivity() {
    lateinit var binding: ActivityListPhoneBinding

    private var expandableListView: ExpandableListView? = null
    private var adapter: ExpandableListAdapter? = null
    private var titleList: List<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_phone)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_phone)
        expandableListView = findViewById(R.id.expendableList)
        // The null check means a layout without the expendableList view shows no list rather than
        // failing on the later !! uses.
        if (expandableListView != null) {
            val listData: HashMap<String, List<String>> = ExpandableListData.getData()
            // The titles are copied from a HashMap key set, so group order follows the map's
            // iteration order, not the order the entries were added.
            titleList = ArrayList<String>(listData.keys)
            adapter = CustomExpandableListAdapter(this, titleList!!, listData)
            expandableListView!!.setAdapter(adapter)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.irCheck.setOnClickListener {
            val adInter = Common.getInterstitialAd(this, "ads_admob_inter_start_ir_remote_id")
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(this, adInter.admobId, 0, object :
                AdCallback {
                override fun onAdClosed() {
                    startActivity(Intent(this@ListPhoneActivity, IrRemoteControlActivity::class.java))
                }

                override fun onAdFail() {
                    onAdClosed()
                }
            }, true)
        }
    }
}
