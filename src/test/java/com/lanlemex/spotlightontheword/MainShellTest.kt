package com.lanlemex.spotlightontheword

import android.view.View
import androidx.core.view.GravityCompat
import com.lanlemex.spotlightontheword.TestSupport.sync
import com.lanlemex.spotlightontheword.TestSupport.waitUntil
import com.lanlemex.spotlightontheword.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Before fun setUp() = TestSupport.reset()

    @Test fun mainShellOpensHomeAndDrawer() {
        sync()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the home title") { activity.binding.tvTitle.text == "Home" }
        activity.binding.ivMenu.performClick()
        TestSupport.idle()
        assertTrue(activity.binding.drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(View.GONE, activity.binding.cdProfile.visibility)
    }
}
