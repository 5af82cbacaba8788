/*
 * Walks the three guide screens from the launcher by pressing each one's next button. It then
 * checks that the last press starts StartActivity in a new, cleared task and finishes the last
 * guide.
 */
package com.ixsavo.control.samsung

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixsavo.control.samsung.host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun guideLeadsToHomeAndLeavesNoGuideBehind() {
        var screen: Activity = Screens.launcher()
        for (expected in listOf(GuideOneActivity::class, GuideTwoActivity::class, GuideThreeActivity::class)) {
            assertEquals(expected, screen::class)
            screen.findViewById<View>(R.id.btn_next).performClick()
            // Only the first two presses lead to another guide, so screen keeps the third guide
            // and its finishing can be checked at the end.
            if (expected != GuideThreeActivity::class) screen = Screens.next()!!
        }
        val home = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(StartActivity::class.java.name, home.component!!.className)
        // Masking with both flags checks that each is set while ignoring any other flags on the
        // intent.
        val cleared = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(cleared, home.flags and cleared)
        assertTrue(screen.isFinishing)
        assertTrue(Screens.next<Activity>() is StartActivity)
    }
}
