/*
 * Hosts the remote-control screen for one device, whose name and IP address arrive as intent
 * extras, with a bottom navigation bar bound to the nav host fragment. On every resume it
 * registers itself with WebSocketUtils as the not-connected listener and calls
 * WebSocketUtils.initWebSocket with the IP. The power toggle and the colour quick-action menu send
 * key names through WebSocketUtils.sendKey. Connection events from the socket library become
 * toasts or log lines, and the frame-level callbacks are left empty. Back closes the connection,
 * while the device picker is reached from an interstitial ad callback, both from the device row
 * and from onNotConnected.
 */
package com.ixsavo.control.samsung

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState
import com.ixsavo.control.samsung.common.Common
import com.torvato.admoblibrary.ads.AdCallback
import com.torvato.admoblibrary.ads.AdmodUtils
import com.torvato.admoblibrary.utils.Utils

import me.piruin.quickaction.ActionItem
import me.piruin.quickaction.QuickAction

/**
 * Implements WebSocketListener directly, so every callback of that interface has to be overridden
 * here, even the ones that do nothing.
 */
class ControlActivity : AppCompatActivity(), View.OnClickListener, WebSocketListener,
    OnNotConnectedListener {
    /**
     * Assigned in onCreate before setupWithNavController uses it; being lateinit, reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Built once in initQuickActionDialog, holding the four colour items laid out horizontally.
     */
    lateinit var quickAction: QuickAction
    /**
     * Ids given to the four colour ActionItems; the click handler matches on the item objects
     * themselves, not on these numbers.
     */
    val ID_RED = 1
    val ID_GREEN = 2
    val ID_YELLOW = 3
    val ID_BLUE = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_control)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val tvDeviceName = findViewById<TextView>(R.id.tv_device_name)
        val powerToggle = findViewById<ToggleButton>(R.id.iv_power)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        val rlDevice = findViewById<RelativeLayout>(R.id.rl_device)

        // The name extra is optional; when it is absent the label keeps the text the layout gives
        // it.
        this.intent.getStringExtra("deviceName")?.let {
            tvDeviceName.text = it
        }

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // The nav host is inflated by setContentView above, which must run first or
        // R.id.nav_host_fragment cannot be found.
        navController = findNavController(R.id.nav_host_fragment)

        navView.setupWithNavController(navController)

        //QUICK ACTION
        initQuickActionDialog()

        // Fires on both checked and unchecked changes and sends the same KEY_POWER key each time,
        // so the toggle's checked state is only visual; the same event name is logged either way.
        powerToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            WebSocketUtils.sendKey("KEY_POWER")
            Common.logEventFirebase(this, "Off")
        }

        ivBack.setOnClickListener {
            onBackPressed()
        }

        // The picker is opened only from the ad callback; onAdFail forwards to onAdClosed, so a
        // failed ad still opens the picker.
        rlDevice.setOnClickListener {
            Common.logEventFirebase(this, "device_picker_clicked")
            val interstitialAd = Common.getInterstitialAd(
                this,
                "ads_admob_inter_start_1_id"
            )
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(
                this@ControlActivity,
                interstitialAd.admobId,
                0,
                object : AdCallback {
                    override fun onAdClosed() {
                        startActivity(
                            Intent(
                                this@ControlActivity,
                                DevicePickerActivity::class.java
                            )
                        )
                    }

                    override fun onAdFail() {
                        onAdClosed()
                    }
                },
                true
            )
        }
    }

    /**
     * Runs on each return to the foreground, so the listener is registered and initWebSocket is
     * called again every time; without an ip extra no connection call is made here.
     */
    override fun onResume() {
        WebSocketUtils.setOnNotConnectedListener(this@ControlActivity)
        this.intent.getStringExtra("ip")?.let {
            // Passes the ip extra, a fixed string argument, and this activity in both remaining
            // positions; the activity implements WebSocketListener, which is how the callbacks
            // below are reached.
            WebSocketUtils.initWebSocket(it, "eW91cG9wYWE=", this, this)
        }
        super.onResume()
    }

    /**
     * Sets the library-wide default colours first, then builds one horizontal popup with four
     * icon-only items (empty titles), each mapped to a log event and a colour key.
     */
    private fun initQuickActionDialog(){
        QuickAction.setDefaultColor(ResourcesCompat.getColor(resources, R.color.white, null))
        QuickAction.setDefaultTextColor(Color.WHITE)

        val redMenuItem = ActionItem(ID_RED, "", R.drawable.ic_red)
        val greenMenuItem = ActionItem(ID_GREEN, "", R.drawable.ic_green)
        val yellowMenuItem = ActionItem(ID_YELLOW, "", R.drawable.ic_yellow)
        val blueMenuItem = ActionItem(ID_BLUE, "", R.drawable.ic_blue)

        quickAction = QuickAction(this, QuickAction.HORIZONTAL)
        quickAction.setColorRes(R.color.white)
        quickAction.setTextColorRes(R.color.white)

        quickAction.setEnabledDivider(false)
        quickAction.addActionItem(redMenuItem, greenMenuItem, yellowMenuItem, blueMenuItem)
        // Compares the clicked item against the four local item objects; an item matching none of
        // them falls through the when and does nothing.
        quickAction.setOnActionItemClickListener { item ->
            when (item) {
                redMenuItem -> {
                    Common.logEventFirebase(this, "Red")
                    WebSocketUtils.sendKey("KEY_RED")
                }
                greenMenuItem -> {
                    Common.logEventFirebase(this, "Green")
                    WebSocketUtils.sendKey("KEY_GREEN")
                }
                yellowMenuItem -> {
                    Common.logEventFirebase(this, "Yellow")
                    WebSocketUtils.sendKey("KEY_YELLOW")
                }
                blueMenuItem -> {
                    Common.logEventFirebase(this, "Blue")
                    WebSocketUtils.sendKey("KEY_BLUE")
                }
            }
        }
    }

    /**
     * Closes the connection after the default back handling on every back press, including the one
     * triggered by ivBack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        WebSocketUtils.closeConnection()
    }

    /**
     * Gives a 100 ms vibration for any view whose clicks are routed to this activity.
     */
    override fun onClick(v: View) {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(100L)
    }

    /**
     * The socket library calls these listener methods on its own threads; the ones that only log
     * call Log.d directly, while the toasts below are posted with runOnUiThread because a Toast
     * has to be shown from the main thread.
     */
    override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState?) {
        Log.d(WebSocketUtils.TAG, "onStateChanged : ${newState?.name}")
    }

    override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
        runOnUiThread {
            Toast.makeText(this, "Connected", Toast.LENGTH_LONG).show()
        }
    }

    override fun onConnectError(websocket: WebSocket?, cause: WebSocketException?) {
        Log.d(WebSocketUtils.TAG, "onConnectError : ${cause?.localizedMessage}")
    }

    override fun onDisconnected(websocket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
        runOnUiThread {
            Toast.makeText(this, "Disconnected", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the exception's toString, which carries its class name and message; a null cause shows
     * as "null".
     */
    override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
        runOnUiThread {
            Toast.makeText(this, "$cause", Toast.LENGTH_LONG).show()
        }
    }

    override fun onSendError(websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?) {
        runOnUiThread {
            Toast.makeText(this, "onSendError :$cause", Toast.LENGTH_LONG).show()
        }
    }

    override fun onUnexpectedError(websocket: WebSocket?, cause: WebSocketException?) {
        Log.d(WebSocketUtils.TAG, "onUnexpectedError : ${cause?.localizedMessage}")
    }

    override fun handleCallbackError(websocket: WebSocket?, cause: Throwable?) {
        Log.d(WebSocketUtils.TAG, "handleCallbackError : ${cause?.localizedMessage}")
    }

    /**
     * Fires before the handshake request is written; the toast shows fixed text only, not the
     * request line or headers.
     */
    override fun onSendingHandshake(
        websocket: WebSocket?,
        requestLine: String?,
        headers: MutableList<Array<String>>?
    ) {
        runOnUiThread {
            Toast.makeText(this, "Sending handshake :", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * This and the frame, message and thread callbacks that follow are empty, so incoming data and
     * thread events are ignored on this screen.
     */
    override fun onBinaryFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onTextFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onBinaryMessage(websocket: WebSocket?, binary: ByteArray?) {
    }

    override fun onContinuationFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onTextMessage(websocket: WebSocket?, text: String?) {
    }

    override fun onTextMessage(websocket: WebSocket?, data: ByteArray?) {
    }

    override fun onPingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onCloseFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onTextMessageError(websocket: WebSocket?, cause: WebSocketException?, data: ByteArray?) {
    }

    override fun onMessageError(websocket: WebSocket?, cause: WebSocketException?, frames: MutableList<WebSocketFrame>?) {
    }

    override fun onMessageDecompressionError(websocket: WebSocket?, cause: WebSocketException?, compressed: ByteArray?) {
    }

    override fun onFrameError(websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?) {
    }

    override fun onFrameUnsent(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onFrameSent(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onSendingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onThreadCreated(
        websocket: WebSocket?,
        threadType: ThreadType?,
        thread: Thread?
    ) {
    }

    override fun onThreadStarted(
        websocket: WebSocket?,
        threadType: ThreadType?,
        thread: Thread?
    ) {
    }

    override fun onThreadStopping(
        websocket: WebSocket?,
        threadType: ThreadType?,
        thread: Thread?
    ) {
    }

    /**
     * Builds a title-less dialog around dialog_remove_ads with a transparent window background;
     * tapping the no button sets Common.isShowAds to true before dismissing.
     */
    fun openDialogRemoveAds(){
        val productView = layoutInflater.inflate(R.layout.dialog_remove_ads, null)
        val productDialogBuilder = AlertDialog.Builder(this)

        productDialogBuilder.setView(productView)
        val productDialog = productDialogBuilder.create()

        val btnRemoveAds = productView.findViewById<LinearLayout>(R.id.btn_remove_ads)
        val tvNo = productView.findViewById<TextView>(R.id.btn_no)

        tvNo.setOnClickListener {
            Common.isShowAds = true
            productDialog.dismiss()
        }

        // Window features have to be requested before the dialog's content is installed, which is
        // why this comes before show().
        productDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        productDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        productDialog.show()
    }

    /**
     * Called through the listener registered in onResume; shows the same interstitial as the
     * device row, then hands DevicePickerActivity to Utils.addActivity, with onAdFail forwarding
     * so the hand-off happens even when no ad shows.
     */
    override fun onNotConnected() {
        val interstitialAd = Common.getInterstitialAd(
            this,
            "ads_admob_inter_start_1_id"
        )
        AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(
            this@ControlActivity,
            interstitialAd.admobId,
            0,
            object : AdCallback {
                override fun onAdClosed() {
                    Utils.getInstance().addActivity(
                        this@ControlActivity,
                        DevicePickerActivity::class.java
                    )
                }

                override fun onAdFail() {
                    onAdClosed()
                }
            },
            true
        )
    }
}
