/*
 * Shows a ten-key numeric pad that turns each button press into a key-code string from KEY_0 to
 * KEY_9 and passes it to WebSocketUtils.sendKey. onCreateView inflates the layout. onViewCreated
 * attaches this fragment as the click listener of each of the ten buttons. onClick then gives
 * optional haptic feedback and picks the key code by view id. The two string arguments are packed
 * into the arguments Bundle by newInstance and read back in onCreate.
 */
package com.ixsavo.control.samsung.fragment

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixsavo.control.samsung.R
import com.ixsavo.control.samsung.WebSocketUtils
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import com.ixsavo.control.samsung.databinding.FragmentNumpadBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Implements View.OnClickListener itself, so one onClick method handles every digit button.
 */
class NumpadFragment : Fragment(), View.OnClickListener {

    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentNumpadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val one = view.findViewById<Button>(R.id.btn_one)
        val two = view.findViewById<Button>(R.id.btn_two)
        val three = view.findViewById<Button>(R.id.btn_three)
        val four = view.findViewById<Button>(R.id.btn_four)
        val five = view.findViewById<Button>(R.id.btn_five)
        val six = view.findViewById<Button>(R.id.btn_six)
        val seven = view.findViewById<Button>(R.id.btn_seven)
        val eight = view.findViewById<Button>(R.id.btn_eight)
        val nine = view.findViewById<Button>(R.id.btn_nine)
        val zero = view.findViewById<Button>(R.id.btn_zero)
        // All ten buttons share this single listener, and a button left out of this list would
        // never reach onClick.
        zero.setOnClickListener(this)
        one.setOnClickListener(this)
        two.setOnClickListener(this)
        three.setOnClickListener(this)
        four.setOnClickListener(this)
        five.setOnClickListener(this)
        six.setOnClickListener(this)
        seven.setOnClickListener(this)
        eight.setOnClickListener(this)
        nine.setOnClickListener(this)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_numpad, container, false)
        // onViewCreated looks up the buttons in this returned view, so the listeners end up on
        // this inflation.
        return inflater.inflate(R.layout.fragment_numpad, container, false)
    }

    override fun onClick(v: View) {
        // Vibrates for 100 ms on each click when the vibrate preference reads true. True is passed
        // as the default, so a user who never set the preference still gets feedback. This check
        // runs before the id dispatch, so it also fires for ids that the when below ignores.
        if (SharePreferenceUtils.readBoolPreferences(requireActivity(), "vibrate", true)) {
            val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(100)
        }
        // Maps each button id to its digit key; for example, btn_seven gives KEY_7 and btn_zero
        // gives KEY_0.
        when (v.id) {
            R.id.btn_zero -> {
                WebSocketUtils.sendKey("KEY_0")
            }
            R.id.btn_one -> {
                WebSocketUtils.sendKey("KEY_1")
            }
            R.id.btn_two -> {
                WebSocketUtils.sendKey("KEY_2")
            }
            R.id.btn_three -> {
                WebSocketUtils.sendKey("KEY_3")
            }
            R.id.btn_four -> {
                WebSocketUtils.sendKey("KEY_4")
            }
            R.id.btn_five -> {
                WebSocketUtils.sendKey("KEY_5")
            }
            R.id.btn_six -> {
                WebSocketUtils.sendKey("KEY_6")
            }
            R.id.btn_seven -> {
                WebSocketUtils.sendKey("KEY_7")
            }
            R.id.btn_eight -> {
                WebSocketUtils.sendKey("KEY_8")
            }
            R.id.btn_nine -> {
                WebSocketUtils.sendKey("KEY_9")
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Stores both values in the arguments Bundle so onCreate can read them back, including
         * after the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NumpadFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
