/*
 * Exposes the app's content to the UI as LiveData by forwarding each call to one AppRepo built
 * from the Application context. Admins, preachers, quotes, videos, articles, audio and
 * notifications each have lookups by ID, lists filtered by status, preacher, limit or search text,
 * or favorites. Every paged method passes the same shared pagedListConfig, so all paged lists load
 * with the same page size, initial load hint and prefetch distance. Each method returns whatever
 * LiveData the repository builds, and this class keeps no state besides the config and the
 * repository.
 */
package com.lanlemex.spotlightontheword.data.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.lanlemex.spotlightontheword.data.model.Admin
import com.lanlemex.spotlightontheword.data.model.Article
import com.lanlemex.spotlightontheword.data.model.Audio
import com.lanlemex.spotlightontheword.data.model.Notify
import com.lanlemex.spotlightontheword.data.model.Preacher
import com.lanlemex.spotlightontheword.data.model.Quote
import com.lanlemex.spotlightontheword.data.model.Vid
import com.lanlemex.spotlightontheword.data.repo.AppRepo
import com.lanlemex.spotlightontheword.utils.Constants

class AppVM(context: Application): AndroidViewModel(context) {

    /**
     * Built once per ViewModel and shared by every paged call. Placeholders are off, so a
     * PagedList holds only items already loaded and its size grows as pages arrive, rather than
     * reporting the full count up front.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(Constants.PAGE_SIZE)
        .setInitialLoadSizeHint(Constants.PAGE_INITIAL_LOAD_SIZE_HINT)
        .setPrefetchDistance(Constants.PAGE_PREFETCH_DISTANCE)
        .setEnablePlaceholders(false).build()

    /**
     * Takes the Application, not an Activity, so the repository can outlive configuration changes
     * along with this ViewModel.
     */
    private val appRepo = AppRepo(context)

    //load all admins
    fun getLiveAdmins(): LiveData<PagedList<Admin>> {
        return appRepo.getLiveAdmins(pagedListConfig)
    }

    fun getLiveAdminByID(id: String): LiveData<Admin> {
        return appRepo.getLiveAdminByID(id)
    }

    //load all preachers
    fun getLivePreachers(): LiveData<PagedList<Preacher>> {
        return appRepo.getLivePreachers(pagedListConfig)
    }

    /**
     * Unlike getLivePreachers, this returns a plain List and passes no paging config to the
     * repository.
     */
    fun getLivePreacherList(): LiveData<List<Preacher>> {
        return appRepo.getLivePreachersList()
    }

    fun getLivePreacherByID(id: String) : LiveData<Preacher> {
        return appRepo.getLivePreacherByID(id)
    }

    fun getLatestQuotes(status: Int): LiveData<PagedList<Quote>> {
        return appRepo.getLiveQuotes(status, pagedListConfig)
    }

    /**
     * This overload with a limit routes to the repository's getLatestQuotes, while the status-only
     * version above routes to getLiveQuotes.
     */
    fun getLatestQuotes(limit: Int, status: Int) : LiveData<PagedList<Quote>> {
        return appRepo.getLatestQuotes(limit, status, pagedListConfig)
    }

    fun getFavoriteQuotes(): LiveData<PagedList<Quote>> {
        return appRepo.getFavoriteQuotes(pagedListConfig)
    }

    //get quotes without paging
    fun getQuotesLiveData(status: Int): LiveData<List<Quote>> {
        return appRepo.getQuotesLiveData(status)
    }

    fun getLatestVids(status: Int): LiveData<PagedList<Vid>> {
        return appRepo.getLiveVids(status, pagedListConfig)
    }

    fun getLatestVidsByPreacher(status: Int, preacher: String) : LiveData<PagedList<Vid>> {
        return appRepo.getLiveVidsByPreacher(status, preacher, pagedListConfig)
    }

    fun getLatestVids(limit: Int, status: Int): LiveData<PagedList<Vid>> {
        return appRepo.getLatestVids(limit, status, pagedListConfig)
    }

    fun getRandomVids(currentVidID: String, limit: Int, status: Int): LiveData<PagedList<Vid>> {
        return appRepo.getRandomVids(currentVidID, limit, status, pagedListConfig)
    }

    fun getLiveVidByID(id: String): LiveData<Vid> {
        return appRepo.getLiveVidByID(id)
    }

    fun getFavoriteVideo() : LiveData<PagedList<Vid>> {
        return appRepo.getFavoriteVideos(pagedListConfig)
    }

    /**
     * The search input goes to the repository unchanged, with no trimming or empty-string check
     * here.
     */
    fun searchVideo(input: String): LiveData<PagedList<Vid>> {
        return appRepo.searchVideo(input, pagedListConfig)
    }

    fun getLiveArticles(status: Int): LiveData<PagedList<Article>> {
        return appRepo.getLiveArticles(status, pagedListConfig)
    }

    fun getLiveArticlesByPreacher(status: Int, preacher: String) : LiveData<PagedList<Article>> {
        return appRepo.getLiveArticlesByPreacher(status, preacher, pagedListConfig)
    }

    fun getLiveArticleByID(id: String): LiveData<Article> {
        return appRepo.getLiveArticleByID(id)
    }

    fun getLatestArticles(limit: Int, status: Int): LiveData<PagedList<Article>> {
        return appRepo.getLatestArticles(limit, status, pagedListConfig)
    }

    fun getFavoriteArticle(): LiveData<PagedList<Article>> {
        return appRepo.getFavoriteArticles(pagedListConfig)
    }

    fun searchArticle(input: String): LiveData<PagedList<Article>> {
        return appRepo.searchArticle(input, pagedListConfig)
    }


    fun getLiveAudios(status: Int): LiveData<PagedList<Audio>> {
        return appRepo.getLiveAudios(status, pagedListConfig)
    }

    fun getLiveAudiosByPreacher(status: Int, preacher: String) : LiveData<PagedList<Audio>> {
        return appRepo.getLiveAudiosByPreacher(status, preacher, pagedListConfig)
    }

    fun getLatestAudio(limit: Int, status: Int) : LiveData<PagedList<Audio>> {
        return appRepo.getLatestAudio(limit, status, pagedListConfig)
    }

    fun getFavoriteAudio() : LiveData<PagedList<Audio>> {
        return appRepo.getFavoriteAudio(pagedListConfig)
    }

    fun searchAudio(input: String) : LiveData<PagedList<Audio>> {
        return appRepo.searchAudio(input, pagedListConfig)
    }

    fun getLiveNotifications(status: Int): LiveData<PagedList<Notify>> {
        return appRepo.getLiveNotifications(status, pagedListConfig)
    }

    fun getLiveNotificationByID(id: String): LiveData<Notify> {
        // Named getLiveNotificationByID here but backed by the repository's
        // getLiveNotification(id).
        return appRepo.getLiveNotification(id)
    }

    fun getLiveNotifyWithLimit(limit: Int, status: Int): LiveData<PagedList<Notify>> {
        return appRepo.getLiveNotificationsWithLimit(limit, status, pagedListConfig)
    }

    /**
     * Returns a single Int as LiveData rather than a paged list, so observers receive the count
     * itself on each update.
     */
    fun getNotifyCount(): LiveData<Int> {
        return appRepo.getNotifyCount()
    }

}
