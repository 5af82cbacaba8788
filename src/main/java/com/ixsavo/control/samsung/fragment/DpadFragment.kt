/*
 * Shows a five-button directional pad and turns each tap into a named remote key passed to
 * WebSocketUtils.sendKey. onCreateView inflates the layout, binds the five image views and
 * registers the fragment itself as their click listener, so every tap lands in onClick. That
 * method first gives optional haptic feedback and then picks the key from the tapped view's id.
 */
package com.ixsavo.control.samsung.fragment

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ixsavo.control.samsung.R
import com.ixsavo.control.samsung.WebSocketUtils
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import kotlin.jvm.JvmStatic

/**
 * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
 * param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DpadFragment : Fragment(), View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var ivUp: ImageView
    private lateinit var ivDown: ImageView
    private lateinit var ivLeft: ImageView
    private lateinit var ivRight: ImageView
    private lateinit var ivOk: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dpad, container, false)
        ivUp = view.findViewById(R.id.up)
        ivDown = view.findViewById(R.id.down)
        ivLeft = view.findViewById(R.id.left)
        ivRight = view.findViewById(R.id.right)
        ivOk = view.findViewById(R.id.ib_ok)
        ivUp.setOnClickListener(this)
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
        ivDown.setOnClickListener(this)
        ivOk.setOnClickListener(this)
        return view
    }

    companion object {

        /**
         * Passes the strings through the arguments Bundle rather than a constructor, so they
         * survive when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DpadFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * The vibrate preference defaults to true, so each tap vibrates for 100 ms unless the
     * preference has been stored as false; the key is sent after the vibration call.
     */
    override fun onClick(v: View) {

        // Button click feedback on vibrate
        if (SharePreferenceUtils.readBoolPreferences(
                requireActivity(),
                "vibrate",
                true
            )
        ) {
            val vibrator =
                requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(100)
        }
        // A view id outside these five sends nothing; the centre button sends KEY_ENTER.
        when (v.id) {
            R.id.up -> WebSocketUtils.sendKey("KEY_UP")
            R.id.left -> WebSocketUtils.sendKey("KEY_LEFT")
            R.id.right -> WebSocketUtils.sendKey("KEY_RIGHT")
            R.id.down -> WebSocketUtils.sendKey("KEY_DOWN")
            R.id.ib_ok -> WebSocketUtils.sendKey("KEY_ENTER")
        }
    }
}
