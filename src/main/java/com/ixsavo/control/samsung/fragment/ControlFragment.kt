/*
 * Provides the remote-control screen: a tab strip over a pager of touchpad, D-pad and number
 * pages, plus fixed buttons for volume, channel, playback and navigation. onCreateView builds the
 * pager and opens it on the D-pad page. onViewCreated binds every button to onClick and builds the
 * colour-key popup. Each click may vibrate, then maps the button's id to a key name for
 * WebSocketUtils.sendKey. The colour switch instead opens the popup, whose four items send the
 * coloured keys.
 */
package com.ixsavo.control.samsung.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ixsavo.control.samsung.CustomViewPager
import com.ixsavo.control.samsung.R
import com.ixsavo.control.samsung.WebSocketUtils
import com.ixsavo.control.samsung.base.utility.SharePreferenceUtils
import me.piruin.quickaction.ActionItem
import me.piruin.quickaction.QuickAction

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ControlFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ControlFragment : Fragment(), View.OnClickListener {
    /**
     * Filled from arguments in onCreate; stays null when the fragment was created without them.
     */
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var controlPagerAdapter: ControlPagerAdapter
    /**
     * Built by initQuickActionDialog from onViewCreated; the colour switch's click relies on it
     * being assigned by then, since it is lateinit.
     */
    lateinit var quickAction: QuickAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Action ids for the four colour items; the popup's click handler matches by item object, not
     * by these ids.
     */
    val ID_RED: Int = 1
    val ID_GREEN: Int = 2
    val ID_YELLOW: Int = 3
    val ID_BLUE: Int = 4

    /**
     * All fourteen ids must exist in the layout, since each lookup is assigned to a non-null type;
     * every one reports to the single when in onClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val volumeUp: LinearLayout = view.findViewById(R.id.volume_up)
        val volumeDown: LinearLayout = view.findViewById(R.id.volume_down)
        val ibBack: ImageButton = view.findViewById(R.id.ib_back)
        val ibMute: ImageButton = view.findViewById(R.id.ib_mute)
        val ibHome: ImageButton = view.findViewById(R.id.ib_home)
        val ibExit: ImageButton = view.findViewById(R.id.ib_exit)
        val ibColorSwitch: ImageButton = view.findViewById(R.id.ib_color_buttons_switch)
        val channelUp: LinearLayout = view.findViewById(R.id.channel_up)
        val channelDown: LinearLayout = view.findViewById(R.id.channel_down)
        val prev: ImageButton = view.findViewById(R.id.btn_prev)
        val play: ImageButton = view.findViewById(R.id.btn_play)
        val pause: ImageButton = view.findViewById(R.id.btn_pause)
        val stop: ImageButton = view.findViewById(R.id.btn_stop)
        val next: ImageButton = view.findViewById(R.id.btn_next)
        volumeUp.setOnClickListener(this)
        volumeDown.setOnClickListener(this)
        ibBack.setOnClickListener(this)
        ibMute.setOnClickListener(this)
        ibHome.setOnClickListener(this)
        ibExit.setOnClickListener(this)
        ibColorSwitch.setOnClickListener(this)
        channelUp.setOnClickListener(this)
        channelDown.setOnClickListener(this)
        prev.setOnClickListener(this)
        play.setOnClickListener(this)
        pause.setOnClickListener(this)
        stop.setOnClickListener(this)
        next.setOnClickListener(this)
        initQuickActionDialog()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_control, container, false)

        val viewPager: CustomViewPager = view.findViewById(R.id.pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        controlPagerAdapter = ControlPagerAdapter(childFragmentManager)
        viewPager.adapter = controlPagerAdapter
        viewPager.disableScroll(true)
        tabLayout.setupWithViewPager(viewPager)
        // Tab indices follow getItem's order: 0 touchpad, 1 D-pad (remote icon), 2 number pad,
        // with position 1 opened below. setupWithViewPager must run first so the tabs exist;
        // otherwise getTabAt returns null and the icon is skipped.
        tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_touchpad)
        tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_remote)
        tabLayout.getTabAt(2)?.setIcon(R.drawable.ic_numpad)
        viewPager.currentItem = 1

        return view
    }

    class ControlPagerAdapter : FragmentPagerAdapter {

        constructor(fm: FragmentManager) : super(fm) {
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    TouchpadFragment.newInstance("yo", "yo")
                }
                1 -> {
                    DpadFragment.newInstance("yo", "yo")
                }
                2 -> {
                    NumpadFragment.newInstance("yo", "yo")
                }
                else -> {
                    // Positions beyond 2 are not requested while getCount returns 3; should one
                    // arrive, it gets another number pad.
                    NumpadFragment.newInstance("yo", "yo")
                }
            }

        }

        override fun getCount(): Int = 3

        /**
         * The tabs' words beside their icons, in the getItem order.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            listOf("Touchpad", "D-pad", "Numbers").getOrNull(position)

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ControlFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    private fun initQuickActionDialog() {
        // These two are called on the class, not on this popup, so they set defaults shared by
        // popups created afterwards; the lines below then set this instance's own colours.
        QuickAction.setDefaultColor(ResourcesCompat.getColor(resources, R.color.white, null))
        QuickAction.setDefaultTextColor(Color.WHITE)

        val itemRed = ActionItem(ID_RED, "", R.drawable.ic_red)
        val itemGreen = ActionItem(ID_GREEN, "", R.drawable.ic_green)
        val itemYellow = ActionItem(ID_YELLOW, "", R.drawable.ic_yellow)
        val itemBlue = ActionItem(ID_BLUE, "", R.drawable.ic_blue)

        quickAction = QuickAction(
            requireActivity(), QuickAction.HORIZONTAL
        )

        quickAction.setColorRes(R.color.white)
        quickAction.setTextColorRes(R.color.white)
        quickAction.setEnabledDivider(false);
        quickAction.addActionItem(
            itemRed,
            itemGreen,
            itemYellow,
            itemBlue
        )

        // Items are matched by equality against the four objects made in this call; a null or any
        // other item matches no branch and sends nothing.
        quickAction.setOnActionItemClickListener(object : QuickAction.OnActionItemClickListener {
            override fun onItemClick(item: ActionItem?) {
                when {
                    item == itemRed -> WebSocketUtils.sendKey("KEY_RED")
                    item == itemGreen -> WebSocketUtils.sendKey("KEY_GREEN")
                    item == itemYellow -> WebSocketUtils.sendKey("KEY_YELLOW")
                    item == itemBlue -> WebSocketUtils.sendKey("KEY_BLUE")
                }
            }
        })
    }

    override fun onClick(v: View) {
        // The preference defaults to true, so vibration happens until it is turned off. It runs
        // before the id check, so every click vibrates, the colour switch included.
        if (SharePreferenceUtils.readBoolPreferences(requireActivity(), "vibrate", true)) {
            // Get instance of Vibrator from current Context
            val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // Vibrate for 100 milliseconds
            vibrator.vibrate(100)
        }

        // Maps each button to the key name handed to WebSocketUtils.sendKey; an id not listed here
        // does nothing beyond the vibration.
        when (v.id) {
            R.id.volume_up -> WebSocketUtils.sendKey("KEY_VOLUP")
            R.id.volume_down -> WebSocketUtils.sendKey("KEY_VOLDOWN")
            R.id.ib_back -> WebSocketUtils.sendKey("KEY_RETURN")
            R.id.ib_mute -> WebSocketUtils.sendKey("KEY_MUTE")
            R.id.ib_home -> WebSocketUtils.sendKey("KEY_SOURCE")
            R.id.ib_exit -> WebSocketUtils.sendKey("KEY_EXIT")
            // The colour switch sends no key itself; it anchors the popup on the tapped view, and
            // the chosen colour is sent from the popup's listener.
            R.id.ib_color_buttons_switch -> quickAction.show(v)
            R.id.channel_up -> WebSocketUtils.sendKey("KEY_CHUP")
            R.id.channel_down -> WebSocketUtils.sendKey("KEY_CHDOWN")
            R.id.btn_pause -> WebSocketUtils.sendKey("KEY_PAUSE")
            R.id.btn_play -> WebSocketUtils.sendKey("KEY_PLAY")
            R.id.btn_stop -> WebSocketUtils.sendKey("KEY_STOP")
            R.id.btn_prev -> WebSocketUtils.sendKey("KEY_REWIND")
            R.id.btn_next -> WebSocketUtils.sendKey("KEY_FF")
        }
    }
}
