package com.lanlemex.spotlightontheword

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.android.player.PlayerViewModel
import com.lanlemex.spotlightontheword.data.repo.AppDB
import com.lanlemex.spotlightontheword.fcm.service.TempService
import com.lanlemex.spotlightontheword.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Shared steps of the tests: the app's singletons start fresh, and the main looper is run by hand. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Moves the clock 200 ms, running what falls due: posted work, animation frames, transitions. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Runs the main looper until check holds, giving Room's IO threads time to finish. */
    fun waitUntil(what: String, check: () -> Boolean) {
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Gives late work, such as LiveData re-queries, time to land before a check that it did nothing. */
    fun settle() = repeat(5) { idle(); Thread.sleep(20) }

    fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
        observeForever { }
        var result: T? = null
        waitUntil("a value of $this") { value?.takeIf(check)?.also { result = it } != null }
        return result!!
    }

    /** Fresh database, player and WorkManager for each test. */
    fun reset() {
        // Frames come only as the clock moves (idleFor), so the endless stories don't spin idle().
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val instance = AppDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDB?)?.close()
        instance.set(null, null)
        app.deleteDatabase("sotw")
        // rows that work of an earlier test still wrote go too (Room refuses this on the main thread)
        Thread { db.clearAllTables() }.apply { start() }.join()
        PlayerViewModel::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    val db: AppDB get() = AppDB.getInstance(app)

    /** MainActivity as launched, once its home screen has started. */
    fun launchMain(): MainActivity = startMain().get()

    fun startMain(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the home screen") { controller.get().binding.tvTitle.text == "Home" }
        return controller
    }

    /** Opens a drawer destination and returns its fragment once it has set its title. */
    fun MainActivity.open(destination: Int, title: String): Fragment {
        binding.navView.menu.performIdentifierAction(destination, 0)
        waitUntil(title) { binding.tvTitle.text == title }
        return current()
    }

    fun MainActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The row view at position, laid out as a tall screen would lay it out. */
    fun RecyclerView.row(position: Int): View {
        waitUntil("row $position") { (adapter?.itemCount ?: 0) > position }
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A row bound to item 0 and at once rebound to item 1, as fast scrolling does, shows item 1 alone. */
    fun RecyclerView.assertReboundRowShowsItsNewItem() {
        waitUntil("two rows") { (adapter?.itemCount ?: 0) > 1 }
        @Suppress("UNCHECKED_CAST") val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val expected = adapter.createViewHolder(this, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
            .itemView.findViewById<TextView>(R.id.tvTitle)
        waitUntil("item 1's title") { expected.text.isNotEmpty() }
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(0))
        val titles = mutableListOf<String>()
        holder.itemView.findViewById<TextView>(R.id.tvTitle).doAfterTextChanged { titles += it.toString() }
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        waitUntil("the rebound row") { titles.isNotEmpty() }
        settle()
        assertEquals(listOf(expected.text.toString()), titles)
    }

    /** The root of the layout an activity set as its content. */
    fun Activity.content(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Rows of a table that match where, read straight from SQLite. */
    fun count(table: String, where: String = "1"): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table WHERE $where").use {
            it.moveToFirst()
            it.getInt(0)
        }

    /** Runs the sync as BackgroundWork does, through TempService, until every node is in its table. */
    fun sync() {
        Robolectric.buildService(TempService::class.java).create().startCommand(0, 1)
        waitUntil("the sync") {
            count("admin") == 2 && count("preacher") == 3 && count("articles", "status = 1") == 3 &&
                count("Audio", "status = 1") == 3 && count("Vid", "status = 1") == 3 &&
                count("quotes", "status = 1") == 3 && count("notify") == 3
        }
    }
}
