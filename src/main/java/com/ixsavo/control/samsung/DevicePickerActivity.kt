/*
 * Shows the cast-capable devices found by Connect SDK discovery, and switches to a not-found panel
 * if none turns up within a five-second window. Both onResume and the refresh menu item register
 * this activity with CastManager as the discovery listener, clear the shared castDeviceList and
 * start a timer coroutine. onDeviceAdded fills that list and sets isAnyDeviceFound, so the
 * not-found panel is skipped once the timer ends. Four views, rlSearching, tvMakeSure, rcvDevices
 * and rlNotFound, are shown or hidden to mark the search stage. A button opens the IR remote
 * screen after an interstitial ad.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.ixsavo.control.samsung.databinding.ActivityDevicePickerBinding
import com.ixsavo.control.samsung.common.Common
import com.torvato.admoblibrary.ads.AdCallback
import com.torvato.admoblibrary.ads.AdmodUtils
import es.munix.multidisplaycast.CastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevicePickerActivity : AppCompatActivity(),DiscoveryManagerListener {

    /**
     * Reset to false at the start of each search and set to true by onDeviceAdded. It is read only
     * when the five-second wait ends.
     */
    var isAnyDeviceFound = false
    /**
     * Passed to CastDeviceAdapter once at creation. After that it is only cleared, added to or
     * removed from, and never reassigned, with notifyDataSetChanged following the add and remove.
     */
    var castDeviceList = ArrayList<ConnectableDevice>()
    private var adapter: CastDeviceAdapter? = null
    lateinit var binding: ActivityDevicePickerBinding
    // The running search's timer, cancelled when a new search starts or the screen is destroyed.
    private var searchTimer: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_picker)

        binding=DataBindingUtil.setContentView(this,R.layout.activity_device_picker)
        setSupportActionBar(binding.thisToolbar)

        binding.rcvDevices.layoutManager = LinearLayoutManager(this)

        Glide.with(this).load(R.drawable.searching_gif).into(binding.ivSearchingGif)


         adapter = CastDeviceAdapter(castDeviceList)
        binding.rcvDevices.adapter = adapter


        // onAdFail forwards to onAdClosed, so the IR screen opens both when the ad is dismissed
        // and when it cannot be loaded or shown.
        binding.ivSwitchIr.setOnClickListener{
            val interstitialAd = Common.getInterstitialAd(
                this,
                "ads_admob_inter_start_ir_remote_id"
            )
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(this,
                interstitialAd.admobId, 0, object : AdCallback {
                    override fun onAdClosed() {
                        startActivity(Intent(this@DevicePickerActivity, IrStartActivity::class.java))

                    }
                    override fun onAdFail() {
                        this.onAdClosed()
                    }
                }, true)
        }
        binding.ivBack.setOnClickListener{
            finish()

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.device_picker_menu, menu)
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.refresh_menu->{
                // Repeats the search start done in onResume. Unlike onResume, it also returns the
                // panels to the searching state, which undoes an earlier not-found result.
                isAnyDeviceFound = false
                CastManager.getInstance().setDiscoveryManager(this)
                castDeviceList.clear()
                // waitSearchWindow() waits off the main thread and resumes on Main, so
                // showNotFoundDialog changes views on the UI thread.
                searchTimer?.cancel()
                searchTimer = CoroutineScope(Dispatchers.Main).launch {
                    val done=waitSearchWindow()
                    if(done) {
                        if (!isAnyDeviceFound) {
                            showNotFoundDialog()

                        }
                    }
                }
                binding.rlNotFound.visibility = View.GONE
                binding.rcvDevices.visibility = View.GONE
                binding.rlSearching.visibility = View.VISIBLE
                binding.tvMakeSure.visibility = View.VISIBLE



            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume()
    {
        // Runs on every resume, so coming back to this screen always starts from an empty list
        // with a new five-second timer.
        CastManager.getInstance().setDiscoveryManager(this)
        isAnyDeviceFound = false
        castDeviceList.clear()
        searchTimer?.cancel()
        searchTimer = CoroutineScope(Dispatchers.Main).launch {
            val done=waitSearchWindow()
            if(done) {
                if (!isAnyDeviceFound) {
                    showNotFoundDialog()

                }
            }
        }
        super.onResume()
    }

    override fun onDestroy() {
        // Stops a pending timer so showNotFoundDialog does not touch the views of a destroyed
        // activity.
        searchTimer?.cancel()
        super.onDestroy()
    }

    // Gives discovery five seconds before reporting that the search is over
    suspend fun waitSearchWindow() = withContext(Dispatchers.Default) {
        delay(5000)
        true
    }

    /**
     * Called only by the timer, and only when no device was added during the window. It hides the
     * searching and list views and shows the not-found panel.
     */
    fun showNotFoundDialog() {
        binding.rcvDevices.visibility = View.GONE
        binding.rlSearching.visibility = View.GONE
        binding.tvMakeSure.visibility = View.GONE
        binding.rlNotFound.visibility = View.VISIBLE

    }

    /**
     * Skips devices with no friendly name. The first accepted device switches the screen from
     * searching to the list, and later devices set the same visibilities again. Any exception is
     * logged and swallowed.
     */
    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        if(device!=null && device.friendlyName!=null) {
            try {
                binding.rcvDevices.visibility = View.VISIBLE
                binding.rlSearching.visibility = View.GONE
                binding.tvMakeSure.visibility = View.GONE
                castDeviceList.add(device)
                isAnyDeviceFound = true
                adapter?.notifyDataSetChanged()
            } catch (ex: Exception)
            {
                Log.d("YOYO",ex.toString())
            }

        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {


    }

    /**
     * Removing a device that is null or not in the list leaves the list unchanged. Removal does
     * not reset isAnyDeviceFound or bring the not-found panel back.
     */
    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        castDeviceList.remove(device)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Logs the error and shows its text in a long toast. The timer keeps running, so the not-found
     * panel can still appear when the window ends.
     */
    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        Log.e("Discovery Failed", error.toString())
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
    }
}
