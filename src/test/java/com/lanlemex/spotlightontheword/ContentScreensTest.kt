/*
 * Robolectric tests that drive the article, quote, video, speaker, search and favorites screens
 * through their views. A test opens a list with main, taps a row, and builds the next activity
 * from the Intent the tapped screen started, so extras pass along as in the app. Effects land
 * asynchronously, so checks poll with waitUntil on database counts, the latest toast or view
 * state. Each test begins from TestSupport.reset, with storage permissions granted and sync
 * called, and expects data with fixed titles and ids.
 */
package com.lanlemex.spotlightontheword

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.lanlemex.spotlightontheword.TestSupport.app
import com.lanlemex.spotlightontheword.TestSupport.content
import com.lanlemex.spotlightontheword.TestSupport.current
import com.lanlemex.spotlightontheword.TestSupport.launchMain
import com.lanlemex.spotlightontheword.TestSupport.open
import com.lanlemex.spotlightontheword.TestSupport.row
import com.lanlemex.spotlightontheword.TestSupport.count
import com.lanlemex.spotlightontheword.TestSupport.db
import com.lanlemex.spotlightontheword.TestSupport.idle
import com.lanlemex.spotlightontheword.TestSupport.settle
import com.lanlemex.spotlightontheword.TestSupport.sync
import com.lanlemex.spotlightontheword.TestSupport.waitUntil
import com.lanlemex.spotlightontheword.adapters.ArticleAdapter
import com.lanlemex.spotlightontheword.adapters.QuotePrevAdapter
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.vm.AppVM
import com.lanlemex.spotlightontheword.databinding.ActivityArticlePrevBinding
import com.lanlemex.spotlightontheword.databinding.ActivityPreacherBinding
import com.lanlemex.spotlightontheword.databinding.ActivityQuotePreviewBinding
import com.lanlemex.spotlightontheword.databinding.FragmentFavoriteBinding
import com.lanlemex.spotlightontheword.databinding.FragmentSearchBinding
import com.lanlemex.spotlightontheword.databinding.LytRecyclerviewBinding
import com.lanlemex.spotlightontheword.ui.ArticlePrevActivity
import com.lanlemex.spotlightontheword.ui.MainActivity
import com.lanlemex.spotlightontheword.ui.PreacherActivity
import com.lanlemex.spotlightontheword.ui.QuotePreviewActivity
import com.lanlemex.spotlightontheword.ui.VideoPreviewActivity
import com.lanlemex.spotlightontheword.ui.frags.ArticlePrevFragment
import com.lanlemex.spotlightontheword.ui.frags.DialogHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    /**
     * Permissions are granted before any screen starts. speakerScreenListsThePreachersItems later
     * denies them to reach the refusal path.
     */
    @Before fun setUp() {
        TestSupport.reset()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        sync()
    }

    /**
     * Gives tests both the activity, for the intents it starts, and the opened fragment, for its
     * views.
     */
    private fun main(destination: Int, title: String): Pair<MainActivity, Fragment> {
        val activity = launchMain()
        return activity to activity.open(destination, title)
    }

    /**
     * Only the newest toast is seen, so a wait for a later message passes only once that message
     * has replaced the earlier one.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The text of the share chooser the activity started last. */
    private fun shared(activity: Activity) =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test fun articleSheetShowsTogglesFavoriteAndShares() {
        val (activity, fragment) = main(R.id.articleFragment, "Articles")
        val row = LytRecyclerviewBinding.bind(fragment.requireView()).recyclerview.row(0)
        // Sharing from the row itself, before the sheet opens, already carries the article title.
        row.findViewById<View>(R.id.ivShare).performClick()
        assertTrue(shared(activity).startsWith("Grace Abounds"))
        row.performClick()
        // Idling first lets the fragment transaction that adds the info sheet run before the sheet
        // is looked up.
        idle()
        val sheet = fragment.parentFragmentManager.findFragmentByTag("info") as ArticlePrevFragment
        waitUntil("the article") { sheet.binding.tvAuthor.text == "John Mark" }
        assertEquals("Grace Abounds", sheet.binding.tvTitle.text)
        assertTrue(sheet.binding.editor.html.contains("grace did much more abound"))
        sheet.binding.ivFavorite.performClick()
        // One wait covers both the row for ar3 turning favourite and its toast, so neither alone
        // passes.
        waitUntil("the favorite") { count("articles", "id = 'ar3' AND isFavorite = 1") == 1 && toast() == "Added to favorites" }
        sheet.binding.ivFavorite.performClick()
        // Counting over the whole table shows the second tap removed the favourite rather than
        // adding another.
        waitUntil("the favorite to go") { count("articles", "isFavorite = 1") == 0 && toast() == "Removed from favorites" }
        sheet.binding.ivShare.performClick()
        assertTrue(shared(activity).startsWith("Grace Abounds"))
    }

    @Test fun quotePreviewPagesFavoritesDownloadsAndShares() {
        val (activity, fragment) = main(R.id.quoteFragment, "Quotes")
        // The second row is tapped, so the preview must open on index 1 of the three quotes, not
        // on the first.
        LytRecyclerviewBinding.bind(fragment.requireView()).recyclerview.row(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Building from the started intent carries the row's extras into the preview.
        val preview = Robolectric.buildActivity(QuotePreviewActivity::class.java, started).setup().get()
        val b = ActivityQuotePreviewBinding.bind(preview.content())
        waitUntil("the tapped quote") { b.viewPager.currentItem == 1 && b.viewPager.adapter!!.itemCount == 3 }
        // swiped on: the heart and the download act on the quote shown, and the pager stays on it
        b.viewPager.currentItem = 2; idle()
        val adapter = b.viewPager.adapter as QuotePrevAdapter
        // The id and list are taken before the write. The favourite makes the list re-emit as a
        // new instance, which is compared by identity below.
        val shown = adapter.currentList[2].id
        val before = adapter.currentList
        b.ivFavorite.performClick()
        waitUntil("the favorite") { count("quotes", "isFavorite = 1") == 1 && toast() == "Added to favorites" }
        assertEquals(1, count("quotes", "id = '$shown' AND isFavorite = 1"))
        waitUntil("the list to re-emit") { adapter.currentList !== before }
        idle()
        // After the re-emission the pager must still show index 2 instead of jumping back.
        assertEquals(2, b.viewPager.currentItem)
        b.ivDownload.performClick()
        // The expected location is a SOTW folder in external storage, with the file named after
        // the quote id.
        val saved = File(File(Environment.getExternalStorageDirectory(), "SOTW"), "$shown.png")
        waitUntil("the download") { toast() == "Quote downloaded successfully" }
        // The byte length must match the stub image, whose path is relative to the test's working
        // directory.
        assertEquals(File("../stubs/data/storage/quote/$shown.png").length(), saved.length())
        // The icon is hidden once the quote is saved, yet the next tap must still give the refusal
        // toast.
        assertEquals(View.INVISIBLE, b.ivDownload.visibility)
        b.ivDownload.performClick()
        waitUntil("the refusal") { toast() == "Sorry, quote already downloaded" }
        b.ivShare.performClick()
        // Peeking leaves the intent in place for the next line to take.
        waitUntil("the share") { shadowOf(preview).peekNextStartedActivity() != null }
        val share = shadowOf(preview).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertTrue(File(preview.externalCacheDir, "temp.png").length() > 0)
        // the receiver reaches the picture through the app's content URI
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        // Reads OpenableColumns.SIZE through the content resolver and compares it with the cache
        // file, showing the URI leads to that file.
        val size = app.contentResolver.query(stream, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) }
        assertEquals(File(preview.externalCacheDir, "temp.png").length(), size)
        // a quote that storage lacks: the failed download leaves no file that would pass as downloaded
        runBlocking { db.quoteDao.insertQuotes(Quote("q4", "quote/q4.png", "ad1", 0, 1800000000000, 1, 1, false, 1800000000000)) }
        waitUntil("the new quote") { adapter.itemCount == 4 }
        b.viewPager.currentItem = 3; idle()
        b.ivDownload.performClick()
        waitUntil("the failure") { toast() == "Unable to process request" }
        // Checked in the same folder the earlier download used.
        assertFalse(File(saved.parentFile, "q4.png").exists())
    }

    @Test fun videoPreviewShowsSuggestsFavoritesAndGoesPictureInPicture() {
        val (activity, fragment) = main(R.id.videoFragment, "Videos")
        LytRecyclerviewBinding.bind(fragment.requireView()).recyclerview.row(0).performClick()
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val b = preview.binding
        waitUntil("the video") { b.tvPreacher.text == "by John Mark" }
        assertEquals("Light of the World", b.tvTitle.text)
        assertEquals("Let your light shine", b.tvDesc.text)
        // Two suggestions are expected for this video.
        waitUntil("the suggestions") { b.recyclerview.adapter!!.itemCount == 2 }
        val other = b.recyclerview.row(0)
        // Waited on separately, since the count can be reached before the row's title is bound.
        waitUntil("the suggestion's title") { other.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        val otherTitle = other.findViewById<TextView>(R.id.tvTitle).text
        other.performClick()
        // Tapping a suggestion switches the same screen to that video, and sharing then uses the
        // new title.
        waitUntil("the switch") { b.tvTitle.text == otherTitle }
        b.ivShare.performClick()
        assertTrue(shared(preview).startsWith(otherTitle.toString()))
        b.ivClose.performClick(); idle()
        // Closing hides both the header and the suggestion list.
        assertEquals(View.GONE, b.llHeader.visibility)
        assertEquals(View.GONE, b.recyclerview.visibility)
        // last: a favourite writes the Vid table, and the screen's observer of the opened video re-emits
        val shown = preview.currentVid.id
        b.ivFavorite.performClick()
        waitUntil("the favorite") { count("Vid", "id = '$shown' AND isFavorite = 1") == 1 }
    }

    @Test fun speakerScreenListsThePreachersItems() {
        val (activity, fragment) = main(R.id.preacherFragment, "Speakers")
        LytRecyclerviewBinding.bind(fragment.requireView()).recyclerview.row(0).performClick()
        val screen = Robolectric.buildActivity(PreacherActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val b = ActivityPreacherBinding.bind(screen.content())
        assertEquals("John Mark", b.tvAuthor.text)
        // The tabs are fixed in this order, and the article tab shows first with two items.
        assertEquals(listOf("Article", "Audio", "Video"), (0..2).map { b.tabLayout.getTabAt(it)!!.text })
        waitUntil("the articles") { b.recyclerview.adapter!!.itemCount == 2 }
        b.tabLayout.selectTab(b.tabLayout.getTabAt(1))
        // The list swaps to an AudioAdapter on tab 1, so the type is checked along with the count.
        waitUntil("the audios") { b.recyclerview.adapter is com.lanlemex.spotlightontheword.adapters.AudioAdapter && b.recyclerview.adapter!!.itemCount == 2 }
        // storage refused: an audio's sheet asks for it, and a refusal of its request offers to ask again
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        b.recyclerview.row(0).findViewById<View>(R.id.lyt_parent).performClick()
        waitUntil("the sheet") { screen.supportFragmentManager.findFragmentByTag("player")?.view != null }
        screen.supportFragmentManager.findFragmentByTag("player")!!.requireView().findViewById<View>(R.id.ivDownload).performClick(); idle()
        (screen.supportFragmentManager.findFragmentByTag("alert") as DialogHelper).dialog!!.findViewById<View>(R.id.btnPositive).performClick(); idle()
        // The permission request made by the positive button is answered by hand as denied for
        // both permissions.
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)); idle()
        // The denial brings up a second DialogHelper under the dialog tag.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("dialog") is DialogHelper)
        // p3 is a preacher expected to have no articles, so its screen must show the empty view.
        val silent = runBlocking { db.preacherDao.getPreacherByID("p3") }
        val empty = Robolectric.buildActivity(PreacherActivity::class.java, Intent(app, PreacherActivity::class.java).putExtra("data", silent)).setup().get()
        val e = ActivityPreacherBinding.bind(empty.content())
        waitUntil("the empty view") { e.llEmpty.visibility == View.VISIBLE }
    }

    @Test fun searchFiltersEachTab() {
        val (activity, _) = main(R.id.homeFragment, "Home")
        activity.binding.ivSearch.performClick()
        waitUntil("search") { activity.binding.tvTitle.text == "Search" }
        // Taken once the title reads Search, so this is the search fragment.
        val fragment = activity.current()
        val b = FragmentSearchBinding.bind(fragment.requireView())
        b.etSearch.setText("grace")
        waitUntil("the article match") { b.recyclerview.adapter?.itemCount == 1 && b.recyclerview.visibility == View.VISIBLE }
        // Each tab searches its own kind: tab 1 audio, and tab 2 below video.
        b.tabLayout.selectTab(b.tabLayout.getTabAt(1))
        b.etSearch.setText("hope")
        waitUntil("the audio match") { b.recyclerview.adapter?.itemCount == 1 }
        b.tabLayout.selectTab(b.tabLayout.getTabAt(2))
        b.etSearch.setText("no such words")
        waitUntil("no match") { b.llEmpty.visibility == View.VISIBLE }
        // an earlier search whose table changes leaves the screen alone
        val refreshed = mutableListOf<Int>()
        // Observes an article search directly and records each emission's size. The first emission
        // is awaited before the write.
        ViewModelProvider(fragment)[AppVM::class.java].searchArticle("%grace%").observeForever { refreshed += it.size }
        waitUntil("the article search") { refreshed.size == 1 }
        // Rewriting an unchanged article is expected to make the article query emit again.
        runBlocking { db.articleDao.updateArticle(db.articleDao.getArticleList(1).first()) }
        waitUntil("the article write") { refreshed.size == 2 }
        settle()
        // The screen must still show the empty result of the video search, not the re-emitted
        // article match.
        assertEquals(View.VISIBLE, b.llEmpty.visibility)
        // Still on tab 2, so this must match one video.
        b.etSearch.setText("prodigal")
        waitUntil("the video match") { b.recyclerview.adapter?.itemCount == 1 && b.recyclerview.visibility == View.VISIBLE }
        b.ivClear.performClick(); idle()
        assertEquals("", b.etSearch.text.toString())
        assertEquals(View.VISIBLE, b.llEmpty.visibility)
        // back from another screen the tabs start on Article again, and so does the search
        activity.binding.ivNotification.performClick()
        waitUntil("notifications") { activity.binding.tvTitle.text == "Notifications" }
        activity.onBackPressed()
        waitUntil("search again") { activity.binding.tvTitle.text == "Search" }
        // Rebound from the fragment's current view after the return.
        val again = FragmentSearchBinding.bind(fragment.requireView())
        again.etSearch.setText("grace")
        // An ArticleAdapter here shows the tab went back to Article without being chosen.
        waitUntil("the article match again") { again.recyclerview.adapter is ArticleAdapter && again.recyclerview.adapter?.itemCount == 1 }
    }

    @Test fun favoritesListEachKind() {
        // q1 is made a favourite, through the eighth argument, before the screen starts.
        runBlocking { db.quoteDao.updateQuote(Quote("q1", "quote/q1.png", "ad1", 2, 1700000100000, 1, 1, true, 1700000100000)) }
        val (_, fragment) = main(R.id.favoriteFragment, "Favorites")
        val b = FragmentFavoriteBinding.bind(fragment.requireView())
        // The screen opens on articles, none of which are favourites.
        waitUntil("no favorite articles") { b.llEmpty.visibility == View.VISIBLE }
        // Tab 2 lists favourite quotes.
        b.tabLayout.selectTab(b.tabLayout.getTabAt(2))
        waitUntil("the favorite quote") { b.recyclerview.adapter?.itemCount == 1 && b.recyclerview.visibility == View.VISIBLE }
    }

    @Test fun articleScreenShowsAndTogglesFavorite() {
        // ar2 is picked from getArticleList(1) and passed as the data extra.
        val article = runBlocking { db.articleDao.getArticleList(1) }.first { it.id == "ar2" }
        val screen = Robolectric.buildActivity(ArticlePrevActivity::class.java,
            Intent(app, ArticlePrevActivity::class.java).putExtra("data", article)).setup().get()
        val b = ActivityArticlePrevBinding.bind(screen.content())
        waitUntil("the author") { b.tvAuthor.text == "Mary Ruth" }
        assertEquals("The Good Shepherd", b.tvTitle.text)
        assertTrue(b.editor.html.contains("shepherd"))
        b.ivFavorite.performClick()
        waitUntil("the favorite") { count("articles", "id = 'ar2' AND isFavorite = 1") == 1 }
        b.ivShare.performClick()
        assertTrue(shared(screen).startsWith("The Good Shepherd"))
    }
}
