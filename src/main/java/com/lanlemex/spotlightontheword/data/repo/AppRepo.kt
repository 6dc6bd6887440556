/*
 * Wraps the data-access objects of one AppDB instance and gives callers their query results as
 * LiveData. Getters forward their arguments to a DAO. Single records, plain lists and the count
 * come back as the DAO's own LiveData. Every paged getter instead passes the DAO's
 * DataSource.Factory and the caller's PagedList.Config into LivePagedListBuilder. Nothing is
 * cached here, so each paged call builds a separate stream; callers should keep the returned
 * LiveData and observe it rather than calling again for each update.
 */
package com.lanlemex.spotlightontheword.data.repo

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.lanlemex.spotlightontheword.data.model.Admin
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Notify
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.model.Vid

/**
 * The context is used only to obtain the database instance at construction; no other member keeps
 * a reference to it.
 */
class AppRepo(context: Context) {

    /**
     * All seven DAO fields below are read from this one database object once, when the repository
     * is built, so every query in this class goes through the same database.
     */
    private val appDB: AppDB = AppDB.getInstance(context)
    private val adminDao = appDB.adminDao
    private val preacherDao = appDB.preacherDao
    private val quoteDao = appDB.quoteDao
    private val vidDao = appDB.vidDao
    private val articleDao = appDB.articleDao
    private val audioDao = appDB.audioDao
    private val notifyDao = appDB.notifyDao

    //Admins
    fun getLiveAdmins(config: PagedList.Config): LiveData<PagedList<Admin>>{
        // LivePagedListBuilder loads pages on a background executor while the LiveData has active
        // observers. With a config whose page size is 20 and no initial load hint set, the first
        // load asks for 60 items (three pages), then further pages of 20 as scrolling nears the
        // loaded edge.
        return LivePagedListBuilder(adminDao.getLiveAdmins(), config).build()
    }

    /**
     * Returned without paging, so each emission carries one whole Admin rather than a PagedList.
     */
    fun getLiveAdminByID(id: String): LiveData<Admin>{
        return adminDao.getLiveAdminByID(id)
    }

    //Preachers
    fun getLivePreachers(config: PagedList.Config): LiveData<PagedList<Preacher>>{
        return LivePagedListBuilder(preacherDao.getLivePreachers(), config).build()
    }

    fun getLivePreacherByID(id: String): LiveData<Preacher>{
        return preacherDao.getLivePreacherByID(id)
    }

    /**
     * Unlike getLivePreachers, this delivers the full List in each emission, with no page-by-page
     * loading.
     */
    fun getLivePreachersList(): LiveData<List<Preacher>>{
        return preacherDao.getLivePreachersList()
    }

    //Quotes
    fun getLiveQuotes(status: Int, config: PagedList.Config): LiveData<PagedList<Quote>> {
        return LivePagedListBuilder(quoteDao.getLiveQuotes(status), config).build()
    }

    /**
     * The limit goes into the DAO query, while config only decides how that result is split into
     * pages; the page size in config does not cap the number of quotes.
     */
    fun getLatestQuotes(limit: Int, status: Int, config: PagedList.Config): LiveData<PagedList<Quote>>{
        return LivePagedListBuilder(quoteDao.getLatestQuotes(limit, status), config).build()
    }

    fun getQuotesLiveData(status: Int): LiveData<List<Quote>>{
        return quoteDao.getQuotesLiveData(status)
    }

    fun getFavoriteQuotes(config: PagedList.Config): LiveData<PagedList<Quote>>{
        return LivePagedListBuilder(quoteDao.getFavoriteQuotes(), config).build()
    }

    //Vids
    fun getLiveVids(status: Int, config: PagedList.Config): LiveData<PagedList<Vid>> {
        return LivePagedListBuilder(vidDao.getLiveVids(status), config).build()
    }

    fun getLiveVidsByPreacher(status: Int, preacher: String, config: PagedList.Config): LiveData<PagedList<Vid>>{
        return LivePagedListBuilder(vidDao.getLiveVidsByPreacher(status, preacher), config).build()
    }

    fun getLatestVids(limit: Int, status: Int, config: PagedList.Config): LiveData<PagedList<Vid>> {
        return LivePagedListBuilder(vidDao.getLatestVids(limit, status), config).build()
    }

