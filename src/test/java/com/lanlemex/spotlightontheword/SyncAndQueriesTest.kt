/*
 * Checks the data layer against the synced sample content. It covers what a sync writes and
 * removes, that favorites set locally survive a second sync, and the list, search, favorite and
 * notification queries exposed by AppVM. Each test starts from TestSupport.reset() and a fresh
 * AppVM, then syncs. Query results are read with await, mostly given a condition to wait for in
 * case the first value is still empty. The asserts compare ids in a fixed order, which reads
 * newest first.
 */
package com.lanlemex.spotlightontheword

import androidx.paging.PagedList
import com.lanlemex.spotlightontheword.TestSupport.await
import com.lanlemex.spotlightontheword.TestSupport.count
import com.lanlemex.spotlightontheword.TestSupport.db
import com.lanlemex.spotlightontheword.TestSupport.sync
import com.lanlemex.spotlightontheword.TestSupport.waitUntil
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.vm.AppVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncAndQueriesTest {
    /**
     * Built fresh in setUp after reset, so no test shares query results with another.
     */
    private lateinit var vm: AppVM

    @Before fun setUp() {
        TestSupport.reset()
        vm = AppVM(TestSupport.app)
    }

    /**
     * PagedList is a List, so map returns the ids in paged order.
     */
    private fun <T> ids(list: PagedList<T>, id: (T) -> String) = list.map(id)

    @Test fun syncFillsTablesAndRemovesDeletedChildren() {
        runBlocking {
            // ar4 exists only locally before the sync, and the sync removes it.
            db.articleDao.insertArticles(Article("ar4", "Old", "b", "p1", "ad1", 1, 0, "", 1, 3, false))
        }
        sync()
        waitUntil("the deleted article to go") { count("articles", "id = 'ar4'") == 0 }
        // The sum is zero only when each of v4, au4, q4 and n4 is gone.
        waitUntil("the deleted rows to go") {
            count("Vid", "id = 'v4'") + count("Audio", "id = 'au4'") + count("quotes", "id = 'q4'") + count("notify", "id = 'n4'") == 0
        }
        assertEquals(listOf("ad1", "ad2"), runBlocking { db.adminDao.getAdminList() }.map { it.id })
        assertEquals("Mary Ruth", runBlocking { db.preacherDao.getPreacherByID("p2") }.name)
        assertEquals(9001, runBlocking { db.notifyDao.getNotifyByID("n1") }.type)
    }

    @Test fun secondSyncKeepsLocalFavorites() {
        sync()
        runBlocking {
            // The favorite is set in the database between two syncs, and the second sync must
            // leave it in place.
            val vid = db.vidDao.getVidList(1).first { it.id == "v1" }
            vid.isFavorite = true
            db.vidDao.updateVideo(vid)
            val audio = db.audioDao.getAudioByID("au1")
            audio.isFavorite = true
            db.audioDao.updateAudio(audio)
        }
        sync()
        assertEquals(listOf("v1"), ids(vm.getFavoriteVideo().await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("au1"), ids(vm.getFavoriteAudio().await { it.isNotEmpty() }) { it.id })
    }

    @Test fun latestListsSkipTheNewestRow() {
        sync()
        // The newest row of each kind (v3, au3, ar3, q3) is left out, and the rest come newest
        // first.
        assertEquals(listOf("v2", "v1"), ids(vm.getLatestVids(10, 1).await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("au2", "au1"), ids(vm.getLatestAudio(10, 1).await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("ar2", "ar1"), ids(vm.getLatestArticles(10, 1).await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("q2", "q1"), ids(vm.getLatestQuotes(10, 1).await { it.isNotEmpty() }) { it.id })
    }

    @Test fun preacherFavoriteAndSearchQueries() {
        sync()
        // p1 owns ar1 and ar3, au1 and au3, and v1 and v3, each listed newest first. p3 has no
        // audios.
        assertEquals(listOf("ar3", "ar1"), ids(vm.getLiveArticlesByPreacher(1, "p1").await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("au3", "au1"), ids(vm.getLiveAudiosByPreacher(1, "p1").await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("v3", "v1"), ids(vm.getLatestVidsByPreacher(1, "p1").await { it.isNotEmpty() }) { it.id })
        assertTrue(vm.getLiveAudiosByPreacher(1, "p3").await().isEmpty())
        // The pattern is passed as is, with SQL LIKE wildcards, so a match anywhere in the text
        // counts.
        assertEquals(listOf("ar3"), ids(vm.searchArticle("%grace%").await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("au2"), ids(vm.searchAudio("%hope%").await { it.isNotEmpty() }) { it.id })
        assertEquals(listOf("v2"), ids(vm.searchVideo("%prodigal%").await { it.isNotEmpty() }) { it.id })
        assertTrue(vm.searchVideo("%nothing like this%").await().isEmpty())
        runBlocking {
            val article = db.articleDao.getArticleList(1).first { it.id == "ar2" }
            article.isFavorite = true
            db.articleDao.updateArticle(article)
        }
        assertEquals(listOf("ar2"), ids(vm.getFavoriteArticle().await { it.isNotEmpty() }) { it.id })
        // No quote was marked favorite, so this list stays empty.
        assertTrue(vm.getFavoriteQuotes().await().isEmpty())
    }

    @Test fun randomVideosLeaveOutTheCurrentOne() {
        sync()
        // The order is random, so the call is repeated and compared as a set. v2, the current
        // video, is absent each time.
        repeat(3) {
            val picked = ids(vm.getRandomVids("v2", 10, 1).await { it.isNotEmpty() }) { it.id }
            assertEquals(setOf("v1", "v3"), picked.toSet())
        }
    }

    @Test fun notificationCountStoriesAndViewed() {
        sync()
        // One synced notification counts as not yet viewed.
        assertEquals(1, vm.getNotifyCount().await { it > 0 })
        assertEquals(listOf("n2", "n1"), ids(vm.getLiveNotifyWithLimit(3, 1).await { it.isNotEmpty() }) { it.id })
        // With a limit of 1, the list n2, n1 is cut to n2.
        assertEquals(listOf("n2"), ids(vm.getLiveNotifyWithLimit(1, 1).await { it.isNotEmpty() }) { it.id })
        // After setViewed the count falls to 0 and no notification has a status other than 1.
        runBlocking { db.notifyDao.setViewed() }
        assertEquals(0, vm.getNotifyCount().await { it == 0 })
        assertFalse(vm.getLiveNotifications(1).await { it.isNotEmpty() }.any { it.status != 1 })
    }
}
