/*
 * Robolectric tests of the main shell. They cover the splash hand-off, drawer and bottom
 * navigation with their titles, the scheduled sotw work and topic subscription, the permission and
 * connectivity dialogs, and the share-app chooser. They also cover the home lists and stories
 * across a recreation, notifications, and an empty list. setUp resets state and grants storage
 * before each test. Tests that expect content call sync before launching, while
 * emptyListShowsTheEmptyView skips it and expects the empty view. Asynchronous results are polled
 * with waitUntil, and idle follows clicks whose effect is checked at once.
 */
package com.lanlemex.spotlightontheword

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanlemex.spotlightontheword.fcm.service.TempService
import com.google.firebase.messaging.FirebaseMessaging
import com.lanlemex.spotlightontheword.TestSupport.app
import com.lanlemex.spotlightontheword.TestSupport.count
import com.lanlemex.spotlightontheword.TestSupport.current
import com.lanlemex.spotlightontheword.TestSupport.assertReboundRowShowsItsNewItem
import com.lanlemex.spotlightontheword.TestSupport.launchMain
import com.lanlemex.spotlightontheword.TestSupport.startMain
import com.lanlemex.spotlightontheword.TestSupport.row
import com.lanlemex.spotlightontheword.TestSupport.idle
import com.lanlemex.spotlightontheword.TestSupport.sync
import com.lanlemex.spotlightontheword.TestSupport.waitUntil
import com.lanlemex.spotlightontheword.databinding.FragmentHomeBinding
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.ui.MainActivity
import com.lanlemex.spotlightontheword.ui.SplashActivity
import com.lanlemex.spotlightontheword.ui.frags.ArticlePrevFragment
import com.lanlemex.spotlightontheword.ui.frags.HomeFragment
import com.lanlemex.spotlightontheword.view.storyview.ui.StoryDisplayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Before fun setUp() {
        TestSupport.reset()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * The nullable cast yields null when no fragment has the tag, so assertNotNull and safe calls
     * can test whether a dialog is there.
     */
    private fun MainActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test fun splashOpensMainAfterThreeSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(splash.isFinishing)
        // Advances the main looper by three seconds, the delay after which the test expects
        // MainActivity to start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitUntil("the welcome image") { splash.findViewById<android.widget.ImageView>(R.id.ivImg).drawable != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The splash finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing)
    }

    @Test fun mainShellNavigatesAndSchedulesTheSync() {
        val activity = launchMain()
        val b = activity.binding
        b.ivMenu.performClick()
        // the host draws frames; each draw moves the sliding drawer on
        waitUntil("the drawer to open") { b.drawer.computeScroll(); b.drawer.isDrawerOpen(GravityCompat.START) }
        b.ivMenu.performClick()
        waitUntil("the drawer to close") { b.drawer.computeScroll(); !b.drawer.isDrawerOpen(GravityCompat.START) }
        // Bottom navigation and the drawer menu each switch the title once idle has run the
        // navigation.
        b.bottomNavView.selectedItemId = R.id.videoFragment; idle()
        assertEquals("Videos", b.tvTitle.text)
        b.navView.menu.performIdentifierAction(R.id.preacherFragment, 0); idle()
        assertEquals("Speakers", b.tvTitle.text)
        b.ivSearch.performClick(); idle()
        assertEquals("Search", b.tvTitle.text)
        b.ivNotification.performClick(); idle()
        assertEquals("Notifications", b.tvTitle.text)
        b.ivSettings.performClick(); idle()
        assertEquals("Settings", b.tvTitle.text)
        // On Settings the profile card is hidden while the settings icon stays visible.
        assertEquals(View.GONE, b.cdProfile.visibility)
        assertEquals(View.VISIBLE, b.ivSettings.visibility)
        // single throws unless exactly one work is enqueued under the unique name sotw.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sotw").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The work waits three minutes before its first run.
        assertEquals(TimeUnit.MINUTES.toMillis(3), work.initialDelayMillis)
        // The test driver marks the delay met so the work runs now. It is expected to start
        // TempService and subscribe to the SOTW topic.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        assertEquals(TempService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        waitUntil("the topic subscription") { "SOTW" in FirebaseMessaging.getInstance().topics }
    }

    @Test fun permissionAndConnectivityDialogs() {
        // Only the write permission is refused, which is enough for the alert dialog to appear at
        // launch.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launchMain()
        assertNotNull(activity.dialog("alert"))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback hears the active network lost, as if the device went
        // offline.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        waitUntil("the connectivity dialog") { activity.dialog("warn")?.dialog?.isShowing == true }
        assertEquals("Check your internet connectivity",
            activity.dialog("warn")!!.dialog!!.findViewById<TextView>(R.id.tvMsg).text)
    }

    @Test fun shareAppOpensATextChooser() {
        val activity = launchMain()
        activity.binding.navView.menu.performIdentifierAction(R.id.navShare, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        // The shared text carries the app's store listing for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=com.lanlemex.spotlightontheword"))
    }

    @Test fun homeShowsStoriesAndLatestContent() {
        sync()
        // The controller is kept so the activity can be saved and destroyed later in the test.
        val controller = startMain()
        val activity = controller.get()
        val home = activity.current() as HomeFragment
        val b = FragmentHomeBinding.bind(home.requireView())
        // Each of the four lists must hold two items, and the stories pager must have an adapter.
        waitUntil("the home lists") {
            b.rvVideo.adapter!!.itemCount == 2 && b.rvQuote.adapter!!.itemCount == 2 &&
                b.rvArticles.adapter!!.itemCount == 2 && b.rvAudio.adapter!!.itemCount == 2 && b.viewPager.adapter != null
        }
        assertEquals(View.INVISIBLE, b.vidProgressBar.visibility)
        b.rvVideo.assertReboundRowShowsItsNewItem()
        b.rvArticles.assertReboundRowShowsItsNewItem()
        b.rvAudio.assertReboundRowShowsItsNewItem()
        val pager = b.viewPager
        // Two stories are paged.
        assertEquals(2, pager.adapter!!.count)
        assertEquals("New Sermon Series", storyPage(home, 0).requireView().findViewById<TextView>(R.id.tvStoriesTitle).text)
        // each story's bar runs out after 4 s and the pager moves on
        waitUntil("the next story") { pager.currentItem == 1 }
        // "next" on the last story goes back to the first
        tap(storyPage(home, 1), R.id.storiesNext)
        assertEquals(0, pager.currentItem)
        // Tapping the story's click area opens its article sheet under the info tag.
        tap(storyPage(home, 0), R.id.storiesClick)
        waitUntil("the story sheet") { home.parentFragmentManager.findFragmentByTag("info") is ArticlePrevFragment }
        // the stories restored with a recreated screen still open their sheet
        (home.parentFragmentManager.findFragmentByTag("info") as DialogFragment).dismiss(); idle()
        // saveInstanceState fills the bundle, which is fed to the new activity's setup, so the
        // home fragment and its stories are restored from it.
        val state = Bundle()
        controller.saveInstanceState(state).pause().stop().destroy()
        val recreated = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        waitUntil("home again") { recreated.binding.tvTitle.text == "Home" }
        val restored = recreated.current() as HomeFragment
        val again = FragmentHomeBinding.bind(restored.requireView())
        waitUntil("the stories again") { again.viewPager.adapter != null }
        tap(storyPage(restored, 0), R.id.storiesClick)
        waitUntil("the story sheet again") { restored.parentFragmentManager.findFragmentByTag("info") is ArticlePrevFragment }
        // The quotes header jumps to the Quotes screen.
        again.llQuoteHeader.performClick(); idle()
        assertEquals("Quotes", recreated.binding.tvTitle.text)
    }

    /**
     * Picks the page by its EXTRA_POSITION argument, not by its place in the child fragment list.
     * first throws if no fragment holds that page.
     */
    private fun storyPage(home: HomeFragment, position: Int): Fragment = home.childFragmentManager.fragments.first {
        it is StoryDisplayFragment && it.requireArguments().getInt("EXTRA_POSITION") == position
    }

    /**
     * Sends a down at 0 ms and an up at 50 ms at one point straight to the area view. That is
     * short and still enough to count as a single tap rather than a long press or fling, and idle
     * then runs what the tap posted.
     */
    private fun tap(page: Fragment, area: Int) {
        val view = page.requireView().findViewById<View>(area)
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        val up = android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0)
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)
        idle()
    }

    @Test fun notificationsAreListedMarkedViewedAndOpen() {
        sync()
        val activity = launchMain()
        // After sync, the dot shows that some notifications are unviewed.
        waitUntil("the notification dot") { activity.binding.cdNotificationDot.visibility == View.VISIBLE }
        activity.binding.ivNotification.performClick(); idle()
        val list = LytRecyclerviewBinding.bind(activity.current().requireView())
        waitUntil("the notification list") { list.recyclerview.adapter!!.itemCount == 2 }
        // Opening the list marks every notification viewed, which clears the dot and leaves no row
        // with viewed = 0.
        waitUntil("the dot to go") { activity.binding.cdNotificationDot.visibility == View.GONE }
        assertEquals(0, count("notify", "viewed = 0"))
        list.recyclerview.row(0).performClick()
        idle()
        val sheet = activity.current().parentFragmentManager.findFragmentByTag("info") as ArticlePrevFragment
        waitUntil("the notification sheet") { sheet.binding.tvTitle.text.isNotEmpty() }
        // The notification body loads into the editor as HTML, and the time is shown.
        assertTrue(sheet.binding.editor.html.contains("<p>"))
        assertEquals(View.VISIBLE, sheet.binding.tvTime.visibility)
    }

    @Test fun emptyListShowsTheEmptyView() {
        val activity = launchMain()
        // With no sync in this test, the articles list is expected empty, so its empty view shows
        // and the RecyclerView is gone.
        activity.binding.bottomNavView.selectedItemId = R.id.articleFragment
        waitUntil("the articles") { activity.binding.tvTitle.text == "Articles" }
        val list = LytRecyclerviewBinding.bind(activity.current().requireView())
        waitUntil("the empty view") { list.llEmpty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.recyclerview.visibility)
    }
}
