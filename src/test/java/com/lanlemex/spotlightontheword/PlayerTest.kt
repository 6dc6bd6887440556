/*
 * Drives the audio player through real screens under Robolectric: the bottom-sheet player opened
 * from the audio list, the sheet reached from the navigation drawer, the full-screen
 * PlayerActivity, and the sheet's download path. Each test starts from TestSupport.reset() and a
 * sync. Playback state lives in the shared PlayerViewModel singleton, so the playing song carries
 * from one step of a test to the next and is read through its LiveData. Loading, database writes
 * and toasts arrive asynchronously, so each result is awaited with waitUntil instead of being
 * assumed after a click.
 */
package com.lanlemex.spotlightontheword

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.SeekBar
import com.android.player.PlayerViewModel
import com.lanlemex.spotlightontheword.TestSupport.app
import com.lanlemex.spotlightontheword.TestSupport.assertReboundRowShowsItsNewItem
import com.lanlemex.spotlightontheword.TestSupport.content
import com.lanlemex.spotlightontheword.TestSupport.launchMain
import com.lanlemex.spotlightontheword.TestSupport.open
import com.lanlemex.spotlightontheword.TestSupport.row
import com.lanlemex.spotlightontheword.TestSupport.count
import com.lanlemex.spotlightontheword.TestSupport.db
import com.lanlemex.spotlightontheword.TestSupport.idle
import com.lanlemex.spotlightontheword.TestSupport.settle
import com.lanlemex.spotlightontheword.TestSupport.sync
import com.lanlemex.spotlightontheword.TestSupport.waitUntil
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.model.Song
import com.lanlemex.spotlightontheword.databinding.ActivityPlayerBinding
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.ui.MainActivity
import com.lanlemex.spotlightontheword.ui.PlayerActivity
import com.lanlemex.spotlightontheword.ui.frags.DialogHelper
import com.lanlemex.spotlightontheword.ui.frags.PlayerSheetFragment
import com.lanlemex.spotlightontheword.utils.replaceSpecialCharacters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * A getter, not a stored value, so each access reads whatever instance getInstance() returns
     * at that moment.
     */
    private val player get() = PlayerViewModel.getInstance()
    /**
     * The folder the tests look in for downloaded files, named by title, such as Sound
     * Doctrine.mp3.
     */
    private val downloads get() = File(Environment.getExternalStorageDirectory(), "SOTW")

    /**
     * Runs in order: reset shared state, grant the storage permissions that downloading and local
     * playback use, register durations for the three sample URLs, then sync so the audio rows
     * exist.
     */
    @Before fun setUp() {
        TestSupport.reset()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // the host's part: the media the sample audios point at
        for ((url, ms) in listOf("audio/au1.mp3" to 90000, "audio/au2.mp3" to 120000, "audio/au3.mp3" to 60000))
            // MediaInfo takes the duration in milliseconds, so au3 at 60000 shows as 1:00 on the
            // sheet and sets the seek bar's max to 60000.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(ms, 0))
        sync()
    }

    @Test fun playerSheetPlaysPausesDownloadsAndResets() {
        val activity = launchMain()
        val audios = activity.open(R.id.audioFragment, "Audios")
        val list = LytRecyclerviewBinding.bind(audios.requireView()).recyclerview
        // Row 0 turns out to be au3, Sound Doctrine, as the title and favorite checks below
        // confirm.
        waitUntil("the audios") { list.adapter?.itemCount == 3 }
        list.row(0).findViewById<View>(R.id.lyt_parent).performClick()
        waitUntil("the sheet") { audios.parentFragmentManager.findFragmentByTag("player")?.view != null }
        val sheet = audios.parentFragmentManager.findFragmentByTag("player") as PlayerSheetFragment
        val b = com.lanlemex.spotlightontheword.databinding.LytPlayerFragmentBinding.bind(sheet.requireView())
        // The progress bar goes away only once preparation is done, so both conditions are awaited
        // together.
        waitUntil("playing") { player.isPlayData.value == true && b.progressBar.visibility == View.GONE }
        assertEquals("Sound Doctrine", b.tvTitle.text)
        assertEquals("John Mark", b.tvPreacher.text)
        assertEquals("1:00", b.exoDuration.text)
        assertEquals(60000, b.seekBar.max)
        // Each fabPlay click flips isPlayData, and idle lets the click's main-thread work run
        // before the value is read.
        b.fabPlay.performClick(); idle()
        assertFalse(player.isPlayData.value!!)
        b.fabPlay.performClick(); idle()
        assertTrue(player.isPlayData.value!!)
        // Setting progress alone does not seek, because the sheet reacts to onStopTrackingTouch.
        // Moving to 30000 of 60000 ms then shows 0:30.
        b.seekBar.progress = 30000
        shadowOf(b.seekBar).onSeekBarChangeListener.onStopTrackingTouch(b.seekBar)
        assertEquals("0:30", b.exoTime.text)
        b.ivFavorite.performClick()
        // its toast comes first, so the latest toast below is the download's
        waitUntil("the favorite") { count("Audio", "id = 'au3' AND isFavorite = 1") == 1 && ShadowToast.getTextOfLatestToast() == "Added to favorites" }

        // The click shows a dialog tagged "progress". executePendingTransactions commits it at
        // once so that findFragmentByTag can return it.
        b.ivDownload.performClick()
        sheet.parentFragmentManager.executePendingTransactions()
        val progress = sheet.parentFragmentManager.findFragmentByTag("progress") as DialogHelper
        waitUntil("the download") { ShadowToast.getTextOfLatestToast() == "Audio downloaded successfully" }
        // The saved file is 1034 bytes, and the dialog reports it as 1 kB of 1 kB at 100%.
        assertEquals("1 kB / 1 kB\n100%", progress.descLiveData.value)
        assertEquals(1034, File(downloads, "Sound Doctrine.mp3").length())
        // A finished download hides the button. It is made visible again by hand so that a second
        // click reaches the path for an already-downloaded file, which shows a dialog tagged
        // "warn".
        assertEquals(View.INVISIBLE, b.ivDownload.visibility)
        b.ivDownload.visibility = View.VISIBLE
        b.ivDownload.performClick(); idle()
        assertTrue(sheet.parentFragmentManager.findFragmentByTag("warn") is DialogHelper)

        b.ivShare.performClick()
        // Share starts a chooser intent, read back from the activity's shadow.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Stop pauses playback and also clears the current song, so song reads null.
        b.ivStop.performClick(); idle()
        assertFalse(player.isPlayData.value!!)
        assertNull(player.song)
    }

    @Test fun drawerPlayerItemShowsWhatPlays() {
        val activity = launchMain()
        // With nothing loaded, the drawer item only shows a toast.
        activity.binding.navView.menu.performIdentifierAction(R.id.audioPlayer, 0)
        assertEquals("Select audio to play", ShadowToast.getTextOfLatestToast())
        // a downloaded copy is played instead of the url
        val copy = File(downloads.apply { mkdirs() }, "Living Hope.mp3").apply { writeText("copy") }
        // The copy's absolute path needs its own media info, because the player prepares that path
        // rather than the au2 URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.absolutePath), ShadowMediaPlayer.MediaInfo(120000, 0))
        val audio = runBlocking { db.audioDao.getAudioByID("au2") }
        // Shown under the tag "first" so that the sheet opened later from the menu can be found by
        // its own tag, "player".
        PlayerSheetFragment.newInstance(false, audio).show(activity.supportFragmentManager, "first")
        waitUntil("playing") { player.isPlayData.value == true }
        assertEquals(copy.absolutePath, player.song!!.source)
        activity.binding.navView.menu.performIdentifierAction(R.id.audioPlayer, 0)
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("player") as PlayerSheetFragment
        // The menu opens the sheet with frommenu set, and that sheet shows the audio already
        // playing, Living Hope by Mary Ruth.
        assertTrue(sheet.requireArguments().getBoolean("frommenu"))
        val b = com.lanlemex.spotlightontheword.databinding.LytPlayerFragmentBinding.bind(sheet.requireView())
        waitUntil("the playing audio") { b.tvTitle.text == "Living Hope" && b.tvPreacher.text == "Mary Ruth" }
    }

    @Test fun fullPlayerPlaysListsSkipsAndClears() {
        val audio = runBlocking { db.audioDao.getAudioByID("au1") }
        // The audio goes in as the "data" extra, and setup() takes the activity through to
        // resumed.
        val controller = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("data", audio)).setup()
        val activity = controller.get()
        val b = ActivityPlayerBinding.bind(activity.content())
        // au1 is Morning Prayer, and playback of the passed audio starts without any click.
        waitUntil("playing") { player.isPlayData.value == true && player.song?.title == "Morning Prayer" }
        assertEquals("John Mark", b.tvPreacher.text)
        waitUntil("the playlist") { b.recyclerview.adapter?.itemCount == 3 }
        b.recyclerview.assertReboundRowShowsItsNewItem()
        // Tapping row 1 plays Living Hope (au2) and leaves exactly one audio row, au2, flagged
        // isPlaying in the database.
        b.recyclerview.row(1).performClick()
        waitUntil("the tapped audio") { player.song?.title == "Living Hope" && player.isPlayData.value == true }
        waitUntil("its playing flag") { count("Audio", "isPlaying = 1") == 1 && count("Audio", "id = 'au2' AND isPlaying = 1") == 1 }
        b.ivNext.performClick()
        // Next and previous are checked by moving away from the earlier title, not to a fixed
        // title, so the test does not pin the queue order.
        waitUntil("the next audio") { player.song?.title != "Living Hope" && player.isPlayData.value == true }
        val next = player.song!!.title
        val nextId = (player.song as Song).id
        b.ivPrev.performClick()
        waitUntil("back") { player.song?.title != next && player.isPlayData.value == true }
        // each song of the queue has its own id
        assertNotEquals(nextId, (player.song as Song).id)
        // a write to the tapped audio's preacher does not play the tapped audio again
        val preacher = runBlocking { db.preacherDao.getPreacherByID(db.audioDao.getAudioByID("au2").preacher) }
        // observeForever delivers the current value at once, so played starts with the song
        // already playing; drop(1) below skips that first entry.
        val played = mutableListOf<String>()
        player.playerData.observeForever { played += it.title }
        val emitted = mutableListOf<Preacher>()
        // emitted gets the preacher once on observe and again after the write, which is how the
        // test knows Room has delivered the change.
        db.preacherDao.getLivePreacherByID(preacher.id).observeForever { emitted += it }
        waitUntil("the preacher") { emitted.size == 1 }
        // Re-inserting the same preacher counts as a write to the table, so Room's live query
        // emits again.
        runBlocking { db.preacherDao.insertPreachers(preacher) }
        waitUntil("the preacher's write") { emitted.size == 2 }
        // settle runs before played is read, so any playback caused by that emission would be
        // recorded first.
        settle()
        assertFalse(played.toString(), "Living Hope" in played.drop(1))
        // Close clears every isPlaying flag, stops playback and finishes the activity.
        b.ivClose.performClick()
        waitUntil("the flags to clear") { count("Audio", "isPlaying = 1") == 0 }
        assertFalse(player.isPlayData.value!!)
        assertTrue(activity.isFinishing)
    }

    @Test fun playWithNothingLoadedClosesTheScreen() {
        val audio = runBlocking { db.audioDao.getAudioByID("au1") }
        // The singleton is reset before the activity exists, so fabPlay finds nothing loaded.
        // create() alone stops short of the later lifecycle steps that setup() runs.
        player.resetPlayer()
        val activity = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("data", audio)).create().get()
        activity.findViewById<View>(R.id.fabPlay).performClick()
        assertEquals("Select audio to preview", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test fun downloadNamesAndFailures() {
        assertEquals("Gods Love 2", replaceSpecialCharacters("God's Love #2"))
        // Copied from au1 with a new id, a title containing ':' and '!', and an empty extension.
        // The test still expects Missing One.mp3, with both marks removed.
        val audio = runBlocking { db.audioDao.getAudioByID("au1") }.copy(id = "missing", title = "Missing: One!", extension = "")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = PlayerSheetFragment.newInstance(false, audio)
        sheet.show(activity.supportFragmentManager, "player"); idle()
        // Called directly. The file exists right after the call returns and is gone once the
        // failure toast shows.
        sheet.downloadFile()
        val file = File(downloads, "Missing One.mp3")
        assertTrue(file.exists())
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == "Unable to process request" }
        assertFalse(file.exists())
    }
}