    /**
     * build() creates a new LiveData on each call, so each call gets its own stream, backed by a
     * new DAO query over currentVidID, limit and status.
     */
    fun getRandomVids(currentVidID: String, limit: Int, status: Int, config: PagedList.Config): LiveData<PagedList<Vid>> {
        return LivePagedListBuilder(vidDao.getRandomVids(currentVidID, limit, status), config).build()
    }

    fun getLiveVidByID(id: String): LiveData<Vid>{
        return vidDao.getLiveVidByID(id)
    }

    fun getFavoriteVideos(config: PagedList.Config): LiveData<PagedList<Vid>>{
        return LivePagedListBuilder(vidDao.getFavoriteVideos(), config).build()
    }

    /**
     * The search text reaches the DAO exactly as given; any wildcard or escaping is left to the
     * DAO query.
     */
    fun searchVideo(input: String, config: PagedList.Config): LiveData<PagedList<Vid>>{
        return LivePagedListBuilder(vidDao.searchVideo(input), config).build()
    }

    //Articles
    fun getLiveArticles(status: Int, config: PagedList.Config): LiveData<PagedList<Article>> {
        return LivePagedListBuilder(articleDao.getLiveArticles(status), config).build()
    }

    fun getLiveArticlesByPreacher(status: Int, preacher: String, config: PagedList.Config): LiveData<PagedList<Article>>{
        return LivePagedListBuilder(articleDao.getLiveArticlesByPreacher(status, preacher), config).build()
    }

    fun getLiveArticleByID(id: String): LiveData<Article>{
        return articleDao.getLiveArticleByID(id)
    }

    fun getLatestArticles(limit: Int, status: Int, config: PagedList.Config): LiveData<PagedList<Article>> {
        return LivePagedListBuilder(articleDao.getLatestArticles(limit, status), config).build()
    }

    fun getFavoriteArticles(config: PagedList.Config): LiveData<PagedList<Article>>{
        return LivePagedListBuilder(articleDao.getFavoriteArticles(), config).build()
    }

    fun searchArticle(input: String, config: PagedList.Config): LiveData<PagedList<Article>>{
        return LivePagedListBuilder(articleDao.searchArticle(input), config).build()
    }

    //Audio
    fun getLiveAudios(status: Int, config: PagedList.Config): LiveData<PagedList<Audio>>{
        return LivePagedListBuilder(audioDao.getLiveAudios(status), config).build()
    }

    fun getLiveAudiosByPreacher(status: Int, preacher: String, config: PagedList.Config): LiveData<PagedList<Audio>>{
        return LivePagedListBuilder(audioDao.getLiveAudiosByPreacher(status, preacher), config).build()
    }

    fun getLatestAudio(limit: Int, status: Int, config: PagedList.Config): LiveData<PagedList<Audio>>{
        return LivePagedListBuilder(audioDao.getLatestAudio(limit, status), config).build()
    }

    fun getFavoriteAudio(config: PagedList.Config): LiveData<PagedList<Audio>>{
        return LivePagedListBuilder(audioDao.getFavoriteAudio(), config).build()
    }

    fun searchAudio(input: String, config: PagedList.Config): LiveData<PagedList<Audio>>{
        return LivePagedListBuilder(audioDao.searchAudio(input), config).build()
    }

    //Notify
    fun getLiveNotifications(status: Int, config: PagedList.Config): LiveData<PagedList<Notify>>{
        // The name differs from the DAO method, but this simply wraps
        // notifyDao.getLiveNotify(status) for paging.
        return LivePagedListBuilder(notifyDao.getLiveNotify(status), config).build()
    }

    fun getLiveNotification(id: String): LiveData<Notify>{
        return notifyDao.getLiveNotifyByID(id)
    }

    fun getLiveNotificationsWithLimit(limit: Int, status: Int, config: PagedList.Config): LiveData<PagedList<Notify>>{
        return LivePagedListBuilder(notifyDao.getLiveNotifyWithLimit(limit), config).build()
    }

    /**
     * The count arrives as LiveData from the DAO, so observers receive the value on each emission
     * rather than reading it once.
     */
    fun getNotifyCount(): LiveData<Int>{
        return notifyDao.getNotificationCount()
    }
}
